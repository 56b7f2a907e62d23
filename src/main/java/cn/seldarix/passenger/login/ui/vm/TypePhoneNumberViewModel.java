/*
 * View model for the phone entry screen. A login press toggles loginCheck so the activity can warn
 * about an empty number. When the number is present, it requests a verification code with
 * regionCode and phoneNumber. If the server reports a true result, it routes to
 * "/login/valid_code" with both values in a Bundle. While registered on the bus,
 * PhoneAreaCodeEntity events replace regionCode; the subscription is added to RxSubscriptions and
 * removed in removeRxBus.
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

public class TypePhoneNumberViewModel extends BaseApiModel {
    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * Stored so removeRxBus removes the subscription created in registerRxBus.
     */
    private Disposable mSubscribe;
    public ObservableField<String> phoneNumber = new ObservableField<>("");
    /**
     * Starts at "86" until a PhoneAreaCodeEntity from the bus replaces it. The value goes into the
     * verification request and is forwarded to the code screen.
     */
    public ObservableField<String> regionCode = new ObservableField<>("86");
    public BindingCommand loginOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            login();
        }
    });

    /**
     * Switches to the email screen. TypeEmailViewModel has its own fields, so a number typed here
     * does not carry over.
     */
    public BindingCommand loginWithEmail = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(TypeEmailActivity.class);
        }
    });

    /**
     * Opens region selection. The chosen code arrives as a PhoneAreaCodeEntity through the
     * subscription in registerRxBus.
     */
    public BindingCommand regionOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(SelectRegionActivity.class);
        }
    });

    public TypePhoneNumberViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        mSubscribe = RxBus.getDefault().toObservable(PhoneAreaCodeEntity.class)
                .subscribe(new Consumer<PhoneAreaCodeEntity>() {
                    @Override
                    public void accept(PhoneAreaCodeEntity phoneAreaCodeEntity) throws Exception {
                        // Overwrites the "86" default, or any earlier pick, with the entity's
                        // tel_code.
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
     * Inverting first guarantees a change notification on every press, so the activity's
     * empty-number check always runs. Only a non-empty number goes on to verification.
     */
    public void login() {
        // 通知界面发生改变
        uc.loginCheck.set(!uc.loginCheck.get());
        // 检查phoneNumber
        boolean isPhoneNumberEmpty = TextUtils.isEmpty(phoneNumber.get());
        if (!isPhoneNumberEmpty) {
            // 校验电话号码
            verification();
        }
    }

    public void verification() {
        // The two-argument form sends region and number with no email.
        mLoginService.verification(new VerificationParams(regionCode.get(),
                phoneNumber.get()))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))//请求与View周期同步
                .compose(RxUtils.exceptionTransformer())  // 异常转换
                .compose(RxUtils.schedulersTransformer())//线程调度
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Dialog shown on subscribe and closed in onError or onComplete.
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new MySubscriber<BaseResponse<VerificationCodeResp>>(getApplication()) {
                    @Override
                    protected void onSuccess(BaseResponse<VerificationCodeResp> response) {
                        // Only a true result moves on to the code screen. A false result leaves
                        // the user here once the dialog closes.
                        if (response.getData().isResult()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("KEY_PHONE_NUMBER", phoneNumber.get());
                            // The code screen shows this as "+" plus region plus number. For
                            // example, "86" and "13800000000" become "+8613800000000".
                            bundle.putString("KEY_PHONE_REGION", regionCode.get());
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
     * Only the change of loginCheck matters to the activity's callback, not its value.
     */
    public class UIChangeObservable {
        public ObservableBoolean loginCheck = new ObservableBoolean(false);
    }
}
