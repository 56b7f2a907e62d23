/*
 * Loads the launched cities for the city picker and tells the activity when they arrive. getCities
 * requests them with launched set to 1, stores the response data and toggles a bindable flag that
 * the activity listens on. A progress dialog shows from subscription until error or completion.
 */
package cn.seldarix.passenger.region.vm;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;

import cn.seldarix.passenger.base.BaseApiModel;
import cn.seldarix.passenger.base.BaseResponse;
import cn.seldarix.passenger.region.entity.City;
import cn.seldarix.passenger.restful.ExceptionHandle;
import cn.seldarix.passenger.restful.MySubscriber;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.RxUtils;

public class OpenCityViewModel extends BaseApiModel {
    /**
     * Null until the first successful response; replaced, not merged, on each success.
     */
    private List<City> mCitiesDataSource;

    public List<City> getCityDataSource(){
        return mCitiesDataSource;
    }

    public OpenCityViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Bindable close action that finishes the hosting screen.
     */
    public BindingCommand closeOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        //城市列表加载完成
        public ObservableBoolean completeGetCities = new ObservableBoolean(false);
    }

    public void getCities() {
        // Transformers run in this order: lifecycle binding, error conversion, then thread
        // switching.
        mRegionService.openCities("1")
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new MySubscriber<BaseResponse<List<City>>>(getApplication()) {
                    @Override
                    protected void onSuccess(BaseResponse<List<City>> response) {
                        mCitiesDataSource = response.getData();
                        // Toggled rather than set to true because ObservableBoolean only notifies
                        // when the value changes, so every success fires the callback: false to
                        // true on the first load, true to false on the second.
                        uc.completeGetCities.set(!uc.completeGetCities.get());
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        // The error path only closes the dialog; the flag is not touched, so the
                        // activity's list stays as it was.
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
