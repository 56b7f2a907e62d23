package cn.seldarix.passenger;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import cn.seldarix.passenger.airport.services.AirportService;
import cn.seldarix.passenger.home.entity.deliver.*;
import cn.seldarix.passenger.home.entity.resp.RoutePrice;
import cn.seldarix.passenger.login.service.LoginService;
import cn.seldarix.passenger.login.service.entity.req.*;
import cn.seldarix.passenger.login.service.entity.resp.LoginResp;
import cn.seldarix.passenger.orders.service.OrdersService;
import cn.seldarix.passenger.orders.service.entity.OrdersList;
import cn.seldarix.passenger.orders.service.entity.req.CreateOrderParams;
import cn.seldarix.passenger.pay.PayService;
import cn.seldarix.passenger.restful.api.RetrofitAdapter;
import io.paperdb.Paper;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;
import server.BackendServer;

/**
 * Test support: the backend stand-in in this JVM, waiting for replies on the main looper, and a passenger
 * logged in at the stand-in (stored as LoginViewModel stores it) with its route, prices and orders through the app's services.
 */
public final class Backend {
    private static BackendServer server;

    private Backend() { }

    /** Starts the stand-in once on a free port and points the app at it (passenger.server). */
    public static synchronized void start() throws Exception {
        if (server == null) {
            server = BackendServer.start(0);
        }
        System.setProperty("passenger.server", "http://127.0.0.1:" + server.getPort());
    }

    /** Starts a new stand-in holding its seed data alone (orders made by earlier tests gone) and points the app at it. */
    public static synchronized void restart() throws Exception {
        server = null;
        start();
    }

    /** Idles the main looper until the condition holds; fails after ten seconds. */
    public static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(20);
        }
    }

    /** Starts the stand-in, logs the phone (+86) in through the app's LoginService and stores USER_INFO and ACCESS_TOKEN. */
    public static void logIn(String phone) throws Exception {
        start();
        LoginService login = RetrofitAdapter.getInstance().create(LoginService.class);
        login.verification(new VerificationParams("86", phone)).blockingFirst();
        LoginResp r = login.login(new LoginParams("86", phone, BackendServer.lastCode("86" + phone))).blockingFirst().getData();
        Paper.book().write("USER_INFO", r.getPassenger());
        Paper.book().write("ACCESS_TOKEN", r.getAccess_token());
    }

    /** The route as the home forms hand it on: PVG airport (id 1) and a point in Shanghai. */
    public static PickUpEntity route(int type) {
        return new PickUpEntity(new DepartureEntity("上海浦东国际机场", "上海浦东国际机场", 31.1443, 121.8083),
                new DestinationEntity("人民广场", "人民广场", 31.2317, 121.4726), new StartTime("2030-01-02 10:30", "1月2日 10:30"), type, "");
    }

    /** The prices of that route, asked as PickUpViewModel asks them. */
    public static ArrayList<RoutePrice> prices() {
        String p = "{\"type\":1,\"city_code\":\"310100\",\"airport_point_id\":1,\"user_point_latitude\":31.2317,"
                + "\"user_point_longitude\":121.4726,\"user_point_district_code\":\"310101\"}";
        return new ArrayList<>(RetrofitAdapter.getInstance().create(AirportService.class).getPrice(p).blockingFirst().getData());
    }

    /** A new unpaid order, its car and price set as ConfirmOrderViewModel sets them; its id. */
    public static String createOrder(int type, String departTime, String departure, String destination, int carTypeId, int price) {
        CreateOrderParams p = new CreateOrderParams(type, null, null, departTime, departure, destination, 0, 0, 0, 0, null);
        p.setCar(new CreateOrderParams.CarType(carTypeId));
        p.setPrice(price);
        p.setAmount(price);
        return ordersService().createOrders(p).blockingFirst().getData();
    }

    /** Pays the order through the app's PayService with the stand-in's test-only switch on: state 1 (awaiting acceptance). */
    public static void pay(String orderId) {
        BackendServer.setPaymentsSucceed(true);
        RetrofitAdapter.getInstance().create(PayService.class).wxPay(Map.of("order_id", orderId)).blockingFirst();
        BackendServer.setPaymentsSucceed(false);
    }

    public static OrdersList order(String orderId) {
        return ordersService().orders("{\"uoid\":\"" + orderId + "\"}").blockingFirst().getData().get(0);
    }

    public static OrdersService ordersService() {
        return RetrofitAdapter.getInstance().create(OrdersService.class);
    }
}
