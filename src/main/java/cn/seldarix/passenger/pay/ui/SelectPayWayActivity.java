/*
 * Shows the payment choices for one order. The route, the chosen car price and the order id arrive
 * in the launching Intent's extras and are passed to the view model, which then computes the
 * amount. The activity also shows a tip whenever the view model flags an unpaid result.
 */
package cn.seldarix.passenger.pay.ui;

import android.databinding.Observable;
import android.os.Bundle;

import cn.seldarix.passenger.BR;
import cn.seldarix.passenger.R;
import cn.seldarix.passenger.base.BaseActivityWrapper;
import cn.seldarix.passenger.databinding.ActivitySelectPayWayBinding;
import cn.seldarix.passenger.pay.vm.SelectPayWayViewModel;
import cn.seldarix.passenger.utils.AlertsUtils;

/**
 * 选择支付方式：微信、支付宝、PayPal
 */
public class SelectPayWayActivity extends BaseActivityWrapper<ActivitySelectPayWayBinding, SelectPayWayViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_select_pay_way;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // getExtras is null when the Intent carries no extras, so the caller must supply these
        // three keys.
        Bundle extras = getIntent().getExtras();
        viewModel.baseRouteInfo.set(extras.getParcelable("ROUTE_BASE_INFO"));
        viewModel.selectedCarPrice.set(extras.getParcelable("ROUTE_SELECTED_CAR_INFO"));
        viewModel.setOrderId(extras.getString("ORDER_ID"));
        // Must run after selectedCarPrice is set, because initAmount reads its price.
        viewModel.initAmount();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The billing services answered unpaid: a tip, and the screen stays.
        viewModel.uc.payFailObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Fires on each toggle of the flag; the flag's value itself is not read.
                AlertsUtils.showTips(SelectPayWayActivity.this, getString(R.string.pay_unpaid));
            }
        });
    }
}
