/*
 * Tests the home screen's orders tab and the order detail screen as the seed passenger, after
 * adding orders through Backend. ordersTab builds a new home and switches to the orders tab. It
 * then finds the four pages' lists inside nested ViewPager fragments by their "android:switcher"
 * tags, and keeps the home and the tab bar in fields that later steps use. rows scrolls to every
 * adapter position and joins each row's visible texts with "|". Rows are therefore compared as
 * strings of type, car, state, time, places, price and an optional action. Loading, refresh and
 * paging are all waited for with Backend.await.
 */
package cn.seldarix.passenger.orders;

import static cn.seldarix.passenger.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import cn.seldarix.passenger.Backend;
import cn.seldarix.passenger.R;
import cn.seldarix.passenger.home.entity.resp.RoutePrice;
import cn.seldarix.passenger.home.ui.IndexActivity;
import cn.seldarix.passenger.orders.ui.OrderDetailActivity;
import cn.seldarix.passenger.pay.ui.SelectPayWayActivity;
import io.paperdb.Paper;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The orders tabs and an order's detail as the seed passenger (its orders: completed, cancelled, awaiting departure) with orders made here. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * Both fields are set by ordersTab and hold nothing before it is called.
     */
    private TabLayout tabs;
    private IndexActivity home;

    @Before
    public void logIn() throws Exception {
        Backend.logIn("13800138000");
    }

    /** A drop-off order; paid: state 1 (awaiting acceptance), else 0 (unpaid). */
    private String order(String departure, boolean paid) throws Exception {
        // Route type 2, car type 3 and price 300 are expected to show in the row as 送机, 商务型 and
        // ¥300.
        String id = Backend.createOrder(2, "2030-01-01 10:00", departure, "PVG", 3, 300);
        if (paid) Backend.pay(id);
        return id;
    }

    /** The lists of the four tabs of a new home's orders tab. */
    private RecyclerView[] ordersTab() {
        home = Robolectric.buildActivity(IndexActivity.class).setup().get();
        home.findViewById(R.id.navigation_dashboard).performClick();
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<index>". Page 1 of vp
        // is the orders page, and its child manager holds the four tab pages.
        FragmentManager pages = home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":1").getChildFragmentManager();
        RecyclerView[] lists = new RecyclerView[4];
        for (int i = 0; i < 4; i++) lists[i] = pages.findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + i).getView().findViewById(R.id.rv);
        tabs = home.findViewById(R.id.tabs);
        return lists;
    }

    private static View row(RecyclerView list, int position) {
        // Scrolls first and idles the main looper so the holder gets laid out. A position that is
        // still not bound gives null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Each row's texts joined by "|" ("?" for a row a reply replaced meanwhile). */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // Every position is scrolled to, so the whole list is read, not just the rows on screen.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            rows.add(row == null ? "?" : String.join("|", visibleTexts(row)));
        }
        return rows;
    }

    @Test
    public void tabsListTheirOrdersRefreshShowsNewOrderTapOpensDetailActionPays() throws Exception {
        // Twelve new orders plus the seed passenger's three exceed one page of ten.
        for (int i = 0; i < 6; i++) { // more than a page (10), and enough rows for the list to reuse them
            order("Tab unpaid", false);
            order("Tab paid", true);
        }
        // The expected total comes from the service with no filter, so it includes the seed
        // orders.
        int count = Backend.ordersService().orders(null).blockingFirst().getData().size();
        RecyclerView[] lists = ordersTab();
        Backend.await("first page", () -> lists[0].getAdapter().getItemCount() == 10);
        List<String> firstPage = rows(lists[0]);
        drag(lists[0], 400, 300, 100); // pull up at the end
        Backend.await("all orders", () -> lists[0].getAdapter().getItemCount() == count);
        List<String> all = rows(lists[0]);
        assertTrue(all.contains("送机|商务型|待支付|2030-01-01 10:00|Tab unpaid|PVG|¥300|立即支付"));
        for (String state : List.of("待接单", "待发车", "已完成", "已取消")) assertTrue(state, String.join("\n", all).contains("|" + state + "|"));
        // In every row, the pay action must show exactly when the state is unpaid.
        for (String row : all) assertEquals(row, row.contains("|待支付|"), row.endsWith("|立即支付"));

        // Index 0 is the all tab, which is checked above, so its entry stays null and the loop
        // starts at 1.
        String[] states = {null, "待支付", "待发车", "已完成"};
        for (int tab = 1; tab < 4; tab++) {
            tabs.getTabAt(tab).select();
            RecyclerView list = lists[tab];
            String state = states[tab];
            // A row matches when it shows this tab's state and ends with the pay action only on
            // the unpaid tab.
            Predicate<String> matching = row -> row.contains("|" + state + "|") && row.endsWith("|立即支付") == state.equals("待支付");
            String empty = list.getContext().getString(R.string.empty_orders);
            // The empty text is accepted here because the first page may hold no order of this
            // state. After the pull up it must be gone.
            Backend.await(state, () -> rows(list).stream().allMatch(row -> matching.test(row) || row.equals(empty)));
            // Scrolls to the last row so the drag that follows acts at the end of the list.
            row(list, list.getAdapter().getItemCount() - 1);
            drag(list, 400, 300, 100); // pull up: the next page's orders of this state are added
            Backend.await(state + " of both pages", () -> !rows(list).contains(empty) && rows(list).stream().allMatch(matching));
        }
        tabs.getTabAt(0).select(); // back on 全部 after its pull up: its first page again, no order twice
        Backend.await("全部 again", () -> rows(lists[0]).equals(firstPage));

        String later = order("Tab later", false);
        String token = Paper.book().read("ACCESS_TOKEN");
        // Without a token the pull down is refused and the login dialog appears. The token is then
        // written back so the second pull down can load.
        Paper.book().delete("ACCESS_TOKEN");
        row(lists[1], 0);
        drag(lists[1], 10, 60, 300); // a refused pull down stops its spinner: the next one is heard
        Backend.await("refused", () -> !asked(home).isEmpty());
        Paper.book().write("ACCESS_TOKEN", token);
        drag(lists[1], 10, 60, 300); // pull down
        // The newest order sorts first in the unpaid tab.
        Backend.await("refresh", () -> rows(lists[1]).get(0).contains("Tab later"));

        row(lists[1], 0).performClick();
        assertTrue(visibleTexts(decor(follow(OrderDetailActivity.class))).containsAll(List.of("送机", "待支付", "Tab later", "立即支付")));
        // The row's own action opens the pay screen with that order's id, state 0 and the car name
        // taken from the order.
        row(lists[1], 0).findViewById(R.id.action).performClick();
        Intent pay = nextStarted(SelectPayWayActivity.class);
        assertEquals(later, pay.getStringExtra("ORDER_ID"));
        assertEquals(0, pay.getIntExtra("ORDER_STATE", -1));
        assertEquals("商务型", ((RoutePrice) pay.getParcelableExtra("ROUTE_SELECTED_CAR_INFO")).getCar_name());
    }

    @Test
    public void cancelConfirmedCancelsAwaitingOrderAndClosesAfterTipUnpaidPays() throws Exception {
        String unpaid = order("Detail unpaid", false);
        String awaiting = order("Detail awaiting", true);
        RecyclerView list = ordersTab()[0];
        // The newest order heads the list, so row 0 is the paid order and row 1 the unpaid one.
        Backend.await("orders", () -> rows(list).get(0).contains("Detail awaiting"));

        row(list, 0).performClick();
        Activity detail = follow(OrderDetailActivity.class);
        assertTrue(visibleTexts(decor(detail)).containsAll(List.of("送机", "待接单", "Detail awaiting", "取消订单")));
        View action = detail.findViewById(R.id.action);
        action.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancelling the dialog only dismisses it; the order keeps state 1.
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, Backend.order(awaiting).getState());

        action.performClick();
        dialog.findViewById(R.id.confirm).performClick();
        awaitText(detail, "订单已取消");
        // Confirming sets backend state 8 and shows the tip. The screen finishes only after the
        // main looper has run three more seconds.
        assertEquals(8, Backend.order(awaiting).getState());
        assertFalse(detail.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(detail.isFinishing());

        // Row 1 is the unpaid order, whose detail action opens the pay screen instead of
        // cancelling.
        row(list, 1).performClick();
        follow(OrderDetailActivity.class).findViewById(R.id.action).performClick();
        assertEquals(unpaid, nextStarted(SelectPayWayActivity.class).getStringExtra("ORDER_ID"));
    }
}
