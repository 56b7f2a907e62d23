/*
 * Binds each REST service interface to an implementation that Retrofit creates from the adapter
 * returned by RetrofitAdapter.getInstance(). Every service method takes that Retrofit as a
 * parameter, so the component resolves provideApiAdapter first and passes its result in.
 */
package cn.seldarix.passenger.di.module;

import cn.seldarix.passenger.airport.services.AirportService;
import cn.seldarix.passenger.flight.services.FlightService;
import cn.seldarix.passenger.h5.services.WebService;
import cn.seldarix.passenger.login.service.LoginService;
import cn.seldarix.passenger.orders.service.OrdersService;
import cn.seldarix.passenger.pay.PayService;
import cn.seldarix.passenger.region.services.RegionService;
import cn.seldarix.passenger.restful.api.RetrofitAdapter;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class ApiModule {

    /**
     * Binds LoginService despite the method name; the factory and component field carry the same
     * name.
     */
    @Provides
    LoginService provideCarpoolApi(Retrofit retrofit) {
        return retrofit.create(LoginService.class);
    }

    @Provides
    OrdersService provideOrdersApi(Retrofit retrofit) {
        return retrofit.create(OrdersService.class);
    }

    @Provides
    RegionService provideRegionApi(Retrofit retrofit) {
        return retrofit.create(RegionService.class);
    }

    @Provides
    FlightService provideFlightApi(Retrofit retrofit) {
        return retrofit.create(FlightService.class);
    }

    @Provides
    AirportService provideAirportApi(Retrofit retrofit) {
        return retrofit.create(AirportService.class);
    }

    @Provides
    WebService provideWebServiceApi(Retrofit retrofit) {
        return retrofit.create(WebService.class);
    }

    @Provides
    PayService providePayApi(Retrofit retrofit) {
        return retrofit.create(PayService.class);
    }

    /**
     * Carries no scope annotation, so each request for Retrofit calls
     * RetrofitAdapter.getInstance() again.
     */
    @Provides
    Retrofit provideApiAdapter() {
        return RetrofitAdapter.getInstance();
    }
}
