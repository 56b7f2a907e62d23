/*
 * A raw BaseFragment subclass that reports 0 both as its layout resource and as its binding
 * variable id, with no other behaviour of its own.
 */
package cn.seldarix.passenger.home.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import me.goldze.mvvmhabit.base.BaseFragment;

public class OrdersFragment extends BaseFragment {


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public int initVariableId() {
        return 0;
    }
}
