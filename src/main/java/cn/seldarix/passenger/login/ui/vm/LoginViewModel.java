/*
 * View model behind the code screen that performs the login itself. The activity fills phone and
 * region from its intent and fills code from the input. loginOnClickCommand either toggles
 * errorValidCodeObservable so the activity shows an error, or it calls login. On success it stores
 * the passenger and access token with Paper, opens IndexActivity, posts FinishActivityEvent so the
 * phone and email entry screens close, and finishes itself.
 */
package cn.seldarix.passenger.login.ui.vm;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import cn.seldarix.passenger.base.BaseApiModel;
import cn.seldarix.passenger.base.BaseResponse;
import cn.seldarix.passenger.base.FinishActivityEvent;
import cn.seldarix.passenger.home.ui.IndexActivity;
import cn.seldarix.passenger.login.service.entity.req.LoginParams;
import cn.seldarix.passenger.login.service.entity.resp.LoginResp;
import cn.seldarix.passenger.restful.ExceptionHandle;
import cn.seldarix.passenger.restful.MySubscriber;

import io.paperdb.Paper;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.RxUtils;

public class LoginViewModel extends BaseApiModel {
    /**
     * Starts as an empty string, so the length check in loginOnClickCommand never calls length on
     * null before any input.
     */
    public ObservableField<String> code = new ObservableField<>("");
    public ObservableField<String> phone = new ObservableField<>("");
    public ObservableField<String> region = new ObservableField<>("");
    public UIChangeObservable uc = new UIChangeObservable();
    public BindingCommand loginOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // A code shorter than six characters is rejected without a request. The flag is
            // inverted rather than set to true so that every short attempt changes the value and
            // notifies the activity. For example, two presses with a 4-character code set true and
            // then false, and both show the tip.
            if (code.get().length() < 6) {
                uc.errorValidCodeObservable.set(!uc.errorValidCodeObservable.get());
            } else {
                login();
            }
        }
    });

    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    public void login() {
        mLoginService.login(new LoginParams(region.get(), phone.get(), code.get()))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))//请求与View周期同步
                .compose(RxUtils.exceptionTransformer())  // 异常转换
                .compose(RxUtils.schedulersTransformer())//线程调度
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The progress dialog opens when the request subscribes. It is dismissed
                        // in onError or onComplete.
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new MySubscriber<BaseResponse<LoginResp>>(getApplication()) {
                    @Override
                    protected void onSuccess(BaseResponse<LoginResp> response) {
                        // Writes the returned passenger and access token under these keys in
                        // Paper's default book before leaving the screen.
                        Paper.book().write("USER_INFO", response.getData().getPassenger());
                        Paper.book().write("ACCESS_TOKEN", response.getData().getAccess_token());
                        startActivity(IndexActivity.class);
                        // IndexActivity is started first. The event then closes the entry screens
                        // subscribed to it, and finish closes this code screen.
                        RxBus.getDefault().post(new FinishActivityEvent());
                        finish();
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
     * Holds the flag the activity observes. Only changes to errorValidCodeObservable matter, not
     * its value.
     */
    public class UIChangeObservable {
        public ObservableBoolean errorValidCodeObservable = new ObservableBoolean();
    }
}
