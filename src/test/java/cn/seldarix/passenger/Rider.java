package cn.seldarix.passenger;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import cn.seldarix.passenger.airport.services.AirportService;
import cn.seldarix.passenger.home.entity.deliver.*;
import cn.seldarix.passenger.home.entity.resp.RoutePrice;
import cn.seldarix.passenger.login.service.LoginService;
import cn.seldarix.passenger.login.service.entity.req.*;
import cn.seldarix.passenger.login.service.entity.resp.LoginResp;
import cn.seldarix.passenger.orders.service.OrdersService;
import cn.seldarix.passenger.orders.service.entity.OrdersList;
import cn.seldarix.passenger.orders.service.entity.req.CreateOrderParams;
import cn.seldarix.passenger.restful.api.RetrofitAdapter;
import io.paperdb.Paper;
import java.util.*;
import org.robolectric.RuntimeEnvironment;
import server.BackendServer;

/** Test support for the order jobs: a passenger logged in at the stand-in (stored as LoginViewModel stores it), its route, prices and orders through the app's services, and a user's taps. */
public final class Rider {
    private Rider() { }

    public static void logIn(String phone) {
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

    /** A new unpaid order of that route and car; its id. */
    public static String createOrder(RoutePrice car) {
        CreateOrderParams p = new CreateOrderParams(1, null, null, "2030-01-02 10:30", "上海浦东国际机场", "人民广场", 0, 0, 0, 0, null);
        p.setCar(new CreateOrderParams.CarType(car.getCar_type_id()));
        p.setPrice(car.getPrice());
        return RetrofitAdapter.getInstance().create(OrdersService.class).createOrders(p).blockingFirst().getData();
    }

    public static OrdersList order(String orderId) {
        return RetrofitAdapter.getInstance().create(OrdersService.class).orders("{\"uoid\":\"" + orderId + "\"}").blockingFirst().getData().get(0);
    }

    public static List<String> texts(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return Screens.visibleTexts(activity.getWindow().getDecorView());
    }

    /** Clicks the view showing text, or the nearest parent that takes clicks. */
    public static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View v = found.get(0);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity started, waiting for it. */
    public static Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        Backend.await("a started activity", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }
}
