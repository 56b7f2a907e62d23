/*
 * Backs a user page by loading the saved user profile from Paper storage, exposing click commands
 * for data binding, and signalling the view through the boolean flags in uc. Each command either
 * opens an activity directly or toggles a flag that the view observes. The about-us command goes
 * through rules(), which fetches rule text from mWebService and keeps the first entry's content in
 * aboutUsContent. It then toggles uc.aboutUsContent so the view can read that text through
 * getAboutUsContent(). A loading dialog is shown when the request is subscribed and dismissed when
 * the request completes or fails.
 */
package cn.seldarix.passenger.user.vm;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import cn.seldarix.passenger.base.BaseApiModel;
import cn.seldarix.passenger.base.BaseResponse;
import cn.seldarix.passenger.h5.ServiceRulesListActivity;
import cn.seldarix.passenger.h5.entity.RuleEntity;
import cn.seldarix.passenger.h5.entity.req.GetRuleByType;
import cn.seldarix.passenger.home.ui.SettingActivity;
import cn.seldarix.passenger.restful.ExceptionHandle;
import cn.seldarix.passenger.restful.MySubscriber;
import cn.seldarix.passenger.user.entity.UserInfoEntity;
import cn.seldarix.passenger.utils.KeyUtils;
import cn.seldarix.passenger.utils.LocalUtils;

import com.google.gson.Gson;

import io.paperdb.Paper;

import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.RxUtils;

public class UserModel extends BaseApiModel {

    public ObservableField<UserInfoEntity> userInfoEntityObservableField = new ObservableField<>();

    public UserModel(@NonNull Application application) {
        super(application);
        // Read once, at construction, under the USER_INFO key; if nothing is stored there, Paper
        // returns null and the field holds null.
        UserInfoEntity user = Paper.book().read(KeyUtils.USER_INFO);
        userInfoEntityObservableField.set(user);
    }

    /**
     * The view reacts to changes of these flags, not to their values.
     */
    public class UIChangeObservable {
        public ObservableBoolean logOut = new ObservableBoolean();
        public ObservableBoolean aboutUsContent = new ObservableBoolean();
        public ObservableBoolean csPhone = new ObservableBoolean();
    }

    public UIChangeObservable uc = new UIChangeObservable();

    private String aboutUsContent;

    public String getAboutUsContent() {
        return aboutUsContent;
    }

    public BindingCommand logOut = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Flipping the flag instead of setting it to true makes every click a change. An
            // ObservableBoolean notifies only when its value differs, so setting true twice would
            // fire just once.
            uc.logOut.set(!uc.logOut.get());
        }
    });

    public BindingCommand rules = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(ServiceRulesListActivity.class);
        }
    });

    public BindingCommand aboutUs = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Opens nothing directly; the view reacts only after rules() has stored the content
            // and flipped the flag.
            rules();
        }
    });

    public BindingCommand csPhone = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.csPhone.set(!uc.csPhone.get());
        }
    });

    public BindingCommand setting = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(SettingActivity.class);
        }
    });

    public void rules() {
        // The request body is the JSON of a GetRuleByType built from 4, 1 and the current app
        // language. The transformers tie the call to the page lifecycle, convert errors and set
        // the threads before subscribing.
        mWebService.rules(new Gson().toJson(new GetRuleByType(4, 1,
                LocalUtils.getInstance().getAppLanguage())))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(disposable -> showDialog("正在请求..."))
                .subscribe(new MySubscriber<BaseResponse<List<RuleEntity>>>(getApplication()) {
                    @Override
                    protected void onSuccess(BaseResponse<List<RuleEntity>> response) {
                        // The text must be stored before the flag flips, because observers read it
                        // through getAboutUsContent(). With no entry nothing opens.
                        if (response.getData().isEmpty())
                            return;
                        aboutUsContent = response.getData().get(0).getContent();
                        uc.aboutUsContent.set(!uc.aboutUsContent.get());
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        dismissDialog();
                    }

                    // A successful response alone leaves the dialog open; it closes here once the
                    // response has been handled, or in onError if the call fails.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissDialog();
                    }
                });
    }

}
