/*
 * Backs the payment screen. It shows the order amount in yuan and, once a CNY-to-USD rate arrives,
 * in dollars. WeChat and Alipay post the order id and check the reply's data. PayPal is charged
 * the dollar amount and reports success through an RxBus event that this model's own subscription
 * picks up. Every success ends in paySuccess, and every unpaid result toggles uc.payFailObservable
 * for the activity. setOrderId and selectedCarPrice must be set before initAmount or any command
 * runs.
 */
package cn.seldarix.passenger.pay.vm;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.NonNull;

import cn.seldarix.passenger.R;
import cn.seldarix.passenger.base.BaseApiModel;
import cn.seldarix.passenger.base.BaseResponse;
import cn.seldarix.passenger.base.FinishActivityEvent;
import cn.seldarix.passenger.event.PayPalPaySuccess;
import cn.seldarix.passenger.home.entity.deliver.PickUpEntity;
import cn.seldarix.passenger.home.entity.resp.RoutePrice;
import cn.seldarix.passenger.orders.service.entity.OrdersList;
import cn.seldarix.passenger.orders.service.entity.req.GetOrders;
import cn.seldarix.passenger.orders.ui.OrderDetailActivity;
import cn.seldarix.passenger.orders.ui.OrderWaitingForAcceptActivity;
import cn.seldarix.passenger.restful.ExceptionHandle;
import cn.seldarix.passenger.restful.MySubscriber;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.paypal.android.PayPalClient;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.RxUtils;

/**
 * 选择支付方式
 */
public class SelectPayWayViewModel extends BaseApiModel {
    /**
     * Both are set by the activity from the Intent extras before initAmount runs.
     */
    public ObservableField<PickUpEntity> baseRouteInfo = new ObservableField<>();
    public ObservableField<RoutePrice> selectedCarPrice = new ObservableField<>();
    //订单金额（元）
    public ObservableField<String> amount = new ObservableField<>();
    //订单金额（美元）
    public ObservableField<String> amountUsd = new ObservableField<>();
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Null until setOrderId is called. It is sent as order_id by every payment path and as uoid by
     * orderDetail.
     */
    private String orderId;
    /**
     * Dollar amount charged through PayPal; it stays 0 until the rate reply arrives in initAmount.
     */
    private double usd;
    /**
     * The PayPal-success subscription, kept so removeRxBus can dispose it.
     */
    private Disposable mSubscribe;

    public BindingCommand wechatpay = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The body is the one-entry map {"order_id": orderId}; the shared pay method handles
            // the reply.
            pay(mPayService.wxPay(Collections.singletonMap("order_id", orderId)));
        }
    });

    public BindingCommand alipay = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            pay(mPayService.aliPay(Collections.singletonMap("order_id", orderId)));
        }
    });

    public BindingCommand paypal_pay = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Locale.US keeps a dot as the decimal separator, with two places: 14.657 becomes
            // "14.66".
            PayPalClient.pay(String.format(Locale.US, "%.2f", usd), "USD", orderId, new PayPalClient.OnPayResultListener() {
                @Override
                public void onPaid() {
                    // Success goes out as an RxBus event; the subscription made in registerRxBus
                    // receives it and calls paySuccess.
                    RxBus.getDefault().post(new PayPalPaySuccess());
                }

                @Override
                public void onUnpaid() {
                    // Toggling makes the value differ every time, so ObservableBoolean notifies
                    // the activity even on a second failure. Setting true twice would notify only
                    // once.
                    uc.payFailObservable.set(!uc.payFailObservable.get());
                }
            });
        }
    });

    //订单详情：按订单号取回订单
    public BindingCommand orderDetail = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            GetOrders getOrders = new GetOrders();
            getOrders.setUoid(orderId);
            // The request body is the GetOrders object as JSON, carrying only this order's uoid.
            mOrderService.orders(new Gson().toJson(getOrders))
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.exceptionTransformer())
                    .compose(RxUtils.schedulersTransformer())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            // The dialog opens on subscribe and closes in onError or onComplete.
                            showDialog("正在请求...");
                        }
                    })
                    .subscribe(new MySubscriber<BaseResponse<List<OrdersList>>>(getApplication()) {
                        @Override
                        protected void onSuccess(BaseResponse<List<OrdersList>> response) {
                            Bundle bundle = new Bundle();
                            // The first order in the reply goes to the detail screen under
                            // ORDER_ITEM.
                            bundle.putParcelable("ORDER_ITEM", response.getData().get(0));
                            startActivity(OrderDetailActivity.class, bundle);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            dismissDialog();
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            dismissDialog();
                        }
                    });
        }
    });

    public SelectPayWayViewModel(@NonNull Application application) {
        super(application);
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Shows the price in yuan and, once the rate (CNY to USD) arrives, in dollars.
     */
    public void initAmount() {
        // selectedCarPrice must be set before this call. With a price of 100, amount becomes the
        // rmb string followed by 100.
        final int price = selectedCarPrice.get().getPrice();
        amount.set(getApplication().getString(R.string.rmb) + price);
        // Asks for the CNY-to-USD rate; the yuan text is already shown while this request runs.
        mPayService.currency("CNY", "USD", "YOUR_APP_KEY")
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject response) throws Exception {
                        // usd is price times result[0].exchange: 100 at a rate of 0.1466 gives
                        // 14.66, shown as $14.66.
                        usd = price * response.getAsJsonArray("result").get(0).getAsJsonObject().get("exchange").getAsDouble();
                        amountUsd.set(String.format(Locale.US, "$%.2f", usd));
                    }
                }, new Consumer<Throwable>() {
                    // On failure, amountUsd stays unset and usd keeps its current value.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Also registered in RxSubscriptions; mSubscribe keeps the handle for removeRxBus.
        mSubscribe = RxBus.getDefault().toObservable(PayPalPaySuccess.class).subscribe(new Consumer<PayPalPaySuccess>() {
            @Override
            public void accept(PayPalPaySuccess payPalPaySuccess) throws Exception {
                paySuccess();
            }
        });
        RxSubscriptions.add(mSubscribe);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        mSubscribe.dispose();
    }

    //微信、支付宝：data true 为已支付
    private void pay(Observable<BaseResponse<Boolean>> observable) {
        // Binds the request to the lifecycle, maps failures through the exception transformer and
        // applies the schedulers before subscribing.
        observable.compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new MySubscriber<BaseResponse<Boolean>>(getApplication()) {
                    @Override
                    protected void onSuccess(BaseResponse<Boolean> response) {
                        // Only data exactly true counts as paid; false or null data toggles the
                        // unpaid flag.
                        if (Boolean.TRUE.equals(response.getData())) {
                            paySuccess();
                        } else {
                            uc.payFailObservable.set(!uc.payFailObservable.get());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissDialog();
                    }
                });
    }

    //支付成功：关闭下单页面，等待司机接单
    private void paySuccess() {
        // Posts FinishActivityEvent on the RxBus, opens the waiting screen, then closes this one.
        RxBus.getDefault().post(new FinishActivityEvent());
        startActivity(OrderWaitingForAcceptActivity.class);
        finish();
    }

    /**
     * Flags the activity observes; it reacts to change notifications, not to the value.
     */
    public class UIChangeObservable {
        //支付未完成
        public ObservableBoolean payFailObservable = new ObservableBoolean(false);
    }
}
