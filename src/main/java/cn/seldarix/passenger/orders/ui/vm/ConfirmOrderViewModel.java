/*
 * Backs the order confirmation screen by holding the chosen car price and route details and
 * turning passenger details into a create-order request. The view triggers nextStep, which flips a
 * flag the view observes. createOrders then checks the passenger fields in turn and, at the first
 * empty one, flips the matching error flag instead of sending. A valid form is sent to the order
 * service behind a progress dialog. On success, the payment-method screen opens with the route,
 * the car, the passenger data and the new order id.
 */
package cn.seldarix.passenger.orders.ui.vm;

import android.app.Application;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.seldarix.passenger.R;
import cn.seldarix.passenger.base.BaseApiModel;
import cn.seldarix.passenger.base.BaseResponse;
import cn.seldarix.passenger.home.entity.deliver.PickUpEntity;
import cn.seldarix.passenger.home.entity.resp.RoutePrice;
import cn.seldarix.passenger.orders.service.entity.req.CreateOrderParams;
import cn.seldarix.passenger.pay.ui.SelectPayWayActivity;
import cn.seldarix.passenger.restful.ExceptionHandle;
import cn.seldarix.passenger.restful.MySubscriber;
import cn.seldarix.passenger.user.entity.PassengerOrderInfo;
import cn.seldarix.passenger.user.entity.UserInfoEntity;

import io.paperdb.Paper;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.RxUtils;

public class ConfirmOrderViewModel extends BaseApiModel {
    /**
     * Both this field and baseRouteInfo must be set before createOrders runs, which reads them
     * without null checks.
     */
    public ObservableField<RoutePrice> selectedCarPrice = new ObservableField<>(null);
    public ObservableField<PickUpEntity> baseRouteInfo = new ObservableField<>();
    /**
     * User record read once from Paper storage in the constructor; its upid identifies the
     * passenger on each order.
     */
    private final UserInfoEntity userInfoEntity;
    public UIChangeObservable uc = new UIChangeObservable();
    public BindingCommand nextStep = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Toggling instead of setting true makes every tap a change, because an
            // ObservableBoolean notifies only when its value differs.
            uc.clickCreateOrderObservable.set(!uc.clickCreateOrderObservable.get());
        }
    });
    private Context context;

    public ConfirmOrderViewModel(@NonNull Application application) {
        super(application);
        context = application;
        userInfoEntity = Paper.book().read("USER_INFO");
    }

    public void createOrders(PassengerOrderInfo passengerInfo) {
        // The checks run in this order and stop at the first failure, so each call fires at most
        // one error flag; an empty contact is reported even if the phone is also empty.
        if (TextUtils.isEmpty(passengerInfo.getContact())) {
            uc.errorEmptyContactObservable.set(!uc.errorEmptyContactObservable.get());
        } else if (TextUtils.isEmpty(passengerInfo.getPhone())) {
            uc.errorEmptyPhoneObservable.set(!uc.errorEmptyPhoneObservable.get());
        } else if (TextUtils.isEmpty(passengerInfo.getPlacard_name()) && baseRouteInfo.get().getType() == 1) {
            uc.errorEmptyPlacardNameObservable.set(!uc.errorEmptyPlacardNameObservable.get());
        } else {
            // 创建订单
            CreateOrderParams createOrderParams = new CreateOrderParams();
            createOrderParams.setContact(passengerInfo.getContact());
            createOrderParams.setContact_phone(passengerInfo.getPhone());
            createOrderParams.setPassenger_num(passengerInfo.getAdultPassengerNum());
            createOrderParams.setUpid(userInfoEntity.getUpid());
            createOrderParams.setType(baseRouteInfo.get().getType());
            createOrderParams.setAddress("110102");
            createOrderParams.setDeparture(baseRouteInfo.get().getDepartureEntity().getName());
            createOrderParams.setDestination(baseRouteInfo.get().getDestinationEntity().getName());
            createOrderParams.setDep_latitude(baseRouteInfo.get().getDepartureEntity().getLat());
            createOrderParams.setDep_longitude(baseRouteInfo.get().getDepartureEntity().getLng());
            createOrderParams.setDest_latitude(baseRouteInfo.get().getDestinationEntity().getLat());
            createOrderParams.setDest_longitude(baseRouteInfo.get().getDestinationEntity().getLng());
            createOrderParams.setDepart_time(baseRouteInfo.get().getStartTime().getDateStr());
            // The car price is sent as both price and amount.
            createOrderParams.setPrice(selectedCarPrice.get().getPrice());
            createOrderParams.setCar(new CreateOrderParams.CarType(selectedCarPrice.get().getCar_type_id()));
            createOrderParams.setAmount(selectedCarPrice.get().getPrice());
            createOrderParams.setRoute_id(selectedCarPrice.get().getRout_id());
            createOrderParams.setApts_id(selectedCarPrice.get().getApts_id());
            createOrderParams.setDrts_id(selectedCarPrice.get().getDrts_id());
            // The message fills the create_order_msg format string with the contact, phone,
            // placard name and note, in that argument order.
            createOrderParams.setMsg(String.format(context.getResources().getString(R.string.create_order_msg),
                    passengerInfo.getContact(), passengerInfo.getPhone(),
                    passengerInfo.getPlacard_name(),
                    passengerInfo.getNote()));
            Observable<BaseResponse<String>> observable = mOrderService.createOrders(createOrderParams);

            // The request is bound to the view model's lifecycle and passes through the shared
            // error mapping and scheduler setup; a progress dialog appears once it is subscribed.
            observable.compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.exceptionTransformer())
                    .compose(RxUtils.schedulersTransformer())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            showDialog("正在请求...");
                        }
                    })
                    .subscribe(new MySubscriber<BaseResponse<String>>(getApplication()) {
                        @Override
                        protected void onSuccess(BaseResponse<String> response) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("ROUTE_SELECTED_CAR_INFO", selectedCarPrice.get());
                            bundle.putParcelable("ROUTE_BASE_INFO", baseRouteInfo.get());
                            bundle.putParcelable("PASSENGER_INFO", passengerInfo);
                            // The response data is the new order's id, which the payment screen
                            // receives as ORDER_ID.
                            bundle.putString("ORDER_ID", response.getData());
                            startActivity(SelectPayWayActivity.class, bundle);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            // The dialog is dismissed on both error and completion, so it closes
                            // whether the request succeeds or fails.
                            dismissDialog();
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            dismissDialog();
                        }
                    });
        }
    }


    /**
     * Flags the view observes; each is toggled rather than set, so only the change matters, not
     * the value.
     */
    public class UIChangeObservable {
        public ObservableBoolean clickCreateOrderObservable = new ObservableBoolean(false);
        public ObservableBoolean errorEmptyContactObservable = new ObservableBoolean(false);
        public ObservableBoolean errorEmptyPhoneObservable = new ObservableBoolean(false);
        public ObservableBoolean errorEmptyPlacardNameObservable = new ObservableBoolean(false);

    }

}
