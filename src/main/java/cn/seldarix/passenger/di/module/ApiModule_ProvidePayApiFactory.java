/*
 * Produces PayService on demand: each get() fetches Retrofit from retrofitProvider and hands it to
 * ApiModule.providePayApi, with nothing cached.
 */
package cn.seldarix.passenger.di.module;

import cn.seldarix.passenger.pay.PayService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidePayApiFactory implements Factory<PayService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Asserts check the arguments only when JVM assertions are enabled; a null slipped past them
   * fails inside get().
   */
  public ApiModule_ProvidePayApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PayService get() {
    // A null from providePayApi becomes a NullPointerException with this message rather than a
    // null return.
    return Preconditions.checkNotNull(
        module.providePayApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PayService> create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidePayApiFactory(module, retrofitProvider);
  }
}
