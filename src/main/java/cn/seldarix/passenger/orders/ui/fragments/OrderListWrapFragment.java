/*
 * Shows the orders screen as four swipeable pages with a tab strip, each page its own
 * OrdersListFragment. Page titles come from the order_tabs string array, and the tabs are tied to
 * the pager. When a tab is chosen, that page's fragment is asked to load orders, with the tab's
 * position passed as the status.
 */
package cn.seldarix.passenger.orders.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.seldarix.passenger.BR;
import cn.seldarix.passenger.R;
import cn.seldarix.passenger.databinding.FragmentOrderListWrapBinding;
import cn.seldarix.passenger.orders.ui.vm.OrderListWrapViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * 订单页：全部、待支付、待发车、已完成四个标签，每个标签一个订单列表
 */
public class OrderListWrapFragment extends BaseFragment<FragmentOrderListWrapBinding, OrderListWrapViewModel> {

    /**
     * One list fragment per tab; positions 0 to 3 match the order_tabs titles.
     */
    private OrdersListFragment[] fragments = {new OrdersListFragment(), new OrdersListFragment(), new OrdersListFragment(), new OrdersListFragment()};

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_order_list_wrap;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        final String[] titles = getResources().getStringArray(R.array.order_tabs);
        // A limit of 3 keeps all four pages alive beside the current one, so switching tabs does
        // not destroy and rebuild a list.
        binding.viewPager.setOffscreenPageLimit(fragments.length - 1);
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // order_tabs needs at least four entries, one for each page.
                return titles[position];
            }
        });
        // Builds the tabs from the adapter's page titles and links selection both ways with the
        // pager.
        binding.tabs.setupWithViewPager(binding.viewPager);
        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab index doubles as the status; for example, the second tab calls
                // ordersWithStatus(1). The listener is added after setupWithViewPager, so only
                // selections made after setup reach it. Reselecting the current tab does nothing.
                fragments[tab.getPosition()].ordersWithStatus(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
