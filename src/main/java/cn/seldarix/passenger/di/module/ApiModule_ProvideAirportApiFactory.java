/*
 * Produces AirportService on demand by passing the Retrofit from retrofitProvider to
 * ApiModule.provideAirportApi; nothing is cached, so each get() repeats both calls.
 */
package cn.seldarix.passenger.di.module;

import cn.seldarix.passenger.airport.services.AirportService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideAirportApiFactory implements Factory<AirportService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Both asserts run only with JVM assertions enabled; otherwise a null argument is stored and
   * surfaces as a NullPointerException in get().
   */
  public ApiModule_ProvideAirportApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AirportService get() {
    // A null from the module method throws NullPointerException carrying the message below instead
    // of returning null to the caller.
    return Preconditions.checkNotNull(
        module.provideAirportApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AirportService> create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideAirportApiFactory(module, retrofitProvider);
  }
}
