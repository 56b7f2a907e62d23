/*
 * Tests the pay screen and the screen that waits for a driver, for an order that setUp creates on
 * route type 1 with the second price. payScreen passes the car, route, order id and passenger info
 * the pay screen reads. Switches on BackendServer and PayPalClient decide whether a payment
 * succeeds, and tearDown turns both off so a successful test cannot carry over into the next. The
 * waiting test counts HTTP rounds through OkHttp's dispatcher idle callback. It drives LoopService
 * by hand, because Robolectric only records service starts and stops.
 */
package cn.seldarix.passenger.orders;

import static cn.seldarix.passenger.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import cn.seldarix.passenger.Backend;
import cn.seldarix.passenger.home.entity.resp.RoutePrice;
import cn.seldarix.passenger.orders.service.entity.OrdersList;
import cn.seldarix.passenger.orders.ui.*;
import cn.seldarix.passenger.pay.ui.SelectPayWayActivity;
import cn.seldarix.passenger.restful.api.RetrofitAdapter;
import cn.seldarix.passenger.service.LoopService;
import cn.seldarix.passenger.user.entity.PassengerOrderInfo;
import com.paypal.android.PayPalClient;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;
import okhttp3.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PayAndWaitForDriverTest {
    /**
     * The tip expected whenever a payment answer leaves the order unpaid.
     */
    private static final String UNPAID = "支付未完成，订单仍待支付";
    private final Application app = RuntimeEnvironment.getApplication();
    private RoutePrice car;
    private String orderId;

    @Before
    public void setUp() throws Exception {
        Backend.logIn("13900000013");
        car = Backend.prices().get(1);
        orderId = Backend.createOrder(1, "2030-01-02 10:30", "上海浦东国际机场", "人民广场", car.getCar_type_id(), car.getPrice());
    }

    @After
    public void tearDown() {
        BackendServer.setPaymentsSucceed(false);
        PayPalClient.setPaymentsSucceed(false);
    }

    @Test
    public void showsTheOrderAndItsAmountsAndUnpaidAnswersShowATip() throws Exception {
        Activity pay = payScreen();
        // The dollar amount is the price times 0.1389 with two decimals in Locale.US. For example,
        // a price of 100 shows "$13.89".
        String usd = String.format(Locale.US, "$%.2f", car.getPrice() * 0.1389);
        awaitText(pay, usd);
        List<String> texts = texts(pay);
        assertTrue(texts.toString(), texts.containsAll(List.of("接机", "2030-01-02 10:30", "上海浦东国际机场", "人民广场", car.getCar_name())));
        assertEquals(2, Collections.frequency(texts, "¥" + car.getPrice()));

        click(pay, "微信支付");
        awaitText(pay, UNPAID);
        click(pay, "PayPal");
        // A second payment way answering unpaid adds a second tip; the order stays at state 0 and
        // nothing opens.
        assertEquals(2, Collections.frequency(texts(pay), UNPAID));
        assertEquals(0, Backend.order(orderId).getState());
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void paidAlipayClosesTheOrderScreensAndOpensTheWaitingScreen() throws Exception {
        // The confirm screen is open beforehand to check that a successful payment finishes it as
        // well.
        Activity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, new Intent(app, ConfirmOrderActivity.class)
                .putExtra("ROUTE_SELECTED_CAR_INFO", car).putExtra("ROUTE_BASE_INFO", Backend.route(1))).setup().get();
        Activity pay = payScreen();
        BackendServer.setPaymentsSucceed(true);
        click(pay, "支付宝");
        nextStarted(OrderWaitingForAcceptActivity.class);
        assertEquals(1, Backend.order(orderId).getState());
        assertTrue(pay.isFinishing() && confirm.isFinishing());
    }

    @Test
    public void paidPayPalOpensTheWaitingScreen() throws Exception {
        Activity pay = payScreen();
        PayPalClient.setPaymentsSucceed(true);
        click(pay, "PayPal");
        nextStarted(OrderWaitingForAcceptActivity.class);
        assertTrue(pay.isFinishing());
    }

    @Test
    public void orderDetailOpensThatOrder() throws Exception {
        click(payScreen(), "订单详情");
        Intent detail = nextStarted(OrderDetailActivity.class);
        assertEquals(orderId, detail.<OrdersList>getParcelableExtra("ORDER_ITEM").getOrder_id());
    }

    @Test
    public void theWaitingScreenAsksOnEachTickUntilTheOrderIsAcceptedOrQuit() throws Exception {
        Backend.pay(orderId); // the newest order now only awaits acceptance
        AtomicInteger asked = new AtomicInteger();
        Dispatcher http = ((OkHttpClient) RetrofitAdapter.getInstance().callFactory()).dispatcher();
        // OkHttp calls this each time the dispatcher runs out of calls, so each tick's request
        // round adds one.
        http.setIdleCallback(asked::incrementAndGet);
        try {
            ActivityController<OrderWaitingForAcceptActivity> waiting = Robolectric.buildActivity(OrderWaitingForAcceptActivity.class).setup();
            Intent started = shadowOf(app).getNextStartedService();
            // Building the waiting screen starts LoopService, which Robolectric only records
            // without running.
            assertEquals(LoopService.class.getName(), started.getComponent().getClassName());
            // as the system does: create and start the recorded service, later destroy the stopped one
            ServiceController<LoopService> loop = Robolectric.buildService(LoopService.class, started).create().startCommand(0, 1);
            Backend.await("the first tick", () -> asked.get() == 1);
            // Five seconds on the main looper must bring exactly one more tick.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            Backend.await("the second tick", () -> asked.get() == 2);
            // While the order still awaits acceptance, no tick stops the service.
            assertNull(shadowOf(app).getNextStoppedService());

            waiting.destroy(); // left before a driver accepts: the poll stops
            // Destroying the waiting screen stops the service, and loop.destroy then tears it down
            // as the system would.
            assertEquals(started.getComponent(), shadowOf(app).getNextStoppedService().getComponent());
            loop.destroy();
            // Twenty more looper seconds and a short real sleep must bring no new request.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
            Thread.sleep(300);
            assertEquals(2, asked.get());
        } finally {
            // Cleared in finally so later requests are not counted.
            http.setIdleCallback(null);
        }

        // A fresh backend and the seed passenger, whose newest order is past acceptance, so the
        // first tick stops the service.
        Backend.restart();
        Backend.logIn("13800138000"); // the seed passenger: its newest order awaits departure (待发车)
        Robolectric.buildActivity(OrderWaitingForAcceptActivity.class).setup();
        Robolectric.buildService(LoopService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        Intent[] stopped = {null};
        Backend.await("the stop on the first tick", () -> (stopped[0] = shadowOf(app).getNextStoppedService()) != null);
        assertEquals(LoopService.class.getName(), stopped[0].getComponent().getClassName());

        // A passenger with no orders: a tick shows and closes a dialog, and the service keeps
        // running.
        Backend.logIn("13900000099"); // no order yet: a tick finds none and closes its dialog
        Dialog before = ShadowDialog.getLatestDialog();
        Robolectric.buildActivity(OrderWaitingForAcceptActivity.class).setup();
        Robolectric.buildService(LoopService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        Backend.await("the answer", () -> ShadowDialog.getLatestDialog() != before && !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(app).getNextStoppedService());
    }

    private Activity payScreen() {
        // The passenger phone carries region code 86 ahead of the number setUp logged in with.
        return Robolectric.buildActivity(SelectPayWayActivity.class, new Intent(app, SelectPayWayActivity.class)
                .putExtra("ROUTE_SELECTED_CAR_INFO", car).putExtra("ROUTE_BASE_INFO", Backend.route(1)).putExtra("ORDER_ID", orderId)
                .putExtra("PASSENGER_INFO", new PassengerOrderInfo("王芳", "8613900000013", "WANG FANG", 1, ""))).setup().get();
    }
}
