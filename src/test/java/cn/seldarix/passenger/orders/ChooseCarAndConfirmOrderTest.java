package cn.seldarix.passenger.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import cn.seldarix.passenger.Backend;
import cn.seldarix.passenger.R;
import cn.seldarix.passenger.Rider;
import cn.seldarix.passenger.Screens;
import cn.seldarix.passenger.cars.ui.SelectCarActivity;
import cn.seldarix.passenger.home.entity.deliver.PickUpEntity;
import cn.seldarix.passenger.home.entity.resp.RoutePrice;
import cn.seldarix.passenger.orders.service.entity.OrdersList;
import cn.seldarix.passenger.orders.ui.ConfirmOrderActivity;
import cn.seldarix.passenger.pay.ui.SelectPayWayActivity;
import cn.seldarix.passenger.region.SelectRegionActivity;
import cn.seldarix.passenger.region.entity.PhoneAreaCodeEntity;
import java.util.ArrayList;
import java.util.List;
import me.goldze.mvvmhabit.bus.RxBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChooseCarAndConfirmOrderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ArrayList<RoutePrice> prices;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Rider.logIn("13900000012");
        prices = Rider.prices();
    }

    @Test
    public void aSecondCarTappedIsTheOnlySelectedAndNextHandsItsPriceOn() {
        Intent intent = new Intent(app, SelectCarActivity.class).putParcelableArrayListExtra("ROUTE_PRICE_INFO", prices)
                .putExtra("ROUTE_CAR_SELECT", Rider.route(1));
        Activity activity = Robolectric.buildActivity(SelectCarActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        List<String> texts = texts(activity);
        assertTrue(texts.toString(), texts.contains("上海浦东国际机场") && texts.contains(prices.get(1).getCar_name())
                && texts.contains(prices.get(1).getModel_description()) && texts.contains("¥" + prices.get(1).getPrice()));
        assertEquals(prices.size(), rv.getAdapter().getItemCount());
        assertEquals(0, selectedRow(rv));

        rv.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, selectedRow(rv));
        assertEquals(2, java.util.Collections.frequency(texts(activity), "¥" + prices.get(1).getPrice()));
        click(activity, "下一步");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(prices.get(1).getPrice(), next.<RoutePrice>getParcelableExtra("ROUTE_SELECTED_CAR_INFO").getPrice());
        assertEquals(1, next.<PickUpEntity>getParcelableExtra("ROUTE_BASE_INFO").getType());
        click(activity, "返回");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFilledFormCreatesTheOrderAndOpensThePayScreen() throws Exception {
        RoutePrice car = prices.get(2);
        ConfirmOrderActivity activity = confirm(1, car);
        type(activity, R.id.edtValueContacts, "王芳");
        ((View) activity.findViewById(R.id.region_code_container).getParent()).performClick();
        assertEquals(SelectRegionActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        PhoneAreaCodeEntity hongKong = new PhoneAreaCodeEntity();
        hongKong.setTel_code("852");
        RxBus.getDefault().post(hongKong);
        type(activity, R.id.edtValueContactsPhone, "61234567");
        type(activity, R.id.edtValuePlacardName, "WANG FANG");
        for (int i = 0; i < 10; i++) activity.findViewById(R.id.increment).performClick();
        type(activity, R.id.edtValueNote, "两件行李");
        click(activity, "提交订单");

        Intent[] pay = new Intent[1];
        Backend.await("the pay screen", () -> (pay[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(SelectPayWayActivity.class.getName(), pay[0].getComponent().getClassName());
        OrdersList order = Rider.order(pay[0].getStringExtra("ORDER_ID"));
        assertEquals("王芳", order.getContact());
        assertEquals("85261234567", order.getContact_phone());
        assertEquals(car.getPassenger_limimt() - 1, order.getPassenger_num());
        assertEquals(car.getPrice(), order.getPrice());
        assertEquals(car.getCar_type_id(), order.getCar().getId());
        assertEquals("上海浦东国际机场", order.getDeparture());
        assertEquals("人民广场", order.getDestination());
        assertEquals("2030-01-02 10:30", order.getDepart_time());
        assertTrue(order.getMsg(), order.getMsg().contains("WANG FANG") && order.getMsg().contains("两件行李"));
    }

    @Test
    public void anEmptyContactThenPhoneThenPlacardShowsItsTipAndCreatesNothing() throws Exception {
        ConfirmOrderActivity activity = confirm(1, prices.get(0));
        String[] tips = {"请填写联系人", "请填写联系电话", "请填写接机牌姓名"};
        int[] fields = {R.id.edtValueContacts, R.id.edtValueContactsPhone, R.id.edtValuePlacardName};
        for (int i = 0; i < tips.length; i++) {
            click(activity, "提交订单");
            assertTrue(tips[i], texts(activity).contains(tips[i]));
            if (i + 1 < tips.length) assertFalse(texts(activity).contains(tips[i + 1]));
            type(activity, fields[i], "x");
        }
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void thePlacardFieldShowsForPickUpOnly() {
        assertTrue(confirm(1, prices.get(0)).findViewById(R.id.edtValuePlacardName).isShown());
        assertFalse(confirm(2, prices.get(0)).findViewById(R.id.edtValuePlacardName).isShown());
        assertFalse(confirm(3, prices.get(0)).findViewById(R.id.edtValuePlacardName).isShown());
    }

    private ConfirmOrderActivity confirm(int type, RoutePrice car) {
        Intent intent = new Intent(app, ConfirmOrderActivity.class).putExtra("ROUTE_SELECTED_CAR_INFO", car)
                .putExtra("ROUTE_BASE_INFO", Rider.route(type));
        return Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
    }

    private static int selectedRow(RecyclerView rv) {
        int selected = -1;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View card = ((android.view.ViewGroup) rv.getChildAt(i)).getChildAt(0);
            if (card.getBackground().getConstantState() == rv.getContext().getDrawable(R.drawable.shape_select_car).getConstantState()) {
                assertEquals("one row selected", -1, selected);
                selected = i;
            }
        }
        return selected;
    }

    private static List<String> texts(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return Screens.visibleTexts(activity.getWindow().getDecorView());
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
