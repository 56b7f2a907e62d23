/*
 * Order detail screen that shows one order from the ORDER_ITEM extra and offers one action
 * depending on its state. For state 0 the action rebuilds the route, car and passenger data into
 * the extras that ConfirmOrderActivity also reads and opens the payment-method screen. Otherwise
 * it opens a reused confirm dialog that asks the view model to cancel. The cancel-success signal
 * closes the screen once the tip hides.
 */
package cn.seldarix.passenger.orders.ui;

import android.databinding.Observable;
import android.os.Bundle;
import android.view.View;

import cn.seldarix.passenger.BR;
import cn.seldarix.passenger.R;
import cn.seldarix.passenger.base.BaseActivityWrapper;
import cn.seldarix.passenger.base.Status;
import cn.seldarix.passenger.databinding.ActivityOrderDetailBinding;
import cn.seldarix.passenger.home.entity.deliver.DepartureEntity;
import cn.seldarix.passenger.home.entity.deliver.DestinationEntity;
import cn.seldarix.passenger.home.entity.deliver.PickUpEntity;
import cn.seldarix.passenger.home.entity.deliver.StartTime;
import cn.seldarix.passenger.home.entity.resp.RoutePrice;
import cn.seldarix.passenger.orders.service.entity.OrdersList;
import cn.seldarix.passenger.orders.ui.vm.OrderDetailViewModel;
import cn.seldarix.passenger.pay.ui.SelectPayWayActivity;
import cn.seldarix.passenger.user.entity.PassengerOrderInfo;
import cn.seldarix.passenger.utils.AlertsUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.tapadoo.alerter.Alert;
import com.tapadoo.alerter.OnHideAlertListener;

public class OrderDetailActivity extends BaseActivityWrapper<ActivityOrderDetailBinding, OrderDetailViewModel> {
    private MaterialDialog materialDialog;
    OrdersList order;

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The order must be present, because the status, type, button visibility and both click
        // paths all read from it.
        order = getIntent().getParcelableExtra("ORDER_ITEM");
        viewModel.order.set(order);
        viewModel.statusStr.set(Status.orderStatus.get(order.getState()));
        viewModel.status.set(order.getState());
        // Type codes 1, 2 and 3 map to the pick-up, drop-off and day-charter labels. Any other
        // code, e.g. 0 or 4, falls to the fixed label 用车.
        switch (order.getType()) {
            case 1:
                viewModel.type.set(getString(R.string.airport_pick_up));
                break;
            case 2:
                viewModel.type.set(getString(R.string.airport_drop_off));
                break;
            case 3:
                viewModel.type.set(getString(R.string.day_charter));
                break;
            default:
                viewModel.type.set("用车");
                break;
        }
        // The button is made visible only for states 0, 1 and 2. Nothing here hides it for other
        // states, so in those states its visibility comes from the layout.
        if (order.getState() == 0 || order.getState() == 1 || order.getState() == 2) {
            binding.action.setVisibility(View.VISIBLE);
        }
        binding.action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (order.getState() == 0) {
                    Bundle bundle = new Bundle();
                    // Car info is rebuilt from the stored order, and its passenger limit is set to
                    // the booked passenger count.
                    RoutePrice routePrice = new RoutePrice();
                    routePrice.setApts_id(order.getApts_id());
                    routePrice.setCar_name(order.getCar().getProduct_name());
                    routePrice.setCar_type_id(order.getCar().getId());
                    routePrice.setDrts_id(order.getDrts_id());
                    routePrice.setPassenger_limimt(order.getPassenger_num());
                    routePrice.setPrice(order.getPrice());
                    // The place name fills both name arguments, and later the depart time fills
                    // both StartTime arguments. Coordinates are passed latitude first here.
                    DepartureEntity departureEntity = new DepartureEntity(order.getDeparture(), order.getDeparture(), order.getDep_latitude(), order.getDep_longitude());
                    DestinationEntity destinationEntity = new DestinationEntity(order.getDestination(), order.getDestination(), order.getDest_latitude(), order.getDest_longitude());
                    PickUpEntity entity = new PickUpEntity(departureEntity, destinationEntity, new StartTime(order.getDepart_time(), order.getDepart_time()), order.getType(), order.getMsg());
                    bundle.putParcelable("ROUTE_SELECTED_CAR_INFO", routePrice);
                    bundle.putParcelable("ROUTE_BASE_INFO", entity);
                    bundle.putParcelable("PASSENGER_INFO", new PassengerOrderInfo(order.getContact(), order.getContact_phone(), "", order.getPassenger_num(), order.getMsg()));
                    bundle.putString("ORDER_ID", order.getOrder_id());
                    bundle.putInt("ORDER_STATE", order.getState());
                    bundle.putInt("PASSENGER_NUM", order.getPassenger_num());
                    startActivity(SelectPayWayActivity.class, bundle);
                } else {
                    showDialog();
                }

            }
        });
        viewModel.uc.cancelOrderSuccess.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Because showTips returns the Alert, the screen closes only after the success tip
                // hides, not the moment cancellation succeeds.
                Alert alert = AlertsUtils.showTips(OrderDetailActivity.this, getResources().getString(R.string.cancel_order_success));
                alert.setOnHideListener(new OnHideAlertListener() {
                    @Override
                    public void onHide() {
                        finish();
                    }
                });
            }
        });
    }

    private void showDialog() {
        // The dialog and its two listeners are built once on first use and then reused, so
        // repeated taps do not stack new dialogs.
        if (materialDialog == null) {
            materialDialog = new MaterialDialog.Builder(this).customView(R.layout.dialog_cancel_order, false).build();
            materialDialog.getView().findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cancel request starts before the dialog is dismissed, and its result
                    // arrives later through cancelOrderSuccess.
                    viewModel.cancelOrder();
                    materialDialog.dismiss();
                }
            });
            materialDialog.getView().findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    materialDialog.dismiss();
                }
            });
        }
        materialDialog.show();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_order_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    public void finish(View view) {
        finish();
    }
}
