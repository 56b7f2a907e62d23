/*
 * Empty view model for the order base-info fragment; it adds nothing to its base class.
 */
package cn.seldarix.passenger.orders.ui.vm;

import android.app.Application;
import android.support.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class OrderBaseInfoViewModel extends BaseViewModel {
    public OrderBaseInfoViewModel(@NonNull Application application) {
        super(application);
    }
}
