/*
 * Drives the airport drop-off form. It copies the destination airport and departure address posted
 * on RxBus into the view model, and it turns the view model's flags into a date-time picker or a
 * tip dialog. Both bus subscriptions start in initViewObservable and end in onDestroyView. The
 * picker is built on the first date click from the view model's three parallel lists of day, hour
 * and minute entries. Confirming a choice writes the time to departure_time as raw label text and
 * to departure_time_format as yyyy-MM-dd HH:mm.
 */
package cn.seldarix.passenger.home.ui.fragments.airport;

import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.seldarix.passenger.BR;
import cn.seldarix.passenger.R;
import cn.seldarix.passenger.base.BaseFragmentWrapper;
import cn.seldarix.passenger.databinding.FragmentAirportDropOffBinding;
import cn.seldarix.passenger.home.entity.DropOffAddressWrapper;
import cn.seldarix.passenger.home.entity.DropOffAirportWrapper;
import cn.seldarix.passenger.home.ui.vm.airport.DropOffViewModel;
import cn.seldarix.passenger.location.entity.DateTimeBean;
import cn.seldarix.passenger.utils.AlertsUtils;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import me.goldze.mvvmhabit.bus.RxBus;

/**
 * 送机
 *
 */
public class DropOffFragment extends BaseFragmentWrapper<FragmentAirportDropOffBinding, DropOffViewModel> {


    private Disposable mSubscribe;
    private Disposable mSubscribe1;
    /**
     * format reads the picker's labels once the year is put in front, and format1 writes the
     * normalised form. Both use the device's default locale and time zone.
     */
    DateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH点mm分");
    DateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Each DropOffAirportWrapper posted on the default bus while this subscription is live
        // replaces destination_airport, so only the latest one is kept.
        mSubscribe = RxBus.getDefault().toObservable(DropOffAirportWrapper.class).subscribe(new Consumer<DropOffAirportWrapper>() {
            @Override
            public void accept(DropOffAirportWrapper dropOffAirportWrapper) throws Exception {
                viewModel.destination_airport.set(dropOffAirportWrapper);
            }
        });
        // Only the wrapper's PoiItem is kept, and it becomes the departure point.
        mSubscribe1 = RxBus.getDefault().toObservable(DropOffAddressWrapper.class).subscribe(new Consumer<DropOffAddressWrapper>() {
            @Override
            public void accept(DropOffAddressWrapper dropOffAddressWrapper) throws Exception {
                viewModel.departure.set(dropOffAddressWrapper.getPoiItem());
            }
        });
        // Runs on any change of clickDateObservable, whatever its new value. The picker is built
        // only on the first call and is shown again on later calls.
        viewModel.uc.clickDateObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (pvCustomOptions == null) {
                    //条件选择器
                    pvCustomOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {

                            // The three indices address the parallel lists: options1 picks the
                            // day, options2 the hour within that day, and options3 the minute
                            // within that hour.
                            String day = viewModel.options1Items.get(options1).getDateTimeStr();
                            String hour = viewModel.options2Items.get(options1).get(options2).getDateTimeStr();
                            String minute = viewModel.options3Items.get(options1).get(options2).get(options3).getDateTimeStr();
                            Date date = null;
                            try {
                                // Picker entries carry no year, so the picked day's own (today
                                // plus options1 days, as the wheel was built; from 23:50 it
                                // starts tomorrow) is added to make the string match the pattern.
                                Calendar picked = Calendar.getInstance();
                                picked.add(Calendar.MINUTE, 10);
                                picked.add(Calendar.DATE, options1);
                                // The labels join in the pattern's order, for example year + 年 +
                                // day label + space + 14点 + 20分. If the text does not match,
                                // control goes to the catch below and departure_time_format keeps
                                // its earlier value.
                                date = format.parse(picked.get(Calendar.YEAR) + "年" + day + " " + hour + minute);
                                String formatted = format1.format(date);
                                viewModel.departure_time_format.set(formatted);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            // This is set outside the try, so the raw label text is stored even
                            // when parsing failed.
                            viewModel.departure_time.set(day + hour + minute);
                            System.out.println(day + hour + minute);
                        }
                    }).setLayoutRes(R.layout.pickerview_date_time, new CustomListener() {

                        @Override
                        public void customLayout(View v) {
                            // Closing only dismisses the picker. No selection reaches the
                            // listener, so both time fields keep their earlier values.
                            v.findViewById(R.id.closePicker).setOnClickListener(new View.OnClickListener() {
                                public void onClick(View view) {
                                    if (pvCustomOptions != null && pvCustomOptions.isShowing()) {
                                        pvCustomOptions.dismiss();
                                    }
                                }
                            });
                            v.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                                public void onClick(View view) {
                                    // returnData hands the current wheel positions to the
                                    // OnOptionsSelectListener above, which fills in the time
                                    // fields.
                                    if (pvCustomOptions != null && pvCustomOptions.isShowing()) {
                                        pvCustomOptions.dismiss();
                                        pvCustomOptions.returnData();
                                    }
                                }
                            });
                        }
                    })
                            .setOutSideCancelable(false)
                            .build();
                    // The data is bound once, when the picker is built, from the view model's
                    // lists.
                    pvCustomOptions.setPicker(viewModel.options1Items, viewModel.options2Items, viewModel.options3Items);//添加数据源.
                }
                pvCustomOptions.show();
            }
        });
        viewModel.uc.emptyDropOffAirportObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                // Fires on any change of the flag, whatever its value, and shows the empty-airport
                // message.
                AlertsUtils.showTips(getActivity(), getResources().getString(R.string.error_empty_drop_off_airport));
            }
        });
        viewModel.uc.emptyDropOffDepartureObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                AlertsUtils.showTips(getActivity(), getResources().getString(R.string.error_empty_drop_off_departure));

            }
        });
        viewModel.uc.emptyDepartureTimeObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                AlertsUtils.showTips(getActivity(), getResources().getString(R.string.error_empty_drop_off_departure_time));

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing both subscriptions stops bus events from updating the view model after the
        // view is destroyed.
        mSubscribe.dispose();
        mSubscribe1.dispose();
    }

    /**
     * Null until the first date click. It is built there and reused afterwards.
     */
    private OptionsPickerView<DateTimeBean> pvCustomOptions;


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_airport_drop_off;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


}
