package cn.seldarix.passenger.pay.vm;

import android.app.Application;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import cn.seldarix.passenger.base.BaseApiModel;
import cn.seldarix.passenger.home.entity.deliver.PickUpEntity;
import cn.seldarix.passenger.home.entity.resp.RoutePrice;
import cn.seldarix.passenger.user.entity.PassengerOrderInfo;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * 选择支付方式
 */
public class SelectPayWayViewModel extends BaseApiModel {
    public ObservableField<PickUpEntity> baseRouteInfo = new ObservableField<>();
    public ObservableField<RoutePrice> selectedCarPrice = new ObservableField<>();
    public ObservableField<PassengerOrderInfo> passengerInfo = new ObservableField<>();
    //订单金额（元）
    public ObservableField<String> amount = new ObservableField<>();
    //订单金额（美元）
    public ObservableField<String> amountUsd = new ObservableField<>();

    private String orderId;

    public BindingCommand wechatpay = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
        }
    });

    public BindingCommand alipay = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
        }
    });

    public BindingCommand paypal_pay = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
        }
    });

    public BindingCommand orderDetail = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
        }
    });

    public SelectPayWayViewModel(@NonNull Application application) {
        super(application);
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
