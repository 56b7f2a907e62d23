/*
 * View model for the email entry screen. A login press toggles loginCheck so the activity can warn
 * about an empty email. When the email is present, it requests a verification code using the email
 * and regionCode. If the server reports a true result, it routes to "/login/valid_code" with the
 * email as KEY_PHONE_NUMBER and an empty region. Between registerRxBus and removeRxBus, any
 * PhoneAreaCodeEntity posted on the bus replaces regionCode. The subscription is tracked in
 * RxSubscriptions.
 */
package cn.seldarix.passenger.login.ui.vm;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.seldarix.passenger.base.BaseApiModel;
import cn.seldarix.passenger.base.BaseResponse;
import cn.seldarix.passenger.login.service.entity.req.VerificationParams;
import cn.seldarix.passenger.login.service.entity.resp.VerificationCodeResp;
import cn.seldarix.passenger.login.ui.TypeEmailActivity;
import cn.seldarix.passenger.region.SelectRegionActivity;
import cn.seldarix.passenger.region.entity.PhoneAreaCodeEntity;
import cn.seldarix.passenger.restful.ExceptionHandle;
import cn.seldarix.passenger.restful.MySubscriber;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.RxUtils;

public class TypeEmailViewModel extends BaseApiModel {
    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * Kept so removeRxBus removes the same subscription that registerRxBus added.
     */
    private Disposable mSubscribe;
    public ObservableField<String> email = new ObservableField<>("");
    /**
     * Starts empty and changes only when a PhoneAreaCodeEntity arrives on the bus.
     */
    public ObservableField<String> regionCode = new ObservableField<>("");
    public BindingCommand loginOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            login();
        }
    });

    public BindingCommand loginWithEmail = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(TypeEmailActivity.class);
        }
    });

    /**
     * Opens region selection. regionCode changes only through the PhoneAreaCodeEntity subscription
     * in registerRxBus.
     */
    public BindingCommand regionOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(SelectRegionActivity.class);
        }
    });

    public TypeEmailViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        mSubscribe = RxBus.getDefault().toObservable(PhoneAreaCodeEntity.class)
                .subscribe(new Consumer<PhoneAreaCodeEntity>() {
                    @Override
                    public void accept(PhoneAreaCodeEntity phoneAreaCodeEntity) throws Exception {
                        // The tel_code replaces regionCode and is sent with the next verification
                        // request.
                        String tel_code = phoneAreaCodeEntity.getTel_code();
                        regionCode.set(tel_code);
                    }
                });
        RxSubscriptions.add(mSubscribe);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        RxSubscriptions.remove(mSubscribe);
    }

    /**
     * The toggle comes first, so the activity's empty check runs on every press. The request
     * follows only for a non-empty email, so an empty field produces just the tip.
     */
    public void login() {
        // 通知界面发生改变
        uc.loginCheck.set(!uc.loginCheck.get());
        // 检查email
        boolean isEmailEmpty = TextUtils.isEmpty(email.get());
        if (!isEmailEmpty) {
            // 请求验证码
            verification();
        }
    }

    public void verification() {
        // The phone slot is null and the email goes in the third argument, with regionCode first.
        mLoginService.verification(new VerificationParams(regionCode.get(), null, email.get()))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))//请求与View周期同步
                .compose(RxUtils.exceptionTransformer())  // 异常转换
                .compose(RxUtils.schedulersTransformer())//线程调度
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Dialog shown on subscribe. onError or onComplete closes it.
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new MySubscriber<BaseResponse<VerificationCodeResp>>(getApplication()) {
                    @Override
                    protected void onSuccess(BaseResponse<VerificationCodeResp> response) {
                        // Navigation happens only when the result is true. Otherwise the dialog
                        // closes on completion and the user stays here.
                        if (response.getData().isResult()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("KEY_PHONE_NUMBER", email.get());
                            // With an empty region, TypeValidCodeActivity shows the email alone,
                            // because its tip formatting finds "@" in the value.
                            bundle.putString("KEY_PHONE_REGION", "");
                            ARouter.getInstance().build("/login/valid_code").withBundle("bundle", bundle).navigation();
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissDialog();
                    }
                });

    }

    /**
     * Listeners react to loginCheck changing; the boolean value itself carries no meaning.
     */
    public class UIChangeObservable {
        public ObservableBoolean loginCheck = new ObservableBoolean(false);
    }
}
