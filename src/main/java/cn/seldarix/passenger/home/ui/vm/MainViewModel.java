/*
 * A view model with no state of its own; it only passes the application to BaseViewModel.
 */
package cn.seldarix.passenger.home.ui.vm;

import android.app.Application;
import android.support.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class MainViewModel extends BaseViewModel {
    public MainViewModel(@NonNull Application application) {
        super(application);
    }
}
