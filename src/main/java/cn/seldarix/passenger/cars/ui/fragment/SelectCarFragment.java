/*
 * Top-level car selection page inside SelectCarActivity. It embeds a CarsListFragment, passes it
 * the activity's route prices, and keeps viewModel.selectedCarPrice on the entry the user picks.
 * Selection flows through the bus: the index in a ChangeSelectedCarEvent is used both here, to
 * pick the price, and in the child list, to move the highlight, so the two stay in step.
 */
package cn.seldarix.passenger.cars.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.seldarix.passenger.BR;
import cn.seldarix.passenger.R;
import cn.seldarix.passenger.cars.entity.ChangeSelectedCarEvent;
import cn.seldarix.passenger.cars.ui.SelectCarActivity;
import cn.seldarix.passenger.cars.vm.SelectCarViewModel;
import cn.seldarix.passenger.databinding.FragmentSelectCarBinding;
import cn.seldarix.passenger.home.entity.deliver.PickUpEntity;
import cn.seldarix.passenger.home.entity.resp.RoutePrice;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.RxBus;

public class SelectCarFragment extends BaseFragment<FragmentSelectCarBinding, SelectCarViewModel> {

    private CarsListFragment carListFragment;
    private Disposable mSubscribe;

    @Override
    public int initContentView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState ) {
        return R.layout.fragment_select_car;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        // The child is added only on a fresh start; after a restore the child FragmentManager
        // brings the fragment back itself, and it is looked up by its tag.
        if ( savedInstanceState == null ) {
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            if ( carListFragment == null ) {
                carListFragment = new CarsListFragment();
            }
            // The tag must match the one used in findFragmentByTag on restore;
            // commitAllowingStateLoss lets the commit go ahead even if state has already been
            // saved.
            ft.replace( R.id.content_car_list, carListFragment, "fragment_car_list" ).commitAllowingStateLoss();
        } else {
            carListFragment = ( CarsListFragment ) getChildFragmentManager().findFragmentByTag( "fragment_car_list" );
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the price subscription made in initData together with the view.
        mSubscribe.dispose();
    }

    @Override
    public void initData() {
        super.initData();
        // Both casts assume the host is SelectCarActivity; any other host throws
        // ClassCastException.
        PickUpEntity data = ( ( SelectCarActivity ) getActivity() ).getData();
        final ArrayList<RoutePrice> carData = ( ( SelectCarActivity ) getActivity() ).getCarData();
        viewModel.pickUpEntity.set( data );
        // Starts on the first route price, which needs carData to hold at least one entry; the
        // child list also preselects index 0.
        viewModel.selectedCarPrice.set( carData.get( 0 ) );
        carListFragment.setCarsData( carData );

        mSubscribe = RxBus.getDefault().toObservable( ChangeSelectedCarEvent.class ).subscribe( new Consumer<ChangeSelectedCarEvent>() {
            @Override
            public void accept( ChangeSelectedCarEvent changeSelectedCarEvent ) throws Exception {
                int selectedPosition = changeSelectedCarEvent.getSelectedPosition();

                // The index must be valid in carData; position 1 picks the second RoutePrice.
                viewModel.selectedCarPrice.set( carData.get( selectedPosition ) );
            }
        } );

    }
}
