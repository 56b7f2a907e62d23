/*
 * Produces WebService on demand: each get() fetches Retrofit from retrofitProvider and passes it
 * to ApiModule.provideWebServiceApi, holding no result between calls.
 */
package cn.seldarix.passenger.di.module;

import cn.seldarix.passenger.h5.services.WebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideWebServiceApiFactory implements Factory<WebService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Null checks rely on JVM assertions being enabled; when they are off, a null argument is only
   * detected as get() dereferences it.
   */
  public ApiModule_ProvideWebServiceApiFactory(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WebService get() {
    // If provideWebServiceApi returns null this throws NullPointerException with the message
    // below, so callers never see null.
    return Preconditions.checkNotNull(
        module.provideWebServiceApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WebService> create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideWebServiceApiFactory(module, retrofitProvider);
  }
}
