/*
 * Produces FlightService on demand: each get() fetches Retrofit from retrofitProvider and passes
 * it to ApiModule.provideFlightApi, with no caching between calls.
 */
package cn.seldarix.passenger.di.module;

import cn.seldarix.passenger.flight.services.FlightService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideFlightApiFactory implements Factory<FlightService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Null checks here depend on JVM assertions; with them disabled a null module or provider only
   * fails once get() dereferences it.
   */
  public ApiModule_ProvideFlightApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FlightService get() {
    // Converts a null result from provideFlightApi into a NullPointerException with this message,
    // so callers never receive null.
    return Preconditions.checkNotNull(
        module.provideFlightApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FlightService> create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideFlightApiFactory(module, retrofitProvider);
  }
}
