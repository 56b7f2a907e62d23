/*
 * Hosts the flight search form, binding fragment_select_flight to SelectFlightViewModel under
 * BR.viewModel, and reacts to four view model observables. A date click opens a picker, and
 * picking a date stores it and asks the view model to look up the entered flight number on that
 * date. A completed lookup opens a dialog listing the results, while error and empty lookups show
 * tips. The date field links the two steps: the picker writes it and the result dialog reads it.
 */
package cn.seldarix.passenger.flight.ui;

import android.databinding.Observable;
import android.os.Bundle;
import android.view.View;

import cn.seldarix.passenger.BR;
import cn.seldarix.passenger.R;
import cn.seldarix.passenger.base.BaseActivityWrapper;
import cn.seldarix.passenger.databinding.FragmentSelectFlightBinding;
import cn.seldarix.passenger.flight.entity.FlightDateBean;
import cn.seldarix.passenger.flight.ui.fragments.FlightNumberListDialogFragment;
import cn.seldarix.passenger.flight.vm.SelectFlightViewModel;
import cn.seldarix.passenger.utils.AlertsUtils;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * 选择航班：输入航班号，选择日期后查询，在列表中选中航班
 */
public class SelectFlightActivity extends BaseActivityWrapper<FragmentSelectFlightBinding, SelectFlightViewModel> {

    /**
     * Built on the first date click and kept, so later clicks only show it again.
     */
    private OptionsPickerView<FlightDateBean> pvDate;
    /**
     * Text of the last picked date option, read when the result dialog opens; it is null until a
     * date is picked.
     */
    private String date;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.fragment_select_flight;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.clickDateSelectObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Building happens once, here, so setPicker is given options1Items only at the
                // first click.
                if (pvDate == null) {
                    pvDate = new OptionsPickerBuilder(SelectFlightActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // options1 is an index into options1Items, the same list passed to
                            // setPicker, so it maps back to the chosen FlightDateBean.
                            date = viewModel.options1Items.get(options1).getPickerViewText();
                            // Reads the flight number in the form at the moment of picking, not
                            // when the picker was built.
                            viewModel.flight(viewModel.flightNum.get(), date);
                        }
                    }).setLayoutRes(R.layout.pickerview_date_time, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            v.findViewById(R.id.closePicker).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Closing without returnData means onOptionsSelect is not
                                    // called and no lookup starts.
                                    pvDate.dismiss();
                                }
                            });
                            v.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // returnData hands the current selection to onOptionsSelect,
                                    // which stores the date and starts the lookup.
                                    pvDate.dismiss();
                                    pvDate.returnData();
                                }
                            });
                        }
                    }).build();
                    pvDate.setPicker(viewModel.options1Items);
                }
                pvDate.show();
            }
        });
        viewModel.uc.completeGetFlight.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // A new dialog on each completion, given the results, the current flight number
                // and the last picked date.
                FlightNumberListDialogFragment dialog = new FlightNumberListDialogFragment();
                dialog.setData(viewModel.getFlightNumberResults());
                dialog.setBaseData(viewModel.flightNum.get(), date);
                dialog.show(getSupportFragmentManager(), "flight_list");
            }
        });
        viewModel.uc.errorGetFlight.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                AlertsUtils.showTips(SelectFlightActivity.this, getString(R.string.error_invalid_airport));
            }
        });
        viewModel.uc.emptyGetFlight.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only a tip is shown here, and no dialog is opened from this callback.
                AlertsUtils.showTips(SelectFlightActivity.this, getString(R.string.error_empty_flight));
            }
        });
    }
}
