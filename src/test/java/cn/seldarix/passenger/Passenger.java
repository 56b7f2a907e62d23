package cn.seldarix.passenger;

import cn.seldarix.passenger.user.entity.UserInfoEntity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import io.paperdb.Paper;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import server.BackendServer;

/** Test support: the seed passenger P10000001 (86 13800138000) logged in through the stand-in's API. */
public final class Passenger {
    private static String token;

    private Passenger() { }

    /** GET path, or POST body to it, under v1/ with the passenger's token. */
    public static JsonObject call(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("passenger.server") + "/v1/" + path).openConnection();
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(body.getBytes("UTF-8"));
        }
        return new Gson().fromJson(new InputStreamReader(c.getInputStream(), "UTF-8"), JsonObject.class);
    }

    /** Starts the stand-in, logs in and stores USER_INFO and ACCESS_TOKEN as LoginViewModel does. */
    public static void logIn() throws Exception {
        Backend.start();
        token = null;
        String phone = "\"tel_code\":\"86\",\"phone\":\"13800138000\"";
        call("auth/passenger/verification", "{" + phone + "}");
        JsonObject data = call("auth/passenger/login", "{" + phone + ",\"code\":\"" + BackendServer.lastCode("8613800138000") + "\"}").getAsJsonObject("data");
        token = data.get("access_token").getAsString();
        Paper.book().write("ACCESS_TOKEN", token);
        Paper.book().write("USER_INFO", new Gson().fromJson(data.get("passenger"), UserInfoEntity.class));
    }
}
