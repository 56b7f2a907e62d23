/*
 * Empty view model for the order coupon-info fragment; it adds nothing to its base class.
 */
package cn.seldarix.passenger.orders.ui.vm;

import android.app.Application;
import android.support.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class OrderCouponInfoViewModel extends BaseViewModel {
    public OrderCouponInfoViewModel(@NonNull Application application) {
        super(application);
    }

}
