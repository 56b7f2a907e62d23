/*
 * Screen where the passenger confirms a route and car before an order is created. initData takes
 * the route and chosen-car extras from the intent, hands them to the view model and sets up the
 * embedded passenger-info fragment with the car's passenger limit and the trip type.
 * initViewObservable connects view-model signals to order creation and to error tips. A bus
 * subscription closes the screen on a FinishActivityEvent and is released in onDestroy.
 */
package cn.seldarix.passenger.orders.ui;

import android.databinding.Observable;
import android.os.Bundle;
import android.view.View;

import cn.seldarix.passenger.BR;
import cn.seldarix.passenger.R;
import cn.seldarix.passenger.base.BaseActivityWrapper;
import cn.seldarix.passenger.base.FinishActivityEvent;
import cn.seldarix.passenger.databinding.ActivityConfirmOrderBinding;
import cn.seldarix.passenger.home.entity.deliver.PickUpEntity;
import cn.seldarix.passenger.home.entity.resp.RoutePrice;
import cn.seldarix.passenger.orders.ui.fragments.OrderPassengerInfoFragment;
import cn.seldarix.passenger.orders.ui.vm.ConfirmOrderViewModel;
import cn.seldarix.passenger.utils.AlertsUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.bus.RxBus;

public class ConfirmOrderActivity extends BaseActivityWrapper<ActivityConfirmOrderBinding, ConfirmOrderViewModel> {

    RoutePrice carInfo;
    PickUpEntity entity;
    private OrderPassengerInfoFragment fragment;
    private Disposable subscribe;

    @Override
    public void initData() {
        super.initData();
        // The launching screen must supply both extras, as OrderDetailActivity does. Both are
        // dereferenced below to get the passenger limit and the trip type.
        carInfo = getIntent().getParcelableExtra("ROUTE_SELECTED_CAR_INFO");
        entity = getIntent().getParcelableExtra("ROUTE_BASE_INFO");
        // Any FinishActivityEvent posted on the default RxBus closes this screen. The handle is
        // kept so that onDestroy can dispose it.
        subscribe = RxBus.getDefault().toObservable(FinishActivityEvent.class).subscribe(new Consumer<FinishActivityEvent>() {
            @Override
            public void accept(FinishActivityEvent finishActivityEvent) throws Exception {
                finish();
            }
        });
        viewModel.baseRouteInfo.set(entity);
        viewModel.selectedCarPrice.set(carInfo);
        // The fragment comes from the layout rather than being created here. This field must be
        // set before a create-order click reads its passenger info.
        fragment = (OrderPassengerInfoFragment) getSupportFragmentManager().findFragmentById(R.id.orderPassengerInfoFragment);
        fragment.setCarLimit(carInfo.getPassenger_limimt());
        fragment.setType(entity.getType());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.clickCreateOrderObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Passenger details are read from the fragment at click time, so any edits made
                // after the screen opened are included.
                viewModel.createOrders(fragment.getPassengerInfo());
            }
        });
        viewModel.uc.errorEmptyContactObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Each of the three error signals maps to one fixed string resource and only shows
                // a tip.
                AlertsUtils.showTips(ConfirmOrderActivity.this, getApplication().getResources().getString(R.string.error_empty_create_order_contact));
            }
        });
        viewModel.uc.errorEmptyPhoneObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                AlertsUtils.showTips(ConfirmOrderActivity.this, getApplication().getResources().getString(R.string.error_empty_create_order_phone));

            }
        });
        viewModel.uc.errorEmptyPlacardNameObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                AlertsUtils.showTips(ConfirmOrderActivity.this, getApplication().getResources().getString(R.string.error_empty_create_order_placard_name));

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscribe.dispose();
    }

    public void finish(View view) {
        finish();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_confirm_order;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

}
