/*
 * Backs the order detail screen by holding the shown order and its display fields, and can cancel
 * that order. cancelOrder sends a cancel request for the current order on behalf of the stored
 * user. On success it flips a flag that the view observes.
 */
package cn.seldarix.passenger.orders.ui.vm;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import cn.seldarix.passenger.base.BaseApiModel;
import cn.seldarix.passenger.base.BaseResponse;
import cn.seldarix.passenger.orders.service.entity.OrdersList;
import cn.seldarix.passenger.orders.service.entity.req.CancelOrder;
import cn.seldarix.passenger.restful.ExceptionHandle;
import cn.seldarix.passenger.restful.MySubscriber;
import cn.seldarix.passenger.user.entity.UserInfoEntity;

import io.paperdb.Paper;
import io.reactivex.Observable;

import me.goldze.mvvmhabit.utils.RxUtils;

public class OrderDetailViewModel extends BaseApiModel {
    /**
     * Must hold an order before cancelOrder runs, since that order's id becomes the request's
     * order id.
     */
    public ObservableField<OrdersList> order = new ObservableField<>();
    public ObservableField<String> type = new ObservableField<>();
    public ObservableField<Integer> status = new ObservableField<>();
    public ObservableField<String> statusStr = new ObservableField<>();
    public UIChangeObservable uc = new UIChangeObservable();

    public OrderDetailViewModel(@NonNull Application application) {
        super(application);
    }

    public class UIChangeObservable {
        /**
         * Toggled on each successful cancel, so every success is a change the view can observe.
         */
        public ObservableBoolean cancelOrderSuccess = new ObservableBoolean();
    }

    public void cancelOrder() {
        CancelOrder cancelOrder = new CancelOrder();
        // The operator, type code, request type and empty reason are fixed; only the user id and
        // order id vary between calls.
        cancelOrder.setCancel_operator(1);
        cancelOrder.setCancel_type_code(1);
        cancelOrder.setRequest_type("cancel");
        cancelOrder.setCancel_reason("");
        // The user record is read from Paper storage on each call rather than kept in a field.
        UserInfoEntity userInfoEntity = Paper.book().read("USER_INFO");
        cancelOrder.setUpid(userInfoEntity.getUpid());
        cancelOrder.setUoid(order.get().getOrder_id());
        Observable<BaseResponse<String>> observable = mOrderService.cancelOrder(cancelOrder);

        observable.compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new MySubscriber<BaseResponse<String>>(getApplication()) {
                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        uc.cancelOrderSuccess.set(!uc.cancelOrderSuccess.get());
                    }

                    // A failed cancel leaves the flag unchanged, so the view receives no signal.
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }
}
