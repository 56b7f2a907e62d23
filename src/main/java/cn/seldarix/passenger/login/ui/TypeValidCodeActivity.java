/*
 * Screen for entering the login code, registered under ARouter path "/login/valid_code", which
 * both entry view models navigate to. It copies the number or email and the region from the
 * "bundle" extra into LoginViewModel and shows them in the tip text. It mirrors the code input
 * into viewModel.code and shows an error tip whenever the view model toggles
 * errorValidCodeObservable.
 */
package cn.seldarix.passenger.login.ui;

import android.databinding.Observable;
import android.os.Bundle;

import cn.seldarix.passenger.BR;
import cn.seldarix.passenger.R;
import cn.seldarix.passenger.base.BaseActivityWrapper;
import cn.seldarix.passenger.databinding.ActivityLoginTypeValidCodeBinding;
import cn.seldarix.passenger.login.ui.vm.LoginViewModel;
import cn.seldarix.passenger.utils.AlertsUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lwjfork.code.CodeEditText;

@Route(path = "/login/valid_code")
public class TypeValidCodeActivity extends BaseActivityWrapper<ActivityLoginTypeValidCodeBinding, LoginViewModel> {

    @Override
    public void initData() {
        super.initData();
        // Lets ARouter inject route parameters into this activity.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The senders put a Bundle under "bundle". For email logins KEY_PHONE_NUMBER holds the
        // email and KEY_PHONE_REGION is an empty string.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        String phoneNumber = (String) bundle.get("KEY_PHONE_NUMBER");
        String region = (String) bundle.get("KEY_PHONE_REGION");

        viewModel.phone.set(phoneNumber);
        viewModel.region.set(region);

        // A value containing "@" is shown as region plus address, which is just the address
        // because email senders pass an empty region. A phone number gets a leading plus: region
        // "86" and number "13800000000" give "+8613800000000".
        binding.validCodeTips.setText(String.format(getResources().getString(R.string.login_tips_3), phoneNumber.contains("@") ? region + phoneNumber : "+" + region + phoneNumber));

        // Both partial edits and completed input store the trimmed text, so the length check in
        // loginOnClickCommand sees what is currently typed.
        binding.verificationCode.setOnTextChangedListener(new CodeEditText.OnTextChangedListener() {
            @Override
            public void onCodeChanged(CharSequence changeText) {
                viewModel.code.set(changeText.toString().trim());
            }

            @Override
            public void onInputCompleted(CharSequence text) {
                viewModel.code.set(text.toString().trim());
            }
        });

        // Runs on every toggle of the flag, so each too-short attempt shows the error tip again.
        viewModel.uc.errorValidCodeObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                AlertsUtils.showTips(TypeValidCodeActivity.this, getResources().getString(R.string.error_valid_code));
            }
        });

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login_type_valid_code;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
