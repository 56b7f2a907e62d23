/*
 * Screen where the user searches for a place and picks one result. initData gives the view model
 * its city and keeps the search type from the intent. initViewObservable then wires three links: a
 * pick in the view model posts a wrapped PoiItem on RxBus and closes the screen, a finished page
 * stops the load-more spinner, and pulling up asks for the next page. The view model owns the
 * results, and this class only reacts to its flags.
 */
package cn.seldarix.passenger.location.ui;

import android.databinding.Observable;
import android.os.Bundle;

import cn.seldarix.passenger.BR;
import cn.seldarix.passenger.R;
import cn.seldarix.passenger.databinding.ActivitySearchAddressBinding;
import cn.seldarix.passenger.dayrent.entity.DayRentAddressWrapper;
import cn.seldarix.passenger.home.entity.DropOffAddressWrapper;
import cn.seldarix.passenger.home.entity.PickUpAddressWrapper;
import cn.seldarix.passenger.location.ui.vm.AddressViewModel;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.services.core.PoiItem;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.bus.RxBus;

@Route(path = "/location/search")
public class SearchAddressActivity
        extends BaseActivity<ActivitySearchAddressBinding, AddressViewModel> {

    /**
     * Chooses which wrapper a picked result is posted as; it is read from the intent and is 0 when
     * the extra is absent.
     */
    private int searchType;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search_address;
    }

    @Override public int initVariableId() {
        return BR.viewModel;
    }

    @Override public void initData() {
        super.initData();
        // Replaces the default city, so every later query, typed or paged, searches in the city
        // the caller passed.
        viewModel.searchCity.set(getIntent().getStringExtra("KEY_SEARCH_CITY"));
        searchType = getIntent().getIntExtra("KEY_SEARCH_TYPE", 0);
    }

    @Override public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.setAddressResult.addOnPropertyChangedCallback(
                new Observable.OnPropertyChangedCallback() {
                    @Override public void onPropertyChanged(Observable observable, int i) {
                        // addressIndex is a position in the displayed list; it also indexes the
                        // POI list because both grow in the same order.
                        PoiItem poiItem = viewModel.getPois().get(viewModel.addressIndex.get());
                        if (searchType == 0) {
                            RxBus.getDefault().post(new PickUpAddressWrapper(poiItem));
                        } else if (searchType == 1) {
                            RxBus.getDefault().post(new DropOffAddressWrapper(poiItem));
                        } else {
                            RxBus.getDefault().post(new DayRentAddressWrapper(poiItem));
                        }
                        finish();
                    }
                });

        viewModel.uc.finishLoadMore.addOnPropertyChangedCallback(
                new Observable.OnPropertyChangedCallback() {
                    @Override public void onPropertyChanged(Observable observable, int i) {
                        binding.refreshLayout.finishLoadMore();
                    }
                });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override public void onLoadMore(RefreshLayout refreshLayout) {
                // Raise the page and set load-more before querying, so the result is appended
                // instead of replacing the list.
                viewModel.setPageNum(viewModel.getPageNum() + 1);
                viewModel.setLoadMore(true);
                viewModel.queryPOIRemote(SearchAddressActivity.this);
            }
        });
    }
}
