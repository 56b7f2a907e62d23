/*
 * Shows the passenger's orders in a pull-to-refresh list for one status tab. The view model
 * fetches pages, and its completeGetOrders signal makes this fragment either clear dataSource or
 * append to it, filtered by the current tab, then stop the refresh or load-more indicator. The
 * errorGetOrders signal only stops the indicator. The page number and load-more flag live in the
 * view model and are set here before each fetch, so the callbacks know whether to replace the list
 * or append to it. Tapping a row opens the order detail; tapping a child view in a row rebuilds
 * the booking data from the order and opens the payment-method screen.
 */
package cn.seldarix.passenger.orders.ui.fragments;

import android.content.Intent;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.seldarix.passenger.BR;
import cn.seldarix.passenger.R;
import cn.seldarix.passenger.base.BaseFragmentWrapper;
import cn.seldarix.passenger.base.Status;
import cn.seldarix.passenger.databinding.FragmentOrdersListBinding;
import cn.seldarix.passenger.home.entity.deliver.DepartureEntity;
import cn.seldarix.passenger.home.entity.deliver.DestinationEntity;
import cn.seldarix.passenger.home.entity.deliver.PickUpEntity;
import cn.seldarix.passenger.home.entity.deliver.StartTime;
import cn.seldarix.passenger.home.entity.resp.RoutePrice;
import cn.seldarix.passenger.orders.adapter.QuickAdapter;
import cn.seldarix.passenger.orders.service.entity.OrdersList;
import cn.seldarix.passenger.orders.ui.OrderDetailActivity;
import cn.seldarix.passenger.orders.ui.vm.OrdersViewModel;
import cn.seldarix.passenger.pay.ui.SelectPayWayActivity;
import cn.seldarix.passenger.user.entity.PassengerOrderInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OrdersListFragment extends BaseFragmentWrapper<FragmentOrdersListBinding, OrdersViewModel> {
    /**
     * Backing list shared with the adapter by reference; it is only changed in place and the
     * adapter is then notified.
     */
    List<OrdersList> dataSource = new ArrayList<>();
    QuickAdapter mOrderAdapter;

    /**
     * Tab index of the current list, where 0 means all orders; it is passed to every fetch and
     * used to filter the results. It starts at 0 until ordersWithStatus changes it.
     */
    private int status;

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_orders_list;
    }

    @Override
    public OrdersViewModel initViewModel() {
        return super.initViewModel();
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.completeGetOrders.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Without load-more, the new page replaces the list; with it, the page is appended
                // below the rows already shown.
                if (!viewModel.isLoadMore()) {
                    dataSource.clear();
                }
                // tab 0 shows all orders; other tabs keep only orders in the matching state
                if (status != 0) {
                    // Maps the tab index to an order state, so only orders from this page whose
                    // getState() equals that state are kept.
                    int state = Status.tabIndexOrderStatus.get(status);
                    for (OrdersList order : viewModel.getData()) {
                        if (order.getState() == state) {
                            dataSource.add(order);
                        }
                    }
                } else {
                    dataSource.addAll(viewModel.getData());
                }

                // The whole list is redrawn because rows may have been removed as well as added.
                mOrderAdapter.notifyDataSetChanged();
                if (viewModel.isLoadMore()) {
                    binding.refreshLayout.finishLoadMore();
                } else {
                    binding.refreshLayout.finishRefresh();
                }
            }
        });
        // A failed request keeps the rows shown and only stops its indicator; a failed load-more
        // asks for the same page again next time.
        viewModel.uc.errorGetOrders.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (viewModel.isLoadMore()) {
                    viewModel.setPage(viewModel.getPage() - 1);
                    binding.refreshLayout.finishLoadMore();
                } else {
                    binding.refreshLayout.finishRefresh();
                }
            }
        });
        // Fetches during setup only while status is 0, its starting value; other tabs load through
        // ordersWithStatus.
        if (status == 0) {
            viewModel.orders(status);
        }
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 and clears load-more, so the completion
                // callback replaces the list.
                viewModel.setPage(1);
                viewModel.setLoadMore(false);
                viewModel.orders(status);
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request and the error callback lowers it again, so
                // a failed page 3 is requested as page 3 on the next load-more.
                viewModel.setPage(viewModel.getPage() + 1);
                viewModel.setLoadMore(true);
                viewModel.orders(status);
            }
        });

        mOrderAdapter = new QuickAdapter(dataSource, getActivity());
        // The adapter shows this view when dataSource is empty, which also happens when the tab
        // filter drops every order on a page.
        mOrderAdapter.setEmptyView(View.inflate(getActivity(), R.layout.empty_view_orders, null));
        mOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                // The position indexes dataSource directly, the same list the adapter displays.
                intent.putExtra("ORDER_ITEM", dataSource.get(position));
                getActivity().startActivity(intent);
            }
        });
        mOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rebuilds, from the stored order fields, the same bundle keys the confirm step
                // sends to the payment-method screen, so payment can continue for an existing
                // order.
                OrdersList order = dataSource.get(position);
                Bundle bundle = new Bundle();
                RoutePrice routePrice = new RoutePrice();
                routePrice.setApts_id(order.getApts_id());
                routePrice.setCar_name(order.getCar().getProduct_name());
                routePrice.setCar_type_id(order.getCar().getId());
                routePrice.setDrts_id(order.getDrts_id());
                // The order's passenger count is stored as the car's passenger limit.
                routePrice.setPassenger_limimt(order.getPassenger_num());
                routePrice.setPrice(order.getPrice());
                // The address name fills both name arguments here, and the depart time string
                // fills both StartTime arguments below.
                DepartureEntity departureEntity = new DepartureEntity(order.getDeparture(), order.getDeparture(), order.getDep_latitude(), order.getDep_longitude());
                DestinationEntity destinationEntity = new DestinationEntity(order.getDestination(), order.getDestination(), order.getDest_latitude(), order.getDest_longitude());
                PickUpEntity entity = new PickUpEntity(departureEntity, destinationEntity, new StartTime(order.getDepart_time(), order.getDepart_time()), order.getType(), order.getMsg());

                bundle.putParcelable("ROUTE_SELECTED_CAR_INFO", routePrice);
                bundle.putParcelable("ROUTE_BASE_INFO", entity);
                // An empty placard name is passed; the remaining passenger fields come from the
                // order.
                bundle.putParcelable("PASSENGER_INFO", new PassengerOrderInfo(order.getContact(), order.getContact_phone(), "", order.getPassenger_num(), order.getMsg()));
                bundle.putString("ORDER_ID", order.getOrder_id());
                // Unlike the new-order path, the existing order's state and passenger count are
                // added as extra keys.
                bundle.putInt("ORDER_STATE", order.getState());
                bundle.putInt("PASSENGER_NUM", order.getPassenger_num());
                startActivity(SelectPayWayActivity.class, bundle);
            }
        });
        binding.rv.setAdapter(mOrderAdapter);
    }

    public void ordersWithStatus(int status) {
        // Status is stored before fetching, so the result callback filters by the new tab; as on
        // refresh, page 1 without load-more replaces the list.
        this.status = status;
        viewModel.setPage(1);
        viewModel.setLoadMore(false);
        viewModel.orders(status);
    }
}
