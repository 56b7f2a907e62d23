/*
 * Base view model that holds the app's service interfaces. The constructor asks the App's
 * component to inject them, so any subclass can use the services once super(application) has
 * returned, as SelectAirportViewModel does with mAirportService.
 */
package cn.seldarix.passenger.base;

import android.app.Application;
import android.support.annotation.NonNull;

import cn.seldarix.passenger.App;
import cn.seldarix.passenger.airport.services.AirportService;
import cn.seldarix.passenger.flight.services.FlightService;
import cn.seldarix.passenger.h5.services.WebService;
import cn.seldarix.passenger.login.service.LoginService;
import cn.seldarix.passenger.orders.service.OrdersService;
import cn.seldarix.passenger.pay.PayService;
import cn.seldarix.passenger.region.services.RegionService;

import javax.inject.Inject;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class BaseApiModel extends BaseViewModel {
    @Inject
    protected OrdersService mOrderService;
    @Inject
    protected RegionService mRegionService;
    @Inject
    protected FlightService mFlightService;
    @Inject
    protected AirportService mAirportService;
    @Inject
    protected LoginService mLoginService;

    @Inject
    protected PayService mPayService;
    @Inject
    protected WebService mWebService;



    public BaseApiModel(@NonNull Application application) {
        super(application);
        ((App) App.getInstance()).getAppComponent().inject(this);
    }

    @Override
    public void showDialog() {
        super.showDialog();
    }
}
