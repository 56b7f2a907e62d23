/*
 * Loads the airport list for the selection screen and signals completion through a data-binding
 * flag. airports() sends a request, stores the reply's data in mAirports, then flips
 * uc.completeGetAirports so the observer in the activity reads the list through getAirports. A
 * loading dialog is shown when the request is subscribed and dismissed on error or on completion.
 */
package cn.seldarix.passenger.airport.vm;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;

import cn.seldarix.passenger.base.BaseApiModel;
import cn.seldarix.passenger.base.BaseResponse;
import cn.seldarix.passenger.home.entity.req.GetAddress;
import cn.seldarix.passenger.home.entity.resp.Address;

import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;

public class SelectAirportViewModel extends BaseApiModel {
    public UIChangeObservable uc = new UIChangeObservable();

    public List<Address> getAirports() {
        return mAirports;
    }

    public void setAirports(List<Address> airports) {
        this.mAirports = airports;
    }

    private List<Address> mAirports;

    public SelectAirportViewModel(@NonNull Application application) {
        super(application);
    }

    public void airports() {
        GetAddress getAddress = new GetAddress();
        // The request object is serialized with Gson and sent as the p query parameter, with
        // airport_only set to 1.
        getAddress.setAirport_only(1);
        mAirportService.getAddress(new Gson().toJson(getAddress))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new Consumer<BaseResponse<List<Address>>>() {
                    @Override
                    public void accept(BaseResponse<List<Address>> response) throws Exception {
                        // The data may be null; the activity checks for that before adding to its
                        // list.
                        mAirports = response.getData();
                        // ObservableBoolean notifies only when its value changes, so toggling
                        // instead of setting true makes every completed request fire the callback:
                        // false to true on the first load, true to false on the next.
                        uc.completeGetAirports.set(!uc.completeGetAirports.get());
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        dismissDialog();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissDialog();
                    }
                });
    }

    //封装一个界面发生改变的观察者
    public class UIChangeObservable {
        public ObservableBoolean completeGetAirports = new ObservableBoolean(false);
    }


}
