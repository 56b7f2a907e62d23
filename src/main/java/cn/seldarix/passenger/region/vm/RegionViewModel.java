/*
 * Fetches the country list behind the area-code picker and signals the activity once it lands.
 * getRegions calls the countries endpoint, keeps the returned list and flips a bindable flag that
 * SelectRegionActivity observes. The progress dialog opens on subscription and closes on error or
 * completion.
 */
package cn.seldarix.passenger.region.vm;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;

import cn.seldarix.passenger.base.BaseApiModel;
import cn.seldarix.passenger.base.BaseResponse;
import cn.seldarix.passenger.region.entity.resp.Region;
import cn.seldarix.passenger.restful.ExceptionHandle;
import cn.seldarix.passenger.restful.MySubscriber;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.RxUtils;

public class RegionViewModel extends BaseApiModel {
    /**
     * Stays null until a request succeeds; each success overwrites it with the latest response
     * data.
     */
    private List<Region> mRegionDataSource;

    public List<Region> getRegionDataSource(){
        return mRegionDataSource;
    }

    public RegionViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Finishes the screen when the bound close control is clicked.
     */
    public BindingCommand closeOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        //地区列表加载完成
        public ObservableBoolean completeGetRegions = new ObservableBoolean(false);
    }

    public void getRegions() {
        // Transformer order is lifecycle binding, error conversion, thread switching; the dialog
        // is raised as the request subscribes.
        mRegionService.regions()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new MySubscriber<BaseResponse<List<Region>>>(getApplication()) {
                    @Override
                    protected void onSuccess(BaseResponse<List<Region>> response) {
                        mRegionDataSource = response.getData();
                        // Flipped instead of set, since ObservableBoolean skips notifying on an
                        // unchanged value; a second load flips true back to false and still
                        // reaches the listener.
                        uc.completeGetRegions.set(!uc.completeGetRegions.get());
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        // Failure only hides the dialog; with no flag flip, the adapter keeps its
                        // current data.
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
