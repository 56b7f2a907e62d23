/*
 * Holds the pages of the order list screen as item view models. Each page is bound to the
 * fragment_orders_list layout through the viewModel binding variable.
 */
package cn.seldarix.passenger.orders.ui.vm;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.support.annotation.NonNull;

import cn.seldarix.passenger.BR;
import cn.seldarix.passenger.R;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 订单列表页面的容器
 */

public class OrderListWrapViewModel extends BaseViewModel {
    public ObservableList<ViewPagerItemViewModel> items = new ObservableArrayList<>();
    public ItemBinding<ViewPagerItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.fragment_orders_list);

    public OrderListWrapViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The list is cleared before it is refilled, so repeated calls leave exactly three pages,
     * numbered 1 to 3 in their text, instead of appending more.
     */
    public void addPage() {
        items.clear();
        for (int i = 1; i <= 3; i++) {
            ViewPagerItemViewModel itemViewModel = new ViewPagerItemViewModel(this, "第" + i + "个页面");
            items.add(itemViewModel);
        }
    }

}
