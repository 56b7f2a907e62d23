package me.goldze.mvvmhabit.base;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.trello.rxlifecycle2.LifecycleProvider;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * Stand-in for me.goldze.mvvmhabit's BaseViewModel (not served by any registry): an
 * AndroidViewModel whose dialog, start and finish requests reach its screen through single-shot
 * live events that BaseActivity / BaseFragment observe. The screen hands in its lifecycle
 * (rxlifecycle) for RxUtils.bindToLifecycle.
 */
public class BaseViewModel extends AndroidViewModel {

    private final UIChangeLiveData uiChange = new UIChangeLiveData();
    private LifecycleProvider lifecycle;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public void injectLifecycleProvider(LifecycleProvider lifecycle) {
        this.lifecycle = lifecycle;
    }

    public LifecycleProvider getLifecycleProvider() {
        return lifecycle;
    }

    public void showDialog() {
        showDialog("请稍后...");
    }

    public void showDialog(String title) {
        uiChange.showDialogEvent.setValue(title);
    }

    public void dismissDialog() {
        uiChange.dismissDialogEvent.call();
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getApplication(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        uiChange.startActivityEvent.setValue(intent);
    }

    public void finish() {
        uiChange.finishEvent.call();
    }

    /**
     * Called by the screen once it is set up; subclasses subscribe to RxBus here.
     */
    public void registerRxBus() {
    }

    /**
     * Called by the screen when it is destroyed.
     */
    public void removeRxBus() {
    }

    UIChangeLiveData getUC() {
        return uiChange;
    }

    static final class UIChangeLiveData {
        final SingleLiveEvent<String> showDialogEvent = new SingleLiveEvent<>();
        final SingleLiveEvent<Void> dismissDialogEvent = new SingleLiveEvent<>();
        final SingleLiveEvent<Intent> startActivityEvent = new SingleLiveEvent<>();
        final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
    }
}
