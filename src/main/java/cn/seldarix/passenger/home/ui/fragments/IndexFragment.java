/*
 * Hosts the home screen's three child screens in one container and shows exactly the one chosen by
 * the view model's mCurrentFrag. A change notification on uc.switchFragment makes the fragment
 * reread that index and switch. Children are added lazily on first show and afterwards only shown
 * or hidden, so each keeps its state across switches.
 */
package cn.seldarix.passenger.home.ui.fragments;

import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.seldarix.passenger.BR;
import cn.seldarix.passenger.R;
import cn.seldarix.passenger.databinding.FragmentIndexBinding;
import cn.seldarix.passenger.dayrent.ui.DayRentFragment;
import cn.seldarix.passenger.home.ui.fragments.airport.DropOffFragment;
import cn.seldarix.passenger.home.ui.fragments.airport.PickUpFragment;
import cn.seldarix.passenger.home.ui.vm.HomeViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * 首页：顶部切换接机、送机、包车
 */
public class IndexFragment extends BaseFragment<FragmentIndexBinding, HomeViewModel> {

    /**
     * Index 0 is pick-up, 1 drop-off, 2 day rent; mCurrentFrag picks by this order. The instances
     * are built once per IndexFragment and reused across every switch.
     */
    private Fragment[] fragments = {new PickUpFragment(), new DropOffFragment(), new DayRentFragment()};

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_index;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Reacts to each change notification of switchFragment by rereading mCurrentFrag; the
        // flag's own value is never used.
        viewModel.uc.switchFragment.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showFragment(viewModel.mCurrentFrag.get());
            }
        });
        // Shows the initial child at once, because the callback only fires on later changes.
        showFragment(viewModel.mCurrentFrag.get());
    }

    /**
     * In one transaction: adds the chosen child on first use, shows it, and hides every other
     * child already added. Hidden children stay attached with their views and state. An index
     * outside 0 to 2 hides all of them.
     */
    private void showFragment(int index) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                if (!fragments[i].isAdded()) {
                    transaction.add(R.id.container, fragments[i]);
                }
                transaction.show(fragments[i]);
            } else if (fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commit();
    }
}
