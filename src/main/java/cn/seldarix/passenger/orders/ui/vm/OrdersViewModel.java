/*
 * Loads a page of the current user's orders and signals the outcome to the list screen through two
 * toggled flags. orders() reads the saved user and sends the user id and the current page as JSON.
 * On success it stores the returned list in mData and then flips completeGetOrders; on failure it
 * flips errorGetOrders. The result is exposed only through getData(), and this class never fills
 * observableList. page and isLoadMore are plain state that is set and read from outside.
 */
package cn.seldarix.passenger.orders.ui.vm;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableList;
import android.support.annotation.NonNull;

import cn.seldarix.passenger.BR;
import cn.seldarix.passenger.R;
import cn.seldarix.passenger.base.BaseApiModel;
import cn.seldarix.passenger.base.BaseResponse;
import cn.seldarix.passenger.orders.service.entity.OrdersList;
import cn.seldarix.passenger.orders.service.entity.req.GetOrders;
import cn.seldarix.passenger.restful.ExceptionHandle;
import cn.seldarix.passenger.restful.MySubscriber;
import cn.seldarix.passenger.user.entity.UserInfoEntity;

import com.google.gson.Gson;

import io.paperdb.Paper;
import io.reactivex.Observable;

import java.util.List;

import me.goldze.mvvmhabit.utils.RxUtils;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class OrdersViewModel extends BaseApiModel {
    //给RecyclerView添加ObservableList
    public ObservableList<OrderItemViewModel> observableList = new ObservableArrayList<>();
    //给RecyclerView添加ItemBinding
    public ItemBinding<OrderItemViewModel> itemBinding = ItemBinding.of(new OnItemBind<OrderItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, OrderItemViewModel item) {
            itemBinding.set(BR.viewModel, R.layout.item_order);
        }
    });

    /**
     * Starts at 1; the list fragment sets it through the setter and orders() sends it.
     */
    private int page = 1;

    //封装一个界面发生改变的观察者
    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * Holds the list from the most recent successful response and is replaced on each success. It
     * stays null until the first success.
     */
    private List<OrdersList> mData;
    /**
     * The flag is only stored here; no method in this class reads it.
     */
    private boolean isLoadMore = false;
    public final BindingRecyclerViewAdapter<OrderItemViewModel> adapter = new BindingRecyclerViewAdapter<>();

    public boolean isLoadMore() {
        return isLoadMore;
    }

    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }

    public List<OrdersList> getData() {
        return mData;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Only a change in these flags matters, not their value. Each one is flipped rather than set
     * to true, because ObservableBoolean notifies only on a real change.
     */
    public class UIChangeObservable {
        //请求订单列表
        public ObservableBoolean completeGetOrders = new ObservableBoolean(false);
        //请求订单列表失败
        public ObservableBoolean errorGetOrders = new ObservableBoolean(false);
    }

    public OrdersViewModel(@NonNull Application application) {
        super(application);
    }

    //状态
    public void orders(int status) {
        GetOrders getOrders = new GetOrders();
        // USER_INFO is read from Paper storage. If no user is saved, the request goes out without
        // an upid.
        UserInfoEntity user = Paper.book().read("USER_INFO");
        if (user != null)
            getOrders.setUpid(user.getUpid());
        // Sends whichever page was set last, 1 by default. This method never advances the page
        // itself.
        getOrders.setPage(page);
        Observable<BaseResponse<List<OrdersList>>> observable = mOrderService.orders(new Gson().toJson(getOrders));
        observable.compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new MySubscriber<BaseResponse<List<OrdersList>>>(getApplication()) {
                    @Override
                    protected void onSuccess(BaseResponse<List<OrdersList>> data) {
                        // The response list is stored exactly as returned, whether it is empty or
                        // full.
                        mData = data.getData();
                        // Two successes in a row take the flag from false to true and then from
                        // true back to false, and observers are notified both times.
                        uc.completeGetOrders.set(!uc.completeGetOrders.get());
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        // Flipped the same way as completeGetOrders, so each repeated failure also
                        // notifies observers.
                        uc.errorGetOrders.set(!uc.errorGetOrders.get());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }
}
