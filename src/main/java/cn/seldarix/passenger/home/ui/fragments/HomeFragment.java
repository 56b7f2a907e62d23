/*
 * Turns HomeViewModel's UI signals into Android actions. Each change of the departure or
 * destination observable opens SearchAddressActivity for a result, with a request code that
 * onActivityResult later uses to put the returned PoiItem into the matching view-model field. A
 * date click shows a three-level day, hour and minute picker, built on first use from the view
 * model's option lists, and the chosen values are joined into departure_time.
 */
package cn.seldarix.passenger.home.ui.fragments;

import android.content.Intent;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.seldarix.passenger.BR;
import cn.seldarix.passenger.R;
import cn.seldarix.passenger.databinding.FragmentHomeBinding;
import cn.seldarix.passenger.home.ui.vm.HomeViewModel;
import cn.seldarix.passenger.location.entity.DateTimeBean;
import cn.seldarix.passenger.location.ui.SearchAddressActivity;

import com.amap.api.services.core.PoiItem;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import me.goldze.mvvmhabit.base.BaseFragment;

public class HomeFragment extends BaseFragment<FragmentHomeBinding, HomeViewModel> {
    /**
     * Each request code is sent both as the KEY_SEARCH_TYPE extra and as the
     * startActivityForResult code, so the search screen knows what it is looking for and
     * onActivityResult knows where the answer goes.
     */
    public static final int REQUEST_CODE_GET_DESTINATION_ADDRESS = 0x178;
    public static final int REQUEST_CODE_GET_DEPARTURE_ADDRESS = 0x3be;
    /**
     * Only this result code counts as success; any other code, including a plain back press, is
     * ignored by onActivityResult.
     */
    public static final int RESULT_CODE_GET_ADDRESS_OK = 0x203;
    private static final int DATE_RANGE = 20;

    /**
     * Built on the first date click and reused afterwards, so the listeners and option lists are
     * set only once.
     */
    private OptionsPickerView<DateTimeBean> pvCustomOptions;


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_home;
    }

    @Override
    public int initVariableId() {
        // Binds the view model to the layout variable named viewModel.
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();


    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Fires on every property change of the observable, so each signal from the view model
        // opens a new search screen.
        viewModel.uc.searchDepartureObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Intent intent = new Intent(getActivity(), SearchAddressActivity.class);
                intent.putExtra("KEY_SEARCH_TYPE", REQUEST_CODE_GET_DEPARTURE_ADDRESS);
                startActivityForResult(intent, REQUEST_CODE_GET_DEPARTURE_ADDRESS);
            }
        });
        viewModel.uc.searchDestinationObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Intent intent = new Intent(getActivity(), SearchAddressActivity.class);
                intent.putExtra("KEY_SEARCH_TYPE", REQUEST_CODE_GET_DESTINATION_ADDRESS);
                startActivityForResult(intent, REQUEST_CODE_GET_DESTINATION_ADDRESS);
            }
        });
        viewModel.uc.clickDateObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (pvCustomOptions == null) {
                    pvCustomOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // The nested lists are indexed by every earlier choice; e.g.
                            // selections (1, 3, 0) read options1Items[1], options2Items[1][3] and
                            // options3Items[1][3][0], and the three strings are joined with no
                            // separator.
                            String day = viewModel.options1Items.get(options1).getDateTimeStr();
                            String hour = viewModel.options2Items.get(options1).get(options2).getDateTimeStr();
                            String minute = viewModel.options3Items.get(options1).get(options2).get(options3).getDateTimeStr();
                            viewModel.departure_time.set(day + hour + minute);
                            System.out.println(day + hour + minute);
                        }
                    })
                            .setLayoutRes(R.layout.pickerview_date_time, new CustomListener() {

                                @Override
                                public void customLayout(View v) {
                                    v.findViewById(R.id.closePicker).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Guards let a second tap, or a tap after dismissal,
                                            // do nothing.
                                            if (pvCustomOptions != null && pvCustomOptions.isShowing()) {
                                                pvCustomOptions.dismiss();
                                            }
                                        }
                                    });
                                    v.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (pvCustomOptions != null && pvCustomOptions.isShowing()) {
                                                pvCustomOptions.dismiss();
                                                // returnData passes the current wheel positions to
                                                // the select listener above, which writes
                                                // departure_time; without it confirm would only
                                                // close the picker.
                                                pvCustomOptions.returnData();
                                            }
                                        }
                                    });
                                }
                            })
                            .setOutSideCancelable(false)
                            .build();
                    // The picker receives the view model's three lists as they are at this first
                    // build.
                    pvCustomOptions.setPicker(viewModel.options1Items, viewModel.options2Items, viewModel.options3Items);
                }
                pvCustomOptions.show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CODE_GET_ADDRESS_OK) {
            switch (requestCode) {
                case HomeFragment.REQUEST_CODE_GET_DEPARTURE_ADDRESS:
                    // Expects the search screen to return an Intent with extras holding a PoiItem
                    // under KEY_ADDRESS; the object is cast without a check.
                    PoiItem departurePoiItem = (PoiItem) data.getExtras().get("KEY_ADDRESS");
                    viewModel.departureObj.set(departurePoiItem);
                    break;
                case HomeFragment.REQUEST_CODE_GET_DESTINATION_ADDRESS:
                    PoiItem destinationPoiItem = (PoiItem) data.getExtras().get("KEY_ADDRESS");
                    viewModel.destinationObj.set(destinationPoiItem);
                    break;
            }
        }
    }

}
