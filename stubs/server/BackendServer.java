package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the app's servers, which can't be had here: its own API under /v1/ (NetUrl.baseUrl),
 * the flight lookup (/apemesh/fdaq, FlightService) and the currency rate
 * (/onebox/exchange/currency, NetUrl.juhe). Data comes from the JSON files beside this class
 * (class path /server/*.json); orders, passengers and tokens live in memory. Replies of /v1/ are
 * BaseResponse JSON {status, msg, data}, status 1000 = ok. Orders, payments and prices need the
 * header "Authorization: Bearer <access_token>" of a login, else HTTP 401.
 */
public final class BackendServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The last verification code sent per account (tel_code + phone, or the e-mail address). */
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static volatile boolean paymentsSucceed;
    private static final int ORDER_PAGE_SIZE = 10;

    private final HttpServer http;
    private final JsonArray countries = load("countries"), cities = load("cities"), rules = load("rules"),
            airports = load("airports"), cars = load("cars"), flights = load("flights"),
            passengers = load("passengers"), orders = load("orders");
    private final JsonObject rates = GSON.fromJson(read("rates"), JsonObject.class);
    private final Map<String, String> tokens = new HashMap<>();
    private int lastOrderId;

    private BackendServer(int port) throws IOException {
        for (JsonElement o : orders) lastOrderId = Math.max(lastOrderId, o.getAsJsonObject().get("id").getAsInt());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port (see {@link #getPort()}). */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The code last sent to an account: tel_code + phone (e.g. "8613800138000") or the e-mail address. */
    public static String lastCode(String account) {
        return CODES.get(account);
    }

    /** For test code only: true makes payments/wxpay and payments/alipay pay the order. */
    public static void setPaymentsSucceed(boolean succeed) {
        paymentsSucceed = succeed;
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("backend stand-in listening on http://127.0.0.1:" + server.getPort() + "/");
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        int httpStatus = 200;
        Object reply;
        try {
            String path = ex.getRequestURI().getPath();
            String route = ex.getRequestMethod() + " " + (path.startsWith("/v1/") ? path.substring(4) : path);
            String upid = tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("Authorization")).replaceFirst("^Bearer ", ""));
            boolean denied = upid == null && route.matches("GET prices|(GET|POST|PUT) orders|POST payments/(wxpay|alipay)");
            Map<String, String> q = form(ex.getRequestURI().getRawQuery());
            JsonObject p = denied || !q.containsKey("p") ? new JsonObject() : JsonParser.parseString(q.get("p")).getAsJsonObject();
            if (denied) {
                httpStatus = 401;
                reply = resp(401, "unauthorized", null);
            } else switch (route) {
                case "GET /apemesh/fdaq": reply = flights(q.get("flightNo"), q.get("date")); break;
                case "GET /onebox/exchange/currency": reply = currency(q.get("from"), q.get("to")); break;
                case "GET countries": reply = ok(countries); break;
                case "GET regions": reply = ok(filter(cities, "launched", q.get("launched"))); break;
                case "GET service_rules": reply = ok(rules(p)); break;
                case "GET address": reply = ok(address(p)); break;
                case "GET prices": reply = prices(p); break;
                case "POST auth/passenger/verification": reply = verification(body(ex)); break;
                case "POST auth/passenger/login": reply = login(body(ex)); break;
                case "GET orders": reply = ok(orders(upid, p)); break;
                case "POST orders": reply = createOrder(upid, body(ex)); break;
                case "PUT orders": reply = cancelOrder(upid, body(ex)); break;
                case "POST payments/wxpay": reply = pay(upid, body(ex), "wx"); break;
                case "POST payments/alipay": reply = pay(upid, body(ex), "ali"); break;
                default: httpStatus = 404; reply = resp(404, "no such endpoint: " + route, null);
            }
        } catch (RuntimeException e) {
            httpStatus = 500;
            reply = resp(500, String.valueOf(e), null);
        }
        byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(httpStatus, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- data endpoints

    private JsonArray rules(JsonObject p) {
        // The app sends its language ("zh", "zh_CN", "en", ...); anything not Chinese reads English.
        String lang = str(p, "lang") == null || str(p, "lang").toLowerCase().startsWith("zh") ? "zh" : "en";
        return filter(filter(rules, "type", str(p, "type")), "lang", lang);
    }

    private JsonArray address(JsonObject p) {
        JsonArray list = airports;
        for (String key : new String[]{"airport_code", "city_code", "district_code"}) list = filter(list, key, str(p, key));
        return list;
    }

    private Map<String, Object> prices(JsonObject p) {
        int type = (int) num(p, "type");
        String district = str(p, "user_point_district_code");
        JsonObject place = type == 3 ? find(filter(cities, "launched", "1"), "code", str(p, "city_code"))
                : find(airports, "id", str(p, "airport_point_id"));
        if (type < 1 || type > 3) return resp(1002, "unknown type " + type, null);
        if (district == null || district.isEmpty() || place == null) return resp(9999, "address not found", null);
        double km = type == 3 ? 0 : haversineKm(num(place, "latitude"), num(place, "longitude"),
                num(p, "user_point_latitude"), num(p, "user_point_longitude"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : cars) {
            JsonObject car = e.getAsJsonObject();
            Map<String, Object> price = new LinkedHashMap<>();
            price.put("rout_id", place.get("id").getAsInt());
            price.put("apts_id", type == 3 ? 0 : car.get("id").getAsInt());
            price.put("drts_id", type == 3 ? car.get("id").getAsInt() : 0);
            price.put("price", Math.round(type == 3 ? num(car, "day_rate") : num(car, "base") + num(car, "per_km") * km));
            price.put("car_name", str(car, "name"));
            price.put("car_type_id", car.get("id").getAsInt());
            price.put("car_type_icon", str(car, "icon"));
            price.put("payload_description", str(car, "payload_description"));
            price.put("model_description", str(car, "model_description"));
            price.put("passenger_limimt", car.get("passenger_limit").getAsInt());
            list.add(price);
        }
        return ok(list);
    }

    private Map<String, Object> flights(String flightNo, String date) {
        JsonArray legs = new JsonArray();
        // A flight number found in the file gets the file's fixed schedule, moved onto whatever
        // well-formed date is asked for. A missing or malformed date, or a missing flight number,
        // gives the no-result reply, unlike a live flight service.
        LocalDate day = date != null && date.matches("\\d{4}-\\d{2}-\\d{2}") ? LocalDate.parse(date) : null;
        for (JsonElement e : flights) {
            JsonObject f = e.getAsJsonObject();
            if (day == null || flightNo == null || !str(f, "flightNo").equalsIgnoreCase(flightNo.trim())) continue;
            JsonObject leg = f.deepCopy();
            String dep = leg.remove("dep").getAsString(), arr = leg.remove("arr").getAsString();
            // Times are local Beijing time (+08:00); an arrival earlier than the departure is the next day.
            leg.addProperty("depScheduled", day + "T" + dep + "+08:00");
            leg.addProperty("arrScheduled", (arr.compareTo(dep) < 0 ? day.plusDays(1) : day) + "T" + arr + "+08:00");
            legs.add(leg);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        if (legs.size() > 0) result.put("output", java.util.Collections.singletonMap("result", legs));
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", "10000");
        reply.put("msg", legs.size() > 0 ? "查询成功" : "查询无结果");
        reply.put("result", result);
        return reply;
    }

    private Map<String, Object> currency(String from, String to) {
        JsonObject table = rates.getAsJsonObject("rates");
        Map<String, Object> reply = new LinkedHashMap<>();
        if (from == null || to == null || !table.has(from) || !table.has(to)) {
            reply.put("error_code", 208002);
            reply.put("reason", "unknown currency");
            return reply;
        }
        Map<String, Object> rate = new LinkedHashMap<>();
        rate.put("currencyF", from);
        rate.put("currencyT", to);
        rate.put("currencyFD", 1);
        // Rates come from the bundled file, so every answer gives the same figures. updateTime is
        // the file's date, not the time of the request as with the live currency service.
        rate.put("exchange", Math.round(table.get(to).getAsDouble() / table.get(from).getAsDouble() * 10000) / 10000.0);
        rate.put("updateTime", str(rates, "date"));
        reply.put("error_code", 0);
        reply.put("reason", "查询成功");
        reply.put("result", java.util.Collections.singletonList(rate));
        return reply;
    }

    // ---- login

    private Map<String, Object> verification(JsonObject b) {
        String email = str(b, "email"), phone = str(b, "phone");
        boolean byMail = email != null && !email.isEmpty();
        if (!byMail && (phone == null || phone.isEmpty())) return resp(1001, "phone or e-mail required", null);
        String account = byMail ? email : nz(str(b, "tel_code")) + phone;
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        CODES.put(account, code);
        // The code is only printed to standard output and kept in CODES for lastCode and login. No
        // SMS or e-mail is sent.
        System.out.println("[" + (byMail ? "e-mail" : "SMS") + " stand-in] verification code for " + account + ": " + code);
        return ok(java.util.Collections.singletonMap("result", true));
    }

    private Map<String, Object> login(JsonObject b) {
        String phone = nz(str(b, "phone"));
        String account = phone.contains("@") ? phone : nz(str(b, "tel_code")) + phone;
        String code = str(b, "code");
        if (code == null || !code.equals(CODES.get(account))) return resp(1003, "验证码错误", null);
        CODES.remove(account);
        JsonObject passenger = null;
        for (JsonElement e : passengers) {
            JsonObject o = e.getAsJsonObject();
            if (account.equals(str(o, "email")) || account.equals(nz(str(o, "tel_code")) + nz(str(o, "phone")))) passenger = o;
        }
        if (passenger == null) {
            passenger = new JsonObject();
            passenger.addProperty("upid", "P" + (10000001 + passengers.size()));
            passenger.addProperty("name", phone);
            passenger.addProperty("tel_code", phone.contains("@") ? null : str(b, "tel_code"));
            passenger.addProperty("phone", phone.contains("@") ? null : phone);
            passenger.addProperty("email", phone.contains("@") ? phone : null);
            passengers.add(passenger);
        }
        String token = String.format("%032x", new java.math.BigInteger(128, RANDOM));
        tokens.put(token, str(passenger, "upid"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("access_token", token);
        data.put("passenger", passenger);
        return ok(data);
    }

    // ---- orders and payments (upid: the token's passenger)

    private JsonArray orders(String upid, JsonObject p) {
        String uoid = str(p, "uoid");
        JsonArray list = filter(filter(orders, "upid", upid), "upid", str(p, "upid"));
        list = filter(list, "order_id", uoid == null || uoid.isEmpty() ? null : uoid);
        // Newest first: ids grow with creation.
        List<JsonElement> sorted = new ArrayList<>();
        list.forEach(sorted::add);
        sorted.sort((a, c) -> Integer.compare(c.getAsJsonObject().get("id").getAsInt(), a.getAsJsonObject().get("id").getAsInt()));
        // A page of ORDER_PAGE_SIZE when p names one (from 1), else the whole list.
        int page = (int) num(p, "page");
        if (page > 0) sorted = sorted.subList(Math.min(sorted.size(), (page - 1) * ORDER_PAGE_SIZE), Math.min(sorted.size(), page * ORDER_PAGE_SIZE));
        JsonArray out = new JsonArray();
        sorted.forEach(out::add);
        return out;
    }

    private Map<String, Object> createOrder(String upid, JsonObject b) {
        JsonObject carType = b.has("car") && b.get("car").isJsonObject() ? find(cars, "id", str(b.getAsJsonObject("car"), "id")) : null;
        if (carType == null) return resp(1004, "unknown car type", null);
        if (str(b, "departure") == null || str(b, "destination") == null || str(b, "depart_time") == null) {
            return resp(1005, "departure, destination and depart_time are required", null);
        }
        JsonObject order = new JsonObject();
        for (String key : new String[]{"type", "address", "depart_time", "departure", "destination", "dep_longitude",
                "dep_latitude", "dest_longitude", "dest_latitude", "fare_type", "contact", "contact_phone",
                "passenger_num", "price", "amount", "route_id", "apts_id", "drts_id", "msg"}) {
            if (b.has(key)) order.add(key, b.get(key));
        }
        LocalDateTime now = LocalDateTime.now();
        order.addProperty("id", ++lastOrderId);
        order.addProperty("order_id", "U" + now.format(DateTimeFormatter.ofPattern("yyyyMMdd")) + String.format("%05d", lastOrderId));
        order.addProperty("upid", upid);
        order.addProperty("state", 0);
        order.addProperty("paid", 0);
        order.addProperty("create_time", now.format(TIME));
        JsonObject car = new JsonObject();
        car.add("id", carType.get("id"));
        car.add("product_name", carType.get("name"));
        order.add("car", car);
        orders.add(order);
        return ok(str(order, "order_id"));
    }

    private Map<String, Object> cancelOrder(String upid, JsonObject b) {
        JsonObject order = find(filter(orders, "upid", upid), "order_id", str(b, "uoid"));
        if (order == null) return resp(4004, "order not found", null);
        int state = order.get("state").getAsInt();
        if (state > 2) return resp(4005, "order in state " + state + " can't be cancelled", null);
        order.addProperty("state", 8);
        order.addProperty("cancel_time", LocalDateTime.now().format(TIME));
        for (String key : new String[]{"cancel_operator", "cancel_type_code", "cancel_reason"}) {
            if (b.has(key)) order.add(key, b.get(key));
        }
        return ok(str(order, "order_id"));
    }

    /** Billing stand-in: answers status 1000 with data false (unpaid) unless a test set paymentsSucceed. */
    private Map<String, Object> pay(String upid, JsonObject b, String channel) {
        JsonObject order = find(filter(orders, "upid", upid), "order_id", str(b, "order_id"));
        if (order == null) return resp(4004, "order not found", null);
        if (order.get("state").getAsInt() != 0) return resp(4006, "order is not awaiting payment", null);
        if (!paymentsSucceed) {
            Map<String, Object> reply = ok(false);
            reply.put("msg", "billing is not available: the order stays unpaid");
            return reply;
        }
        order.addProperty("state", 1);
        order.add("paid", order.get("amount"));
        order.addProperty("transaction_id", channel + String.format("%016x", RANDOM.nextLong()));
        return ok(true);
    }

    // ---- helpers

    private static Map<String, Object> resp(int status, String msg, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", status);
        reply.put("msg", msg);
        reply.put("data", data);
        return reply;
    }

    private static Map<String, Object> ok(Object data) {
        return resp(1000, "ok", data);
    }

    /** The elements whose key reads as value (as text); a null value keeps every element. */
    private static JsonArray filter(JsonArray list, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            if (value == null || value.equals(str(e.getAsJsonObject(), key))) out.add(e);
        }
        return out;
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        JsonArray found = value == null ? new JsonArray() : filter(list, key, value);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return null;
        // Numbers read without a trailing ".0", so 1 and 1.0 both read "1".
        if (e.getAsJsonPrimitive().isNumber() && e.getAsDouble() == Math.rint(e.getAsDouble())) return String.valueOf(e.getAsLong());
        return e.getAsString();
    }

    private static double num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : 0;
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static double haversineKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371.0 * 2 * Math.asin(Math.sqrt(a));
    }

    /** The request body: JSON, or a form (a=1&b=2) read as a flat JSON object. */
    private static JsonObject body(HttpExchange ex) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] chunk = new byte[4096];
            for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
        }
        String text = new String(buf.toByteArray(), StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) return JsonParser.parseString(text).getAsJsonObject();
        return GSON.toJsonTree(form(text)).getAsJsonObject();
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }

    private static String read(String name) {
        try (InputStream in = BackendServer.class.getResourceAsStream("/server/" + name + ".json")) {
            return new java.util.Scanner(new InputStreamReader(in, StandardCharsets.UTF_8)).useDelimiter("\\A").next();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A data file is {"about": "...", "data": [...]}. */
    private static JsonArray load(String name) {
        return GSON.fromJson(read(name), JsonObject.class).getAsJsonArray("data");
    }
}
