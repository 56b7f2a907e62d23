/*
 * Screen where the user types an email to request a login code. It is bound to TypeEmailViewModel
 * through the viewModel layout variable. It closes itself when a FinishActivityEvent arrives on
 * the RxBus, and it shows a tip whenever the view model's loginCheck flag changes while the email
 * is empty. The bus subscription is made in initViewObservable and disposed in onDestroy.
 */
package cn.seldarix.passenger.login.ui;

import android.databinding.Observable;
import android.os.Bundle;
import android.text.TextUtils;

import cn.seldarix.passenger.BR;
import cn.seldarix.passenger.R;
import cn.seldarix.passenger.base.BaseActivityWrapper;
import cn.seldarix.passenger.base.FinishActivityEvent;
import cn.seldarix.passenger.databinding.ActivityLoginTypeEmailBinding;
import cn.seldarix.passenger.login.ui.vm.TypeEmailViewModel;
import cn.seldarix.passenger.utils.AlertsUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.bus.RxBus;

public class TypeEmailActivity extends BaseActivityWrapper<ActivityLoginTypeEmailBinding, TypeEmailViewModel> {
    private Disposable subscribe;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login_type_email;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        // The subscription is kept in a field so onDestroy can dispose it. LoginViewModel posts
        // FinishActivityEvent after a successful login, which finishes this screen.
        subscribe = RxBus.getDefault().toObservable(FinishActivityEvent.class)
                .subscribe(new Consumer<FinishActivityEvent>() {
                    @Override
                    public void accept(FinishActivityEvent finishActivityEvent) throws Exception {
                        TypeEmailActivity.this.finish();
                    }
                });
        // The view model inverts loginCheck on every login press, so this callback runs for either
        // value. The tip appears only for an empty email, which is also the case where the view
        // model sends no request.
        viewModel.uc.loginCheck.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (TextUtils.isEmpty(viewModel.email.get())) {
                    AlertsUtils.showTips(TypeEmailActivity.this, getResources().getString(R.string.hint_email));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the bus subscription made in initViewObservable so this destroyed activity
        // stops receiving finish events.
        subscribe.dispose();
    }
}
