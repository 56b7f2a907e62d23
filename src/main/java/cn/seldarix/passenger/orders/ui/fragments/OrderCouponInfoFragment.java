/*
 * Declares the order coupon-info screen as a data-binding fragment. The base fragment inflates
 * fragment_order_coupon_info and binds an OrderCouponInfoViewModel to the layout's viewModel
 * variable. The layout holds all the content, and this class only supplies those two ids.
 */
package cn.seldarix.passenger.orders.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.seldarix.passenger.BR;
import cn.seldarix.passenger.R;
import cn.seldarix.passenger.databinding.FragmentOrderCouponInfoBinding;
import cn.seldarix.passenger.orders.ui.vm.OrderCouponInfoViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

public class OrderCouponInfoFragment extends BaseFragment<FragmentOrderCouponInfoBinding, OrderCouponInfoViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_order_coupon_info;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
