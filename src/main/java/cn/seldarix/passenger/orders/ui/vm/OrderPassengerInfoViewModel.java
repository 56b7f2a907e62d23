/*
 * Backs the passenger details form: contact, phone, placard name, note, and a phone region code
 * that starts at 86. Choosing a region opens SelectRegionActivity. The chosen code comes back over
 * RxBus as a PhoneAreaCodeEntity, not as an activity result. The bus subscription lives as long as
 * this view model and is disposed when the view model is cleared.
 */
package cn.seldarix.passenger.orders.ui.vm;

import android.app.Application;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import cn.seldarix.passenger.region.SelectRegionActivity;
import cn.seldarix.passenger.region.entity.PhoneAreaCodeEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.RxBus;

/**
 * 填写乘车人信息
 */

public class OrderPassengerInfoViewModel extends BaseViewModel {
    public ObservableField<String> contact = new ObservableField<>();
    public ObservableField<String> phone = new ObservableField<>();
    //接送机专用
    public ObservableField<String> placard_name = new ObservableField<>();
    //备注
    public ObservableField<String> note = new ObservableField<>("");
    //国家区号
    public ObservableField<String> regionCode = new ObservableField<>("86");

    //点击选择地区
    public BindingCommand regionOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // This only opens the picker. The picked code arrives later through the bus
            // subscription below.
            startActivity(SelectRegionActivity.class);
        }
    });
    //监听选择国家地区
    private final Disposable mSubscribe = RxBus.getDefault().toObservable(PhoneAreaCodeEntity.class)
            .subscribe(new Consumer<PhoneAreaCodeEntity>() {
                @Override public void accept(PhoneAreaCodeEntity phoneAreaCodeEntity) throws Exception {
                    regionCode.set(phoneAreaCodeEntity.getTel_code());
                }
            });

    public OrderPassengerInfoViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing stops the bus from delivering further codes to this view model once it has
        // been cleared.
        mSubscribe.dispose();
    }

}
