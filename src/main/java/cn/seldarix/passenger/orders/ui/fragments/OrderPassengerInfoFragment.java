/*
 * Collects the passenger details for a new order from a data-bound form. The contact, phone,
 * region code, placard name and note come from the view model's observable fields, and the adult
 * count comes from a counter widget in the layout. The owner calls setCarLimit to set up that
 * counter and setType to reveal the placard section. It then reads everything back as one
 * PassengerOrderInfo through getPassengerInfo.
 */
package cn.seldarix.passenger.orders.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.seldarix.passenger.BR;
import cn.seldarix.passenger.R;
import cn.seldarix.passenger.databinding.FragmentOrderPassengerInfoBinding;
import cn.seldarix.passenger.orders.ui.vm.OrderPassengerInfoViewModel;
import cn.seldarix.passenger.user.entity.PassengerOrderInfo;
import cn.seldarix.passenger.widget.CountableLayout;

import me.goldze.mvvmhabit.base.BaseFragment;

public class OrderPassengerInfoFragment extends BaseFragment<FragmentOrderPassengerInfoBinding, OrderPassengerInfoViewModel> {

    private CountableLayout.Builder adultBuilder, childBuilder;

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_order_passenger_info;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    public PassengerOrderInfo getPassengerInfo() {
        String contact = viewModel.contact.get();
        // Region code and number are joined with no separator. For example, "86" and "1380000"
        // give "861380000"; with no number the phone stays empty.
        String phone = TextUtils.isEmpty(viewModel.phone.get()) ? null : viewModel.regionCode.get() + viewModel.phone.get();
        String placard_name = viewModel.placard_name.get();
        String note = viewModel.note.get();
        // Reads the counter that setCarLimit configured; only the adult count goes into the
        // result.
        int adultPassengerNum = binding.adultCountableLayout.getCurrentQuantity();
        return new PassengerOrderInfo(contact, phone, placard_name, adultPassengerNum, note);
    }

    public void setCarLimit(int passenger_limit) {
        // The counter runs from 1 up to one below the limit and starts at 1, so a limit of 5
        // allows 1 to 4 adults.
        adultBuilder = new CountableLayout.Builder().setMaxCount(passenger_limit - 1).setMinCount(1).setInitCount(1).build(binding.adultCountableLayout);
    }

    public void setType(int type) {
        // Only type 1 shows the placard section; any other type leaves its visibility as the
        // layout set it.
        if (type == 1) {
            binding.placardContainer.setVisibility(View.VISIBLE);
        }
    }
}
