/*
 * Sets the seven service fields of a BaseApiModel from seven providers given at construction.
 * injectMembers fills all of them in declaration order and rejects a null target with a
 * NullPointerException; each static injectX method sets one field from a provider passed to it,
 * with no check on the target. The asserts in the constructor check that no provider is null only
 * when assertions are enabled; otherwise a null provider is stored and fails later, at injection
 * time.
 */
package cn.seldarix.passenger.base;

import cn.seldarix.passenger.airport.services.AirportService;
import cn.seldarix.passenger.flight.services.FlightService;
import cn.seldarix.passenger.h5.services.WebService;
import cn.seldarix.passenger.login.service.LoginService;
import cn.seldarix.passenger.orders.service.OrdersService;
import cn.seldarix.passenger.pay.PayService;
import cn.seldarix.passenger.region.services.RegionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseApiModel_MembersInjector implements MembersInjector<BaseApiModel> {
  /**
   * One provider per injected field of BaseApiModel; each feeds the target field of the same name
   * without the Provider suffix.
   */
  private final Provider<OrdersService> mOrderServiceProvider;

  private final Provider<RegionService> mRegionServiceProvider;

  private final Provider<FlightService> mFlightServiceProvider;

  private final Provider<AirportService> mAirportServiceProvider;

  private final Provider<LoginService> mLoginServiceProvider;

  private final Provider<PayService> mPayServiceProvider;

  private final Provider<WebService> mWebServiceProvider;

  public BaseApiModel_MembersInjector(
      Provider<OrdersService> mOrderServiceProvider,
      Provider<RegionService> mRegionServiceProvider,
      Provider<FlightService> mFlightServiceProvider,
      Provider<AirportService> mAirportServiceProvider,
      Provider<LoginService> mLoginServiceProvider,
      Provider<PayService> mPayServiceProvider,
      Provider<WebService> mWebServiceProvider) {
    // Assert statements are skipped unless assertions are enabled, so with them off a null
    // provider is accepted here and the failure shows up as a NullPointerException in
    // injectMembers.
    assert mOrderServiceProvider != null;
    this.mOrderServiceProvider = mOrderServiceProvider;
    assert mRegionServiceProvider != null;
    this.mRegionServiceProvider = mRegionServiceProvider;
    assert mFlightServiceProvider != null;
    this.mFlightServiceProvider = mFlightServiceProvider;
    assert mAirportServiceProvider != null;
    this.mAirportServiceProvider = mAirportServiceProvider;
    assert mLoginServiceProvider != null;
    this.mLoginServiceProvider = mLoginServiceProvider;
    assert mPayServiceProvider != null;
    this.mPayServiceProvider = mPayServiceProvider;
    assert mWebServiceProvider != null;
    this.mWebServiceProvider = mWebServiceProvider;
  }

  /**
   * Same as calling the constructor; the seven parameters are providers of distinct types, so the
   * compiler rejects arguments given in the wrong order.
   */
  public static MembersInjector<BaseApiModel> create(
      Provider<OrdersService> mOrderServiceProvider,
      Provider<RegionService> mRegionServiceProvider,
      Provider<FlightService> mFlightServiceProvider,
      Provider<AirportService> mAirportServiceProvider,
      Provider<LoginService> mLoginServiceProvider,
      Provider<PayService> mPayServiceProvider,
      Provider<WebService> mWebServiceProvider) {
    return new BaseApiModel_MembersInjector(
        mOrderServiceProvider,
        mRegionServiceProvider,
        mFlightServiceProvider,
        mAirportServiceProvider,
        mLoginServiceProvider,
        mPayServiceProvider,
        mWebServiceProvider);
  }

  @Override
  public void injectMembers(BaseApiModel instance) {
    // Checked before any field is touched, so a null target leaves nothing half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether instances are shared depends on each
    // provider; if one get() throws, the fields before it are already set and those after it are
    // not.
    instance.mOrderService = mOrderServiceProvider.get();
    instance.mRegionService = mRegionServiceProvider.get();
    instance.mFlightService = mFlightServiceProvider.get();
    instance.mAirportService = mAirportServiceProvider.get();
    instance.mLoginService = mLoginServiceProvider.get();
    instance.mPayService = mPayServiceProvider.get();
    instance.mWebService = mWebServiceProvider.get();
  }

  /**
   * Static setters for one field each; unlike injectMembers they dereference instance directly, so
   * a null instance fails with a plain NullPointerException.
   */
  public static void injectMOrderService(
      BaseApiModel instance, Provider<OrdersService> mOrderServiceProvider) {
    instance.mOrderService = mOrderServiceProvider.get();
  }

  public static void injectMRegionService(
      BaseApiModel instance, Provider<RegionService> mRegionServiceProvider) {
    instance.mRegionService = mRegionServiceProvider.get();
  }

  public static void injectMFlightService(
      BaseApiModel instance, Provider<FlightService> mFlightServiceProvider) {
    instance.mFlightService = mFlightServiceProvider.get();
  }

  public static void injectMAirportService(
      BaseApiModel instance, Provider<AirportService> mAirportServiceProvider) {
    instance.mAirportService = mAirportServiceProvider.get();
  }

  public static void injectMLoginService(
      BaseApiModel instance, Provider<LoginService> mLoginServiceProvider) {
    instance.mLoginService = mLoginServiceProvider.get();
  }

  public static void injectMPayService(
      BaseApiModel instance, Provider<PayService> mPayServiceProvider) {
    instance.mPayService = mPayServiceProvider.get();
  }

  public static void injectMWebService(
      BaseApiModel instance, Provider<WebService> mWebServiceProvider) {
    instance.mWebService = mWebServiceProvider.get();
  }
}
