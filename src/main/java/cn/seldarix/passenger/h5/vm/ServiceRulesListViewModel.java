/*
 * Loads the rule list for ServiceRulesListActivity. rules() sends a Gson-encoded request through
 * the inherited web service and shows a progress dialog on subscribe. On success it stores the
 * list and toggles a flag the activity watches. The dialog is dismissed on error or on completion.
 */
package cn.seldarix.passenger.h5.vm;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;

import cn.seldarix.passenger.base.BaseApiModel;
import cn.seldarix.passenger.base.BaseResponse;
import cn.seldarix.passenger.h5.entity.RuleEntity;
import cn.seldarix.passenger.h5.entity.req.GetRuleByType;
import cn.seldarix.passenger.restful.ExceptionHandle;
import cn.seldarix.passenger.restful.MySubscriber;
import cn.seldarix.passenger.utils.LocalUtils;

import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import me.goldze.mvvmhabit.utils.RxUtils;

public class ServiceRulesListViewModel extends BaseApiModel {
    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * Null until the first successful response; each later response replaces it rather than
     * merging into it.
     */
    private List<RuleEntity> rulesData;

    public ServiceRulesListViewModel(@NonNull Application application) {
        super(application);
    }

    public class UIChangeObservable {
        /**
         * Only its changes matter, not its value; ObservableBoolean notifies listeners only when
         * the value actually changes.
         */
        public ObservableBoolean getRulesComplete = new ObservableBoolean();
    }

    public List<RuleEntity> getRulesData() {
        return rulesData;
    }

    public void rules() {
        Gson gson = new Gson();
        String json = gson.toJson(new GetRuleByType(3, 1, LocalUtils.getInstance().getAppLanguage()));
        // Bound to the lifecycle provider so the request can end with its owner; error mapping and
        // thread switching come from the shared RxUtils transformers.
        mWebService.rules(json)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new MySubscriber<BaseResponse<List<RuleEntity>>>(getApplication()) {
                    @Override
                    protected void onSuccess(@NonNull BaseResponse<List<RuleEntity>> listBaseResponse) {
                        rulesData = listBaseResponse.getData();
                        // Flipping guarantees a change, so the callback fires on every success:
                        // false to true, then true to false, and so on.
                        uc.getRulesComplete.set(!uc.getRulesComplete.get());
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
}
