/*
 * Shows the selectable car list. setCarsData must hand over the routes before initViewObservable
 * runs, which turns each RoutePrice into a CarItemViewModel with the first one preselected. After
 * that, each ChangeSelectedCarEvent from the bus moves the selection mark to the given index and
 * redraws the list.
 */
package cn.seldarix.passenger.cars.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.seldarix.passenger.BR;
import cn.seldarix.passenger.R;
import cn.seldarix.passenger.cars.entity.ChangeSelectedCarEvent;
import cn.seldarix.passenger.cars.vm.CarItemViewModel;
import cn.seldarix.passenger.cars.vm.CarsListViewModel;
import cn.seldarix.passenger.databinding.FragmentCarsListBinding;
import cn.seldarix.passenger.home.entity.resp.RoutePrice;
import cn.seldarix.passenger.widget.SpacesItemDecoration;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.RxBus;

public class CarsListFragment extends BaseFragment<FragmentCarsListBinding, CarsListViewModel> {


    private Disposable mSubscribe;

    private ArrayList<RoutePrice> carData;

    @Override
    public int initContentView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState ) {
        return R.layout.fragment_cars_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Disposed in onDestroyView, so each created view holds one subscription.
        mSubscribe = RxBus.getDefault().toObservable( ChangeSelectedCarEvent.class ).subscribe( new Consumer<ChangeSelectedCarEvent>() {
            @Override
            public void accept( ChangeSelectedCarEvent changeSelectedCarEvent ) throws Exception {
                int selectedPosition = changeSelectedCarEvent.getSelectedPosition();
                // Example: selectedPosition 2 in a list of 4 sets item 2 true and items 0, 1 and 3
                // false; an index outside the list clears them all.
                for ( int i = 0; i < viewModel.observableList.size(); i++ ) {
                    CarItemViewModel carItemViewModel = viewModel.observableList.get( i );
                    carItemViewModel.isSelected.set( i == selectedPosition );
                }
                // Only the flags changed, not the list itself, so the whole adapter is told to
                // redraw.
                viewModel.adapter.notifyDataSetChanged();
            }
        } );

        binding.rv.addItemDecoration( new SpacesItemDecoration( 0, 0, 12, 12 ) );

        // Cleared first so a rebuilt view does not append a second copy of the items.
        viewModel.observableList.clear();
        for ( int i = 0; i < carData.size(); i++ ) {
            RoutePrice routePrice = carData.get( i );
            // i == 0 preselects the first car, matching the price SelectCarFragment shows before
            // any event.
            viewModel.observableList.add( new CarItemViewModel( viewModel, routePrice, i == 0 ) );
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mSubscribe.dispose();
    }

    public void setCarsData( ArrayList<RoutePrice> carData ) {
        this.carData = carData;
    }
}
