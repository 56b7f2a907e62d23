/*
 * Wraps one date string as an immutable picker entry, which the picker shows exactly as stored.
 */
package cn.seldarix.passenger.flight.entity;

import com.contrarywind.interfaces.IPickerViewData;

public class FlightDateBean implements IPickerViewData {
    private final String dateStr;

    public FlightDateBean(String date) {
        this.dateStr = date;
    }

    @Override
    public String getPickerViewText() {
        return dateStr;
    }
}
