/*
 * Wires the airport pick-up form to the app's event bus and its validation flags. A flight result
 * posted on RxBus is handed to viewModel.getAddress, and a posted PickUpAddressWrapper supplies
 * the destination PoiItem. Each of the view model's validation flags shows a tip dialog with a
 * string resource whenever it changes. Both bus subscriptions are made in initViewObservable and
 * disposed in onDestroyView, so events reach the view model only while the view exists.
 */
package cn.seldarix.passenger.home.ui.fragments.airport;

import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.seldarix.passenger.BR;
import cn.seldarix.passenger.R;
import cn.seldarix.passenger.base.BaseFragmentWrapper;
import cn.seldarix.passenger.databinding.FragmentAirportPickUpBinding;
import cn.seldarix.passenger.flight.entity.FlightResponse;
import cn.seldarix.passenger.home.entity.PickUpAddressWrapper;
import cn.seldarix.passenger.home.ui.vm.airport.PickUpViewModel;
import cn.seldarix.passenger.utils.AlertsUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;

import me.goldze.mvvmhabit.bus.RxBus;

/**
 * 接机
 */
public class PickUpFragment extends BaseFragmentWrapper<FragmentAirportPickUpBinding, PickUpViewModel> {

    private SimpleDateFormat format;
    private SimpleDateFormat format1;

    private Disposable mSubscribe;
    private Disposable mSubscribe1;

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Every posted object of this nested flight result type is passed unchanged to getAddress.
        mSubscribe = RxBus.getDefault().toObservable(FlightResponse.ResultBeanX.OutputBean.ResultBean.class).subscribe(new Consumer<FlightResponse.ResultBeanX.OutputBean.ResultBean>() {
            @Override
            public void accept(FlightResponse.ResultBeanX.OutputBean.ResultBean resultBean) throws Exception {
                viewModel.getAddress(resultBean);
            }
        });
        mSubscribe1 = RxBus.getDefault().toObservable(PickUpAddressWrapper.class).subscribe(new Consumer<PickUpAddressWrapper>() {
            @Override
            public void accept(PickUpAddressWrapper pickUpAddressWrapper) throws Exception {
                // Only the PoiItem is kept, and it replaces any earlier destination.
                viewModel.destinationObj.set(pickUpAddressWrapper.getPoiItem());
            }
        });

        // These callbacks fire on any change of the flag, whatever its value, and read the message
        // from the activity's resources.
        this.viewModel.uc.emptyPickUpAirportObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                AlertsUtils.showTips(getActivity(), getActivity().getResources().getString(R.string.error_empty_pick_up_airport));
            }
        });
        this.viewModel.uc.invalidAirportObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                AlertsUtils.showTips(getActivity(), getActivity().getResources().getString(R.string.error_invalid_airport));
            }
        });
        this.viewModel.uc.emptyPickUpDestinationObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                AlertsUtils.showTips(getActivity(), getActivity().getResources().getString(R.string.error_empty_pick_up_destination));
            }
        });
        // Shows the same empty-pick-up-airport message as emptyPickUpAirportObservable.
        this.viewModel.uc.typeFlightNumberFirst.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                AlertsUtils.showTips(getActivity(), getActivity().getResources().getString(R.string.error_empty_pick_up_airport));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops both bus subscriptions so that later posts no longer reach this view model.
        mSubscribe.dispose();
        mSubscribe1.dispose();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_airport_pick_up;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

}
