/*
 * Parses date strings by a given pattern.
 */
package cn.seldarix.passenger.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    //航班计划时间，如 2018-06-01T09:30+08:00
    public static final String FORMAT_YMDHM_TZ = "yyyy-MM-dd'T'HH:mmXXX";

    /**
     * 按格式解析时间，解析失败返回null
     */
    public static Date parse(String date, String pattern) {
        try {
            // A new formatter is built on each call, so none is shared. XXX reads an offset such
            // as +08:00, so 09:30+08:00 means 01:30 UTC.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
