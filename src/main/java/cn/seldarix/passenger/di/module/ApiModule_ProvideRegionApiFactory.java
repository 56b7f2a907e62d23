/*
 * Produces RegionService on demand: each get() fetches Retrofit from retrofitProvider and passes
 * it to ApiModule.provideRegionApi, with no caching between calls.
 */
package cn.seldarix.passenger.di.module;

import cn.seldarix.passenger.region.services.RegionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideRegionApiFactory implements Factory<RegionService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Both asserts take effect only under enabled JVM assertions; otherwise a null argument is
   * stored and fails when get() uses it.
   */
  public ApiModule_ProvideRegionApiFactory(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RegionService get() {
    // Turns a null result from provideRegionApi into a NullPointerException with this message
    // instead of passing null to the caller.
    return Preconditions.checkNotNull(
        module.provideRegionApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegionService> create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideRegionApiFactory(module, retrofitProvider);
  }
}
