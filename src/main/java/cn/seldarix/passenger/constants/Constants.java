/*
 * Holds the app-wide string constant APP_ID.
 */
package cn.seldarix.passenger.constants;

public class Constants {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
}
