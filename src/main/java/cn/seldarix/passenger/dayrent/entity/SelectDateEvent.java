/*
 * Carries one date string, set only in the constructor and read through getDate.
 */
package cn.seldarix.passenger.dayrent.entity;

/**
 * 包车日期，格式 yyyy年MM月dd日
 */
public class SelectDateEvent {
    private String date;

    public SelectDateEvent(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }
}
