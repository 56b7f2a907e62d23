/*
 * Fills the mAirportService field of an App with an instance taken from the AirportService
 * provider given at construction. injectMembers rejects a null App with a NullPointerException,
 * while the static injectMAirportService sets the same field without that check.
 */
package cn.seldarix.passenger;

import cn.seldarix.passenger.airport.services.AirportService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<AirportService> mAirportServiceProvider;

  public App_MembersInjector(Provider<AirportService> mAirportServiceProvider) {
    assert mAirportServiceProvider != null;
    this.mAirportServiceProvider = mAirportServiceProvider;
  }

  public static MembersInjector<App> create(Provider<AirportService> mAirportServiceProvider) {
    return new App_MembersInjector(mAirportServiceProvider);
  }

  @Override
  public void injectMembers(App instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each call, so whether repeated injections share one service
    // depends on how that provider is scoped.
    instance.mAirportService = mAirportServiceProvider.get();
  }

  public static void injectMAirportService(
      App instance, Provider<AirportService> mAirportServiceProvider) {
    instance.mAirportService = mAirportServiceProvider.get();
  }
}
