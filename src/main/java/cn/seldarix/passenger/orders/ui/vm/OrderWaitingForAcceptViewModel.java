/*
 * Requests the orders once per call and reports when the first one has been taken by a driver.
 * getOrder stores the caller's listener and then calls orders(). orders() posts a fresh GetOrders
 * as JSON and shows a progress dialog on subscribe. On success it checks only the first returned
 * order with isAccept. The listener is called only when that order's state is 2 or higher;
 * otherwise nothing is reported and the caller has to ask again.
 */
package cn.seldarix.passenger.orders.ui.vm;

import android.app.Application;
import android.support.annotation.NonNull;

import cn.seldarix.passenger.base.BaseApiModel;
import cn.seldarix.passenger.base.BaseResponse;
import cn.seldarix.passenger.orders.service.entity.OrdersList;
import cn.seldarix.passenger.orders.service.entity.req.GetOrders;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;

/**
 * 订单等待司机接单
 */

public class OrderWaitingForAcceptViewModel extends BaseApiModel {

    private OrdersList waitingAcceptOrder;
    private OnOrderStatusChangeListener mOnOrderStatusChangeListener;

    public OrderWaitingForAcceptViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The listener has to be stored before orders() runs, because the success callback calls it
     * directly.
     */
    public void getOrder(OnOrderStatusChangeListener listener) {
        mOnOrderStatusChangeListener = listener;
        orders();
    }

    /**
     * Called at most once per request, and always with the first order of the response.
     */
    public interface OnOrderStatusChangeListener {
        void onAccept(OrdersList order);
    }

    private boolean isAccept(OrdersList order) {
        return order.getState() >= 2; // left 待接单 for 待发车 or a later Status.orderStatus
    }

    public void orders() {
        GetOrders getOrders = new GetOrders();

        // Nothing is set on this GetOrders, unlike the one in OrdersViewModel, which adds the user
        // id and the page.
        Observable<BaseResponse<List<OrdersList>>> observable = mOrderService.orders(new Gson().toJson(getOrders));
        // The request is tied to the lifecycle provider and then passed through the library's
        // exception and scheduler transformers before subscription.
        observable.compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override public void accept(Disposable disposable) throws Exception {
                        // The dialog is shown at subscribe time. The error handler and the
                        // completion action both dismiss it, so it closes whether the request
                        // fails or finishes.
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new Consumer<BaseResponse<List<OrdersList>>>() {
                               @Override public void accept(BaseResponse<List<OrdersList>> response) throws Exception {
                                   // Only the first order in the response is stored and checked;
                                   // with no order there is nothing to check.
                                   if (response.getData() == null || response.getData().isEmpty())
                                       return;
                                   // The first order is kept in a field. For example, a first
                                   // order in state 1 is stored but not reported, while one in
                                   // state 3 is stored and passed to onAccept.
                                   waitingAcceptOrder = response.getData().get(0);
                                   if (isAccept(waitingAcceptOrder))
                                       mOnOrderStatusChangeListener.onAccept(waitingAcceptOrder);
                               }
                           }, (Consumer) new Consumer<ResponseThrowable>() {
                               @Override public void accept(ResponseThrowable throwable) throws Exception {
                                   dismissDialog();
                               }
                           }, new Action() {
                               @Override public void run() throws Exception {
                                   dismissDialog();
                               }
                           }

                );
    }
}
