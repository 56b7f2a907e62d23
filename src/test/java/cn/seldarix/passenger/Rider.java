package cn.seldarix.passenger;

import cn.seldarix.passenger.airport.services.AirportService;
import cn.seldarix.passenger.home.entity.deliver.DepartureEntity;
import cn.seldarix.passenger.home.entity.deliver.DestinationEntity;
import cn.seldarix.passenger.home.entity.deliver.PickUpEntity;
import cn.seldarix.passenger.home.entity.deliver.StartTime;
import cn.seldarix.passenger.home.entity.resp.RoutePrice;
import cn.seldarix.passenger.login.service.LoginService;
import cn.seldarix.passenger.login.service.entity.req.LoginParams;
import cn.seldarix.passenger.login.service.entity.req.VerificationParams;
import cn.seldarix.passenger.login.service.entity.resp.LoginResp;
import cn.seldarix.passenger.orders.service.OrdersService;
import cn.seldarix.passenger.orders.service.entity.OrdersList;
import cn.seldarix.passenger.restful.api.RetrofitAdapter;
import io.paperdb.Paper;
import java.util.ArrayList;
import server.BackendServer;

/** Test support for the order jobs: a passenger logged in at the stand-in, stored as LoginViewModel stores it; prices and orders through the app's services. */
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

    public static OrdersList order(String orderId) {
        OrdersService orders = RetrofitAdapter.getInstance().create(OrdersService.class);
        return orders.orders("{\"uoid\":\"" + orderId + "\"}").blockingFirst().getData().get(0);
    }
}
