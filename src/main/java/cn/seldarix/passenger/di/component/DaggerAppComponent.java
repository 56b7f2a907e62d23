/*
 * Implements AppComponent by wiring one ApiModule into providers: a Retrofit provider feeds seven
 * service providers, each asking the module to build its service from that Retrofit. initialize
 * creates all providers and injectors once per component, in dependency order, and the two inject
 * methods hand their target to the matching injector. Instances come only through builder() or
 * create(); the builder supplies a default ApiModule when none was set.
 */
package cn.seldarix.passenger.di.component;

import cn.seldarix.passenger.App;
import cn.seldarix.passenger.App_MembersInjector;
import cn.seldarix.passenger.airport.services.AirportService;
import cn.seldarix.passenger.base.BaseApiModel;
import cn.seldarix.passenger.base.BaseApiModel_MembersInjector;
import cn.seldarix.passenger.di.module.ApiModule;
import cn.seldarix.passenger.di.module.ApiModule_ProvideAirportApiFactory;
import cn.seldarix.passenger.di.module.ApiModule_ProvideApiAdapterFactory;
import cn.seldarix.passenger.di.module.ApiModule_ProvideCarpoolApiFactory;
import cn.seldarix.passenger.di.module.ApiModule_ProvideFlightApiFactory;
import cn.seldarix.passenger.di.module.ApiModule_ProvideOrdersApiFactory;
import cn.seldarix.passenger.di.module.ApiModule_ProvidePayApiFactory;
import cn.seldarix.passenger.di.module.ApiModule_ProvideRegionApiFactory;
import cn.seldarix.passenger.di.module.ApiModule_ProvideWebServiceApiFactory;
import cn.seldarix.passenger.flight.services.FlightService;
import cn.seldarix.passenger.h5.services.WebService;
import cn.seldarix.passenger.login.service.LoginService;
import cn.seldarix.passenger.orders.service.OrdersService;
import cn.seldarix.passenger.pay.PayService;
import cn.seldarix.passenger.region.services.RegionService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Single source of Retrofit for every service provider below, so it must be assigned first in
   * initialize.
   */
  private Provider<Retrofit> provideApiAdapterProvider;

  private Provider<OrdersService> provideOrdersApiProvider;

  private Provider<RegionService> provideRegionApiProvider;

  private Provider<FlightService> provideFlightApiProvider;

  private Provider<AirportService> provideAirportApiProvider;

  /**
   * Supplies LoginService through the module's provideCarpoolApi method.
   */
  private Provider<LoginService> provideCarpoolApiProvider;

  private Provider<PayService> providePayApiProvider;

  private Provider<WebService> provideWebServiceApiProvider;

  /**
   * Fills a BaseApiModel from all seven service providers.
   */
  private MembersInjector<BaseApiModel> baseApiModelMembersInjector;

  /**
   * Fills an App from the AirportService provider only.
   */
  private MembersInjector<App> appMembersInjector;

  /**
   * Private so construction goes through Builder, which guarantees apiModule is set; the assert
   * runs only when JVM assertions are enabled.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for builder().build(), which therefore uses a new default ApiModule.
   */
  public static AppComponent create() {
    return builder().build();
  }

  /**
   * Order matters: the seven service factories read provideApiAdapterProvider, and the two
   * injectors read those service providers, so moving a step earlier would hand them null fields.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideApiAdapterProvider =
        ApiModule_ProvideApiAdapterFactory.create(builder.apiModule);

    this.provideOrdersApiProvider =
        ApiModule_ProvideOrdersApiFactory.create(builder.apiModule, provideApiAdapterProvider);

    this.provideRegionApiProvider =
        ApiModule_ProvideRegionApiFactory.create(builder.apiModule, provideApiAdapterProvider);

    this.provideFlightApiProvider =
        ApiModule_ProvideFlightApiFactory.create(builder.apiModule, provideApiAdapterProvider);

    this.provideAirportApiProvider =
        ApiModule_ProvideAirportApiFactory.create(builder.apiModule, provideApiAdapterProvider);

    this.provideCarpoolApiProvider =
        ApiModule_ProvideCarpoolApiFactory.create(builder.apiModule, provideApiAdapterProvider);

    this.providePayApiProvider =
        ApiModule_ProvidePayApiFactory.create(builder.apiModule, provideApiAdapterProvider);

    this.provideWebServiceApiProvider =
        ApiModule_ProvideWebServiceApiFactory.create(builder.apiModule, provideApiAdapterProvider);

    // Arguments are positional, so their order must match the parameter order of
    // BaseApiModel_MembersInjector.create.
    this.baseApiModelMembersInjector =
        BaseApiModel_MembersInjector.create(
            provideOrdersApiProvider,
            provideRegionApiProvider,
            provideFlightApiProvider,
            provideAirportApiProvider,
            provideCarpoolApiProvider,
            providePayApiProvider,
            provideWebServiceApiProvider);

    // Shares the same AirportService provider that BaseApiModel's injector receives.
    this.appMembersInjector = App_MembersInjector.create(provideAirportApiProvider);
  }

  @Override
  public void inject(BaseApiModel baseService) {
    baseApiModelMembersInjector.injectMembers(baseService);
  }

  @Override
  public void inject(App app) {
    appMembersInjector.injectMembers(app);
  }

  /**
   * Collects the optional ApiModule before build creates the component.
   */
  public static final class Builder {
    private ApiModule apiModule;

    private Builder() {}

    public AppComponent build() {
      // Falls back to a new ApiModule when apiModule(...) was never called, which is what lets
      // create() take no arguments.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder apiModule(ApiModule apiModule) {
      // Rejects null at once with an exception instead of letting build quietly swap in a default
      // module.
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }
  }
}
