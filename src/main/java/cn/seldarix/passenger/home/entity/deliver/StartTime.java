package cn.seldarix.passenger.home.entity.deliver;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * When a trip starts. dateStr is the machine-readable "yyyy-MM-dd HH:mm" text that goes into the
 * order; dateFormatStr is the text the form showed. Travels inside PickUpEntity as a Parcelable.
 */
public class StartTime implements Parcelable {
    private String dateStr;
    private String dateFormatStr;

    public StartTime(String dateStr, String dateFormatStr) {
        this.dateStr = dateStr;
        this.dateFormatStr = dateFormatStr;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as StartTime(Parcel).
        dest.writeString(this.dateStr);
        dest.writeString(this.dateFormatStr);
    }

    protected StartTime(Parcel in) {
        this.dateStr = in.readString();
        this.dateFormatStr = in.readString();
    }

    public static final Parcelable.Creator<StartTime> CREATOR = new Parcelable.Creator<StartTime>() {
        @Override
        public StartTime createFromParcel(Parcel source) {
            return new StartTime(source);
        }

        @Override
        public StartTime[] newArray(int size) {
            return new StartTime[size];
        }
    };
}
