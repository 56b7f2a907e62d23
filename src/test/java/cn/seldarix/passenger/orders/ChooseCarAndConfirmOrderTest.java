/*
 * Tests the car choice screen and the order confirmation screen as a logged-in passenger, using
 * the backend's route prices. The car screen gets the price list and a route through intent
 * extras. The tests check the listed cars, that exactly one row is marked selected, and that next
 * passes the tapped RoutePrice and the route on to ConfirmOrderActivity. The confirm tests fill
 * the form and pick a region code by posting a PhoneAreaCodeEntity on RxBus. They then check
 * either the stored order and the opened pay screen, or the tip for the first empty field.
 */
package cn.seldarix.passenger.orders;

import static cn.seldarix.passenger.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.TextView;
import cn.seldarix.passenger.Backend;
import cn.seldarix.passenger.R;
import cn.seldarix.passenger.cars.ui.SelectCarActivity;
import cn.seldarix.passenger.home.entity.deliver.PickUpEntity;
import cn.seldarix.passenger.home.entity.resp.RoutePrice;
import cn.seldarix.passenger.orders.service.entity.OrdersList;
import cn.seldarix.passenger.orders.ui.ConfirmOrderActivity;
import cn.seldarix.passenger.pay.ui.SelectPayWayActivity;
import cn.seldarix.passenger.region.SelectRegionActivity;
import cn.seldarix.passenger.region.entity.PhoneAreaCodeEntity;
import java.util.*;
import me.goldze.mvvmhabit.bus.RxBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChooseCarAndConfirmOrderTest {
    /**
     * Read fresh in setUp. The tests pick indexes 0 to 2, so the backend must offer at least three
     * prices.
     */
    private ArrayList<RoutePrice> prices;

    @Before
    public void setUp() throws Exception {
        Backend.logIn("13900000012");
        prices = Backend.prices();
    }

    @Test
    public void aSecondCarTappedIsTheOnlySelectedAndNextHandsItsPriceOn() throws Exception {
        ActivityController<SelectCarActivity> screen = Robolectric.buildActivity(SelectCarActivity.class, new Intent(RuntimeEnvironment.getApplication(), SelectCarActivity.class)
                .putParcelableArrayListExtra("ROUTE_PRICE_INFO", prices).putExtra("ROUTE_CAR_SELECT", Backend.route(1))).setup();
        // Recreating the activity checks that the restored page keeps the same row count and still
        // has the first row selected.
        Activity activity = screen.recreate().get(); // e.g. turned: the restored page lists the cars again
        RecyclerView rv = activity.findViewById(R.id.rv);
        RoutePrice second = prices.get(1);
        // Route type 1 gives the two place names checked here, next to the second car's name,
        // description and ¥ price.
        assertTrue(texts(activity).containsAll(List.of("上海浦东国际机场", "人民广场", second.getCar_name(), second.getModel_description(), "¥" + second.getPrice())));
        assertEquals(prices.size(), rv.getAdapter().getItemCount());
        assertEquals(0, selectedRow(rv));

        rv.getChildAt(1).performClick();
        // After the tap, the second car's price must appear exactly twice on screen.
        assertEquals(2, Collections.frequency(texts(activity), "¥" + second.getPrice()));
        assertEquals(1, selectedRow(rv));
        click(activity, "下一步");
        Intent next = nextStarted(ConfirmOrderActivity.class);
        // Next must hand on the tapped car's RoutePrice and the route of type 1.
        assertEquals(second.getPrice(), next.<RoutePrice>getParcelableExtra("ROUTE_SELECTED_CAR_INFO").getPrice());
        assertEquals(1, next.<PickUpEntity>getParcelableExtra("ROUTE_BASE_INFO").getType());
        click(activity, "返回");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFilledFormCreatesTheOrderAndOpensThePayScreen() throws Exception {
        RoutePrice car = prices.get(2);
        Activity activity = confirm(1, car);
        type(activity, R.id.edtValueContacts, "王芳");
        ((View) activity.findViewById(R.id.region_code_container).getParent()).performClick();
        nextStarted(SelectRegionActivity.class);
        PhoneAreaCodeEntity hongKong = new PhoneAreaCodeEntity();
        hongKong.setTel_code("852");
        RxBus.getDefault().post(hongKong);
        type(activity, R.id.edtValueContactsPhone, "61234567");
        type(activity, R.id.edtValuePlacardName, "WANG FANG");
        // After ten presses the stored passenger count must equal the car's limit minus one, so
        // the increments stop there. For example, a limit of 5 stores 4.
        for (int i = 0; i < 10; i++) activity.findViewById(R.id.increment).performClick();
        click(activity, "提交订单");

        Intent pay = nextStarted(SelectPayWayActivity.class);
        OrdersList order = Backend.order(pay.getStringExtra("ORDER_ID"));
        // The contact phone is expected as 852 joined to the number with no plus sign:
        // "85261234567".
        assertEquals("王芳 85261234567 " + (car.getPassenger_limimt() - 1) + " " + car.getPrice() + " " + car.getCar_type_id()
                        + " 上海浦东国际机场 人民广场 2030-01-02 10:30",
                order.getContact() + " " + order.getContact_phone() + " " + order.getPassenger_num() + " " + order.getPrice() + " "
                        + order.getCar().getId() + " " + order.getDeparture() + " " + order.getDestination() + " " + order.getDepart_time());
        // The placard name is expected inside the order's message.
        assertTrue(order.getMsg(), order.getMsg().contains("WANG FANG"));
    }

    @Test
    public void placardOnlyForPickUpAndAnEmptyContactPhoneOrPlacardShowsItsTipAndCreatesNothing() throws Exception {
        // Route type 2 hides the placard field, while type 1 shows it.
        assertFalse(confirm(2, prices.get(0)).findViewById(R.id.edtValuePlacardName).isShown());
        Activity activity = confirm(1, prices.get(0));
        assertTrue(activity.findViewById(R.id.edtValuePlacardName).isShown());
        String[] tips = {"请填写联系人", "请填写联系电话", "请填写接机牌姓名"};
        int[] fields = {R.id.edtValueContacts, R.id.edtValueContactsPhone, R.id.edtValuePlacardName};
        // Each round presses submit with only the earlier fields filled. It expects this field's
        // tip and not the next one's, then fills the field. Each field is filled only after its
        // own refused submit, so none of the three presses passes the form.
        for (int i = 0; i < fields.length; i++) {
            click(activity, "提交订单");
            assertTrue(tips[i], texts(activity).contains(tips[i]));
            if (i + 1 < tips.length) assertFalse(texts(activity).contains(tips[i + 1]));
            type(activity, fields[i], "x");
        }
        // Pauses and reads the texts once more, giving any late reply to those presses time to
        // surface before checking that nothing was started.
        Thread.sleep(300);
        texts(activity);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static Activity confirm(int type, RoutePrice car) {
        return Robolectric.buildActivity(ConfirmOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)
                .putExtra("ROUTE_SELECTED_CAR_INFO", car).putExtra("ROUTE_BASE_INFO", Backend.route(type))).setup().get();
    }

    /** The one row whose card shows the selected background. */
    private static int selectedRow(RecyclerView rv) {
        // A row counts as selected when its first child's background shares the selected
        // drawable's ConstantState. A second match fails the test, and no match returns -1. Only
        // the attached child views are checked.
        int selected = -1;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View card = ((ViewGroup) rv.getChildAt(i)).getChildAt(0);
            if (card.getBackground().getConstantState() == rv.getContext().getDrawable(R.drawable.shape_select_car).getConstantState()) {
                assertEquals("one row selected", -1, selected);
                selected = i;
            }
        }
        return selected;
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
