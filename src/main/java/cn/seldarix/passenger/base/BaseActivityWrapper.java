/*
 * Base activity adding a shared loading dialog and a reaction to LoginInvalidEvent posted on
 * RxBus. initViewObservable subscribes to the event and onDestroy disposes that subscription;
 * showDialog and dismissDialog reuse one LoadingDialogFragment created on the first show.
 * Subclasses that override initViewObservable must call super to get the login-invalid handling.
 */
package cn.seldarix.passenger.base;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.View;

import cn.seldarix.passenger.R;
import cn.seldarix.passenger.base.widget.LoadingDialogFragment;
import cn.seldarix.passenger.login.ui.TypePhoneNumberActivity;

import com.afollestad.materialdialogs.MaterialDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.RxBus;

/**
 * 1.用于处理全局loading
 * 2.添加全局loginInvalid提示dialog
 *
 * @param <V>
 * @param <VM>
 */
public abstract class BaseActivityWrapper<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<V, VM> {

    private LoadingDialogFragment loadingDialogFragment;
    private MaterialDialog materialDialog;
    /**
     * Held so onDestroy can end the RxBus subscription; it stays null when this initViewObservable
     * is never reached.
     */
    private Disposable subscribe;

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        subscribe = RxBus.getDefault().toObservable(LoginInvalidEvent.class).subscribe(new Consumer<LoginInvalidEvent>() {
            @Override
            public void accept(LoginInvalidEvent loginInvalidEvent) throws Exception {
                // The consumer has no scheduler of its own and runs on the thread that posted the
                // event, so the dialog and finish calls are moved to the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is built once and reused for later events; its confirm button
                        // dismisses it, opens TypePhoneNumberActivity and finishes this activity.
                        if (null == materialDialog) {
                            materialDialog = new MaterialDialog.Builder(BaseActivityWrapper.this)
                                    .customView(R.layout.dialog_log_invaild, false)
                                    .build();
                            materialDialog.getView().findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    materialDialog.dismiss();
                                    startActivity(new Intent(BaseActivityWrapper.this, TypePhoneNumberActivity.class));
                                    finish();
                                }
                            });
                        }
                        //登录无效时，默认关闭当前activity
                        finish();
                    }
                });
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The login screens set up no subscription (they do not call super.initViewObservable).
        if (subscribe != null) {
            subscribe.dispose();
        }
    }

    @Override
    public void showDialog(String title) {
        if (loadingDialogFragment == null) {
            loadingDialogFragment = new LoadingDialogFragment();
        }
        // Every call shows the same fragment instance under the tag dialog_loading.
        loadingDialogFragment.show(getSupportFragmentManager(), "dialog_loading");
    }

    @Override
    public void dismissDialog() {
        // The base class's dismiss runs first, then the local fragment's.
        super.dismissDialog();
        // Before the first showDialog there is nothing to dismiss.
        if (loadingDialogFragment != null) {
            loadingDialogFragment.dismiss();
        }
    }
}
