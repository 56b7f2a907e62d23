/*
 * Ties the day-rent screen to DayRentViewModel. Three RxBus subscriptions copy an address, city or
 * date picked on other screens into the view model's observable fields. Property callbacks on the
 * view model's uc flags open the date dialog or show an error tip. The subscriptions are made in
 * initViewObservable and disposed in onDestroyView, so disposing relies on initViewObservable
 * having run first. The date arrives as text in the format pattern and is stored both as received
 * and rewritten in the format1 pattern.
 */
package cn.seldarix.passenger.dayrent.ui;

import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.seldarix.passenger.R;
import cn.seldarix.passenger.databinding.FragmentDayRentBinding;
import cn.seldarix.passenger.dayrent.entity.DayRentAddressWrapper;
import cn.seldarix.passenger.dayrent.entity.SelectDateEvent;
import cn.seldarix.passenger.dayrent.vm.DayRentViewModel;
import cn.seldarix.passenger.region.SelectCityEvent;
import cn.seldarix.passenger.utils.AlertsUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.RxBus;

public class DayRentFragment extends BaseFragment<FragmentDayRentBinding, DayRentViewModel> {
    /**
     * Created on the first date click and then kept, so later clicks show the same dialog instance
     * again.
     */
    private SelectDateDialogFragment dialogFragment;
    /**
     * Matches the text SelectDateDialogFragment posts; it is only used for parsing.
     */
    DateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
    /**
     * Output pattern for departure_time_format. The parsed text has no time of day, so the
     * formatted result ends in 00:00.
     */
    DateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private Disposable mSubscribe, mSubscribe1, mSubscribe2;

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        mSubscribe = RxBus.getDefault().toObservable(DayRentAddressWrapper.class)
                .subscribe(new Consumer<DayRentAddressWrapper>() {
                    @Override
                    public void accept(DayRentAddressWrapper dayRentAddressWrapper) throws Exception {
                        viewModel.departure_address.set(dayRentAddressWrapper.getPoiItem());
                    }
                });
        mSubscribe2 = RxBus.getDefault().toObservable(SelectCityEvent.class)
                .subscribe(new Consumer<SelectCityEvent>() {
                    @Override
                    public void accept(SelectCityEvent selectCityEvent) throws Exception {
                        // A new city clears the address, because an address picked in the old city
                        // no longer fits; getPrice then stops and asks for a new one.
                        viewModel.departureCity.set(selectCityEvent.getCity());
                        viewModel.departure_city_name.set(selectCityEvent.getCity().getName());
                        viewModel.departure_address.set(null);
                    }
                });
        mSubscribe1 = RxBus.getDefault().toObservable(SelectDateEvent.class)
                .subscribe(new Consumer<SelectDateEvent>() {
                    @Override
                    public void accept(SelectDateEvent s) throws Exception {
                        viewModel.departure_time.set(s.getDate());
                        // Example: text in the form yyyy年MM月dd日 parses to midnight of that day, so
                        // the stored value becomes yyyy-MM-dd 00:00. Text that does not match the
                        // pattern makes parse throw inside this consumer.
                        String formatted = format1.format(format.parse(s.getDate()));
                        viewModel.departure_time_format.set(formatted);

                    }
                });

        // The view model flips this flag on every click, so each click changes the value and fires
        // this callback; the value itself is never read.
        viewModel.uc.clickDateObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (dialogFragment == null) {
                    dialogFragment = new SelectDateDialogFragment();

                }
                dialogFragment.show(getChildFragmentManager(), "dialog_select_date");
            }
        });

        viewModel.uc.emptyDayRentDepartureObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Fired when getPrice finds no departure address.
                AlertsUtils.showTips(getActivity(), getActivity().getResources().getString(R.string.error_empty_day_rent_departure));

            }
        });
        viewModel.uc.emptyDepartureTimeObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Fired when getPrice has an address but no departure time yet.
                AlertsUtils.showTips(getActivity(), getActivity().getResources().getString(R.string.error_empty_day_rent_departure_time));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // All three subscriptions are assigned in initViewObservable; disposing them here stops
        // bus events from writing into the view model once the view is gone.
        mSubscribe.dispose();
        mSubscribe1.dispose();
        mSubscribe2.dispose();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_day_rent;
    }

    @Override
    public int initVariableId() {
        // 布局中ViewModel变量的BR id
        return 4;
    }
}
