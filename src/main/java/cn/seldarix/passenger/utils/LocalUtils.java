/*
 * Reports the app's current language, read from App's resource configuration.
 */
package cn.seldarix.passenger.utils;

import java.util.Locale;

import cn.seldarix.passenger.App;

/**
 * 应用当前语言
 */
public class LocalUtils {

    private static LocalUtils instance;

    /**
     * Created on the first call and reused after that.
     */
    public static LocalUtils getInstance() {
        if (instance == null) {
            instance = new LocalUtils();
        }
        return instance;
    }

    private Locale getLocale() {
        return App.getInstance().getResources().getConfiguration().locale;
    }

    public boolean isZhCn() {
        // Compares the language only, so zh_TW also counts as Chinese, while fr makes
        // getAppLanguage return en.
        return Locale.CHINESE.getLanguage().equals(getLocale().getLanguage());
    }

    //服务端语言参数：zh 或 en
    public String getAppLanguage() {
        return isZhCn() ? "zh" : "en";
    }
}
