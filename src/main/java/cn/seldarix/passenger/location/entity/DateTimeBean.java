/*
 * Holds one picker row, a date-time text and a week text, and builds the label the picker shows
 * from them.
 */
package cn.seldarix.passenger.location.entity;

import com.contrarywind.interfaces.IPickerViewData;

public class DateTimeBean implements IPickerViewData {

    private String dateTimeStr;
    private String weekStr;
    /**
     * Set only through the three-argument constructor; when true, the picker label adds the week
     * text in brackets.
     */
    private boolean isDay = false;

    public DateTimeBean(String dateTimeStr, String weekStr) {
        this.dateTimeStr = dateTimeStr;
        this.weekStr = weekStr;
    }

    public DateTimeBean(String dateTimeStr, String weekStr, boolean isDay) {
        this.dateTimeStr = dateTimeStr;
        this.weekStr = weekStr;
        this.isDay = isDay;
    }

    public String getDateTimeStr() {
        return dateTimeStr;
    }

    public void setDateTimeStr(String dateTimeStr) {
        this.dateTimeStr = dateTimeStr;
    }

    public String getWeekStr() {
        return weekStr;
    }

    public void setWeekStr(String weekStr) {
        this.weekStr = weekStr;
    }

    @Override
    public String getPickerViewText() {
        // With isDay true, "A" and "B" give "A(B)"; otherwise only "A" shows.
        return isDay ? dateTimeStr + "(" + weekStr + ")" : dateTimeStr;
    }
}
