/*
 * Screen where the user types a phone number to request a login code. It is bound to
 * TypePhoneNumberViewModel through the viewModel layout variable. It finishes itself on a
 * FinishActivityEvent from the RxBus, and it shows an empty-number tip when the view model's
 * loginCheck flag changes while phoneNumber is empty. The bus subscription lives from
 * initViewObservable until onDestroy.
 */
package cn.seldarix.passenger.login.ui;

import android.databinding.Observable;
import android.os.Bundle;
import android.text.TextUtils;

import cn.seldarix.passenger.BR;
import cn.seldarix.passenger.R;
import cn.seldarix.passenger.base.BaseActivityWrapper;
import cn.seldarix.passenger.base.FinishActivityEvent;
import cn.seldarix.passenger.databinding.ActivityLoginTypePhoneNumberBinding;
import cn.seldarix.passenger.login.ui.vm.TypePhoneNumberViewModel;
import cn.seldarix.passenger.utils.AlertsUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.bus.RxBus;

public class TypePhoneNumberActivity extends BaseActivityWrapper<ActivityLoginTypePhoneNumberBinding, TypePhoneNumberViewModel> {
    private Disposable subscribe;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login_type_phone_number;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        // Held in a field for disposal in onDestroy. LoginViewModel posts FinishActivityEvent
        // after a successful login, so this screen closes along with the code screen.
        subscribe = RxBus.getDefault().toObservable(FinishActivityEvent.class)
                .subscribe(new Consumer<FinishActivityEvent>() {
                    @Override
                    public void accept(FinishActivityEvent finishActivityEvent) throws Exception {
                        TypePhoneNumberActivity.this.finish();
                    }
                });
        // loginCheck is inverted on every press of the login command, so this runs whatever the
        // new value is. An empty number gets the tip, and the view model skips the verification
        // request in that same case.
        viewModel.uc.loginCheck.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (TextUtils.isEmpty(viewModel.phoneNumber.get())) {
                    AlertsUtils.showTips(TypePhoneNumberActivity.this, getResources().getString(R.string.alert_login_fail_empty_phone_number));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bus subscription so finish events no longer reach this destroyed activity.
        subscribe.dispose();
    }
}
