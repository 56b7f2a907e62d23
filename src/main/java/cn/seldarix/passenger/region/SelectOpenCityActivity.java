/*
 * Shows the cities returned by OpenCityViewModel in a vertical, divided list and hands the tapped
 * one back through RxBus. The activity fills a shared list from the view model whenever its
 * completion flag flips, then refreshes the adapter. A tap posts a SelectCityEvent and closes the
 * screen.
 */
package cn.seldarix.passenger.region;

import android.databinding.Observable;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.seldarix.passenger.BR;
import cn.seldarix.passenger.R;
import cn.seldarix.passenger.base.BaseActivityWrapper;
import cn.seldarix.passenger.databinding.ActivitySelectOpenCityBinding;
import cn.seldarix.passenger.region.adapter.CityAdapter;
import cn.seldarix.passenger.region.entity.City;
import cn.seldarix.passenger.region.vm.OpenCityViewModel;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.bus.RxBus;

public class SelectOpenCityActivity extends BaseActivityWrapper<ActivitySelectOpenCityBinding, OpenCityViewModel> {
    private CityAdapter mCityAdapter;
    /**
     * The same list instance backs the adapter and is read by the click handler, so an adapter
     * position indexes straight into it.
     */
    List<City> dataSource = new ArrayList<>();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_select_open_city;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mCityAdapter = new CityAdapter(dataSource);
        mCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The pick leaves this screen only through this event; no result intent is set
                // before finishing.
                RxBus.getDefault().post(new SelectCityEvent(dataSource.get(position)));
                SelectOpenCityActivity.this.finish();
            }
        });
        binding.recyclerView.setAdapter(mCityAdapter);
        // Registered before getCities is called so the flip on success is not missed; each flip
        // appends the view model's list, so items from an earlier load stay in place.
        viewModel.uc.completeGetCities.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                dataSource.addAll(viewModel.getCityDataSource());
                mCityAdapter.notifyDataSetChanged();
            }
        });
        viewModel.getCities();

    }

    /**
     * The signature matches a view click handler, so a layout can bind a close button to it; the
     * View argument is ignored.
     */
    public void finish(View v) {
        this.finish();
    }
}
