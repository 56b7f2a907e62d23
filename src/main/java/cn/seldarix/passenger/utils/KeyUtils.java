/*
 * Holds string keys for stored values and passed data; USER_INFO, for example, is the key under
 * which UserModel reads the saved profile from Paper.
 */
package cn.seldarix.passenger.utils;

public class KeyUtils {
    /**
     * Every constant here except ROUTE_CAR_INFO has a value spelled the same as its name, so those
     * keys stay distinct as long as their names do.
     */
    public static final String PREF_IS_FIRST_START_APP = "PREF_IS_FIRST_START_APP";
    public static final String KEY_ADDRESS = "KEY_ADDRESS";
    public static final String KEY_PHONE_NUMBER = "KEY_PHONE_NUMBER";
    public static final String KEY_PHONE_REGION = "KEY_PHONE_REGION";
    public static final String ACCESS_TOKEN = "ACCESS_TOKEN";

    //详细路线
    public static final String ROUTE_BASE_INFO = "ROUTE_BASE_INFO";
    //车辆信息
    public static final String ROUTE_CAR_INFO = "ROUTE_CAR_SELECT";
    //是否只搜索城市
    public static final String KEY_SEARCH_CITY = "KEY_SEARCH_CITY";
    //搜索的是出发地还是目的地
    public static final String KEY_SEARCH_TYPE = "KEY_SEARCH_TYPE";

    public static final String ROUTE_PRICE_INFO = "ROUTE_PRICE_INFO";

    /**
     * ROUTE_CAR_INFO above holds this same string, so the two constants name one and the same
     * entry wherever they serve as keys.
     */
    public static final String ROUTE_CAR_SELECT = "ROUTE_CAR_SELECT";

    public static final String ROUTE_SELECTED_CAR_INFO = "ROUTE_SELECTED_CAR_INFO";

    public static final String ORDER_ID = "ORDER_ID";

    public static final String RICH_TITLE = "RICH_TITLE";
    public static final String RICH_TEXT = "RICH_TEXT";

    public static final String USER_INFO = "USER_INFO";

    public static final String WEB_VIEW_TITLE = "WEB_VIEW_TITLE";
    public static final String WEB_VIEW_URL = "WEB_VIEW_URL";

    public static final String PASSENGER_NUM = "PASSENGER_NUM";

    public static final String PASSENGER_INFO = "PASSENGER_INFO";

    public static final String ORDER_STATE = "ORDER_STATE";

    public static final String ORDER_ITEM = "ORDER_ITEM";

}
