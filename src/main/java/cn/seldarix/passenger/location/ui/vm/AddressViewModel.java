/*
 * Runs a keyword place search through the AMap PoiSearch service and exposes the results as a
 * bindable list. Each change to searchContent resets paging and, for a non-empty keyword, calls
 * queryPOIRemote. The asynchronous answer arrives in onPoiSearched, which fills mPois and
 * observableList side by side. Page number, load-more mode and results are shared state: the
 * screen raises the page and sets load-more before asking for the next page. Item rows report
 * picks back through addressIndex and the uc flags, which the screen observes.
 */
package cn.seldarix.passenger.location.ui.vm;

import android.app.Application;
import android.content.Context;
import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.seldarix.passenger.BR;
import cn.seldarix.passenger.R;
import cn.seldarix.passenger.base.BaseApiModel;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class AddressViewModel extends BaseApiModel implements PoiSearch.OnPoiSearchListener {

    private PoiSearch.Query query;
    private PoiSearch poiSearch;

    /**
     * Page number sent with each query, starting at 1 and reset to 1 on every new keyword.
     */
    private int mPageNum = 1;
    private boolean mIsLoadMore = false;
    /**
     * Null until the first result arrives; after that it holds every loaded POI in display order.
     */
    private ArrayList<PoiItem> mPois;

    //默认检索城市
    public ObservableField<String> searchCity = new ObservableField<>("上海市");

    public ObservableField<String> searchContent = new ObservableField<>();

    //监听搜索返回的地址列表角标
    public ObservableField<Integer> addressIndex = new ObservableField<>();

    //搜索地址列表
    public final BindingRecyclerViewAdapter<PoiAddressItemViewModel> adapter =
            new BindingRecyclerViewAdapter<>();

    public UIChangeObservable uc = new UIChangeObservable();

    //给RecyclerView添加ObservableList
    public ObservableList<PoiAddressItemViewModel> observableList = new ObservableArrayList<>();

    /**
     * Every row uses the same layout, bound to the row view model variable.
     */
    public ItemBinding<PoiAddressItemViewModel> itemBinding = ItemBinding.of(
            new OnItemBind<PoiAddressItemViewModel>() {
                @Override public void onItemBind(ItemBinding itemBinding, int position,
                        PoiAddressItemViewModel item) {
                    itemBinding.set(BR.viewModel, R.layout.item_poi_address);
                }
            });

    /**
     * Bound to the close control; it calls the inherited finish.
     */
    public BindingCommand closeOnClickCommand =
            new BindingCommand<>(new BindingAction() {
                @Override public void call() {
                    finish();
                }
            });

    /**
     * Flags the screen listens to. Their values carry no meaning, only their changes do, so
     * writers flip them to the opposite value to make sure a callback fires.
     */
    public class UIChangeObservable {
        //封装一个界面发生改变的观察者
        public ObservableBoolean setAddressResult = new ObservableBoolean(false);
        public ObservableBoolean finishLoadMore = new ObservableBoolean(false);
    }

    public AddressViewModel(@NonNull Application application) {
        super(application);
        searchContent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override public void onPropertyChanged(Observable observable, int i) {
                String searchKey = searchContent.get();
                // Clearing load-more first makes the next result replace the list instead of
                // appending to it; a new keyword starts again at the first page.
                setLoadMore(false);
                setPageNum(1);
                if (!TextUtils.isEmpty(searchKey)) {
                    // An empty keyword resets paging but leaves the current list on screen.
                    queryPOIRemote(application);
                }
            }
        });
    }

    @Override public void onPoiSearched(PoiResult poiResult, int i) {
        // A failed search (any code but 1000) carries no result: it counts as an empty page.
        ArrayList<PoiItem> pois = i == 1000 ? poiResult.getPois() : null;
        // Starts a fresh list on a new search, or when no page has arrived yet, whatever came back.
        if (!isLoadMore() || mPois == null) {
            //如果不是加载更多
            observableList.clear();
            mPois = new ArrayList<>();
        }
        if (isLoadMore()) {
            //上拉加载更多
            uc.finishLoadMore.set(!uc.finishLoadMore.get());
        }
        // A null or empty page adds no rows.
        if ((pois != null) && (pois.size() > 0)) {
            //mPois 与 observableList 保持相同下标
            mPois.addAll(pois);
            for (PoiItem poiItem : pois) {
                // With page size 20, page 2 adds rows 20 to 39, which match mPois entries 20 to
                // 39.
                observableList.add(new PoiAddressItemViewModel(this, poiItem));
            }
        }
    }

    public int getPageNum() {
        return mPageNum;
    }

    public void setPageNum(int pageNum) {
        mPageNum = pageNum;
    }

    public boolean isLoadMore() {
        return mIsLoadMore;
    }

    public void setLoadMore(boolean loadMore) {
        mIsLoadMore = loadMore;
    }

    /**
     * Left empty: this class only starts keyword searches, whose results come to onPoiSearched.
     */
    @Override public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    //检索POI
    public void queryPOIRemote(@NonNull Context context) {
        // The type text is empty, and the keyword and city come from the bound fields. Each call
        // replaces the previous query and search object.
        query = new PoiSearch.Query(searchContent.get(), "", searchCity.get());
        query.setPageSize(20);
        query.setPageNum(mPageNum);
        poiSearch = new PoiSearch(context, query);
        poiSearch.setOnPoiSearchListener(this);
        // Returns at once; the result comes back through onPoiSearched.
        poiSearch.searchPOIAsyn();
    }

    public ArrayList<PoiItem> getPois() {
        return mPois;
    }
}
