/*
 * Waiting screen that polls the order through LoopService from initData onward. Each loop tick
 * asks the view model for the order and passes it a status listener. The accept callback stops the
 * service, and onDestroy stops it as well, so polling never outlives the screen.
 */
package cn.seldarix.passenger.orders.ui;

import android.os.Bundle;

import cn.seldarix.passenger.BR;
import cn.seldarix.passenger.R;
import cn.seldarix.passenger.databinding.ActivityOrderWaitingForAcceptBinding;
import cn.seldarix.passenger.orders.service.entity.OrdersList;
import cn.seldarix.passenger.orders.ui.vm.OrderWaitingForAcceptViewModel;
import cn.seldarix.passenger.service.LoopService;

import me.goldze.mvvmhabit.base.BaseActivity;

public class OrderWaitingForAcceptActivity extends BaseActivity<ActivityOrderWaitingForAcceptBinding, OrderWaitingForAcceptViewModel> {
    @Override
    public void initData() {
        super.initData();
        loopGetOrder();
    }

    /**
     * The loop stops from onAccept, or when the screen is left before acceptance (onDestroy).
     */
    private void loopGetOrder() {
        LoopService.startLoopService(this, new LoopService.OnLoopListener() {
            @Override
            public void onLoop() {
                // A new listener is created on every tick, and only onAccept is overridden here.
                // Any other status change leaves the loop running until acceptance or onDestroy.
                viewModel.getOrder(new OrderWaitingForAcceptViewModel.OnOrderStatusChangeListener() {
                    @Override
                    public void onAccept(OrdersList waitingAcceptOrder) {
                        LoopService.quitLoopService(OrderWaitingForAcceptActivity.this);
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoopService.quitLoopService(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_order_waiting_for_accept;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
