/*
 * Supplies the Retrofit instance that ApiModule provides, for Dagger to inject.
 */
package cn.seldarix.passenger.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Nothing is cached here either: each get() asks the module, which returns
 * RetrofitAdapter.getInstance().
 */
public final class ApiModule_ProvideApiAdapterFactory implements Factory<Retrofit> {
  private final ApiModule module;

  public ApiModule_ProvideApiAdapterFactory(ApiModule module) {
    // This null check runs only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Retrofit get() {
    // A null from provideApiAdapter becomes a NullPointerException with this message instead of an
    // injected null.
    return Preconditions.checkNotNull(
        module.provideApiAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(ApiModule module) {
    return new ApiModule_ProvideApiAdapterFactory(module);
  }
}
