/*
 * Shows an alphabetically indexed list of airports the user can pick as a drop-off point, with a
 * search overlay on top. initData asks the view model to load airports; when its completion flag
 * changes, the results are appended to mDatas, the same list the adapter holds, and the adapter is
 * refreshed. When the adapter reports it has finished with the list, the entries go to the search
 * fragment and the progress view is hidden. Choosing an airport posts it as a sticky
 * DropOffAirportWrapper on RxBus and closes the screen, and the search overlay is shown when the
 * query has non-blank text.
 */
package cn.seldarix.passenger.airport;

import android.databinding.Observable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import cn.seldarix.passenger.BR;
import cn.seldarix.passenger.R;
import cn.seldarix.passenger.airport.vm.SelectAirportViewModel;
import cn.seldarix.passenger.base.BaseActivityWrapper;
import cn.seldarix.passenger.databinding.ActivitySelectAirportBinding;
import cn.seldarix.passenger.home.entity.DropOffAirportWrapper;
import cn.seldarix.passenger.home.entity.resp.Address;

import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.goldze.mvvmhabit.bus.RxBus;
import me.yokeyword.indexablerv.EntityWrapper;
import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;
import me.yokeyword.indexablerv.SimpleHeaderAdapter;

public class SelectAirportActivity extends BaseActivityWrapper<ActivitySelectAirportBinding, SelectAirportViewModel> {

    /**
     * Shared with the adapter through setDatas, so appending to it and calling
     * notifyDataSetChanged is how loaded airports reach the screen.
     */
    private List<Address> mDatas = new ArrayList<>();
    private AirportAdapter mAdapter;
    private SimpleHeaderAdapter mHotCityAdapter;
    private SearchFragment mSearchFragment;
    private SearchView mSearchView;
    private FrameLayout mProgressBar;

    @Override
    public void initData() {
        super.initData();
        viewModel.airports();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The callback dereferences mAdapter, which is assigned further down in this method. It
        // must fire only after this method returns. A reply without data adds nothing.
        viewModel.uc.completeGetAirports.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                List<Address> airports = viewModel.getAirports();
                if (airports != null) {
                    mDatas.addAll(airports);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        IndexableLayout indexableLayout = binding.indexableLayout;
        mSearchFragment = (SearchFragment) getSupportFragmentManager().findFragmentById(R.id.search_fragment);
        mProgressBar = binding.progress;
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
        // Pinyin is set up with the city dictionary before the adapter gets its data, so the
        // letter grouping of names uses that dictionary.
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(this)));
        indexableLayout.setCompareMode(0);

        mAdapter = new AirportAdapter(this);
        indexableLayout.setAdapter(mAdapter);
        indexableLayout.setOverlayStyle_Center();

        mAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<Address>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, Address entity) {
                // Posted sticky, so a subscriber that registers after this screen has closed still
                // receives the chosen airport.
                RxBus.getDefault().postSticky(new DropOffAirportWrapper(entity));
                finish();
            }
        });
        mAdapter.setOnItemTitleClickListener(new IndexableAdapter.OnItemTitleClickListener() {
            @Override
            public void onItemClick(View v, int currentPosition, String indexTitle) {
            }
        });

        // onFinished runs when the adapter has grouped the list; only then does the search
        // fragment get the same entries and the loading view go away.
        mAdapter.setDatas(mDatas, new IndexableAdapter.IndexCallback<Address>() {
            @Override
            public void onFinished(List<EntityWrapper<Address>> datas) {
                mSearchFragment.bindDatas(mDatas);
                mProgressBar.setVisibility(View.GONE);
            }
        });


        // Needs mSearchFragment, so it must run after the fragment lookup above.
        initSearch();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_select_airport;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    public void update(View view) {
        List<AirportEntity> hotList = new ArrayList<>();
        hotList.add(new AirportEntity("杭州市"));
        hotList.add(new AirportEntity("北京市"));
        hotList.add(new AirportEntity("上海市"));
        hotList.add(new AirportEntity("广州市"));
        mHotCityAdapter.addDatas(hotList);
        Toast.makeText(SelectAirportActivity.this, "更新数据", Toast.LENGTH_SHORT).show();
    }

    /**
     * Makes one AirportEntity per string in the city_array resource, in resource order, with only
     * the name set.
     */
    private List<AirportEntity> initDatas() {
        List<AirportEntity> data = new ArrayList<>();
        List<String> list = Arrays.asList(getResources().getStringArray(R.array.city_array));
        for (String item : list) {
            AirportEntity airportEntity = new AirportEntity();
            airportEntity.setName(item);
            data.add(airportEntity);
        }
        return data;
    }

    private List<AirportEntity> iniyGPSCityDatas() {
        List<AirportEntity> data = new ArrayList<>();
        data.add(new AirportEntity("定位中..."));
        return data;
    }

    private void initSearch() {
        // The search overlay starts hidden; onQueryTextChange shows it once there is input.
        getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();
        mSearchView = binding.searchview;
        binding.searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Trimmed, so a query of only spaces counts as empty: "  " has length 0 after trim
                // and hides the overlay.
                if (newText.trim().length() > 0) {
                    if (mSearchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction().show(mSearchFragment).commit();
                    }
                } else {
                    if (!mSearchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();
                    }
                }
                // The fragment receives every change of text, blank text included.
                mSearchFragment.bindQueryText(newText);
                // Returning false leaves the SearchView's own handling in place.
                return false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search by clearing the query and hiding the overlay; only when
        // the overlay is already hidden does the activity handle back normally.
        if (!mSearchFragment.isHidden()) {
            mSearchView.setQuery(null, false);
            getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();
        } else {
            super.onBackPressed();
        }
    }
}
