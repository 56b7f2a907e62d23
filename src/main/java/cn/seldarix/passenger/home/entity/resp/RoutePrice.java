/*
 * A Parcelable value object describing one priced option for a route: the route and two further
 * ids, price, car name, type id and icon, two description texts and a passenger limit. The
 * accessors only read and write fields. writeToParcel and the Parcel constructor move the same ten
 * fields in the same fixed order, and CREATOR is how Android rebuilds an instance, or an array of
 * them, from a Parcel.
 */
package cn.seldarix.passenger.home.entity.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class RoutePrice implements Parcelable {
    private int rout_id;
    private int price;
    private String car_name;
    private int car_type_id;
    private String car_type_icon;
    private String payload_description;
    private String model_description;

    /**
     * apts_id and drts_id go into the parcel right after rout_id, not in declaration order, so the
     * parcel layout follows writeToParcel rather than this field list.
     */
    private int apts_id;
    private int drts_id;

    public String getPayload_description() {
        return payload_description;
    }

    public void setPayload_description(String payload_description) {
        this.payload_description = payload_description;
    }

    public String getModel_description() {
        return model_description;
    }

    public void setModel_description(String model_description) {
        this.model_description = model_description;
    }

    public int getApts_id() {
        return apts_id;
    }

    public void setApts_id(int apts_id) {
        this.apts_id = apts_id;
    }

    public int getDrts_id() {
        return drts_id;
    }

    public void setDrts_id(int drts_id) {
        this.drts_id = drts_id;
    }

    public int getRout_id() {
        return rout_id;
    }

    public void setRout_id(int rout_id) {
        this.rout_id = rout_id;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getCar_name() {
        return car_name;
    }

    public void setCar_name(String car_name) {
        this.car_name = car_name;
    }

    public int getCar_type_id() {
        return car_type_id;
    }

    public void setCar_type_id(int car_type_id) {
        this.car_type_id = car_type_id;
    }

    public String getCar_type_icon() {
        return car_type_icon;
    }

    public void setCar_type_icon(String car_type_icon) {
        this.car_type_icon = car_type_icon;
    }

    public int getPassenger_limimt() {
        return passenger_limimt;
    }

    public void setPassenger_limimt(int passenger_limimt) {
        this.passenger_limimt = passenger_limimt;
    }

    /**
     * Declared after its accessors but still parceled; it is the last value written and the last
     * value read.
     */
    private int passenger_limimt;

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, which is the only case the flag marks.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel format and must match the read order in the Parcel
        // constructor field for field; adding, removing or swapping one value on one side only
        // shifts every later read, e.g. swapping price and drts_id here would load the price into
        // drts_id.
        dest.writeInt(this.rout_id);
        dest.writeInt(this.apts_id);
        dest.writeInt(this.drts_id);
        dest.writeInt(this.price);
        dest.writeString(this.car_name);
        dest.writeInt(this.car_type_id);
        dest.writeString(this.car_type_icon);
        dest.writeString(this.payload_description);
        dest.writeString(this.model_description);
        dest.writeInt(this.passenger_limimt);
    }

    /**
     * Fields start as 0 for the ints and null for the strings; null strings survive parceling
     * because writeString and readString carry null.
     */
    public RoutePrice() {
    }

    /**
     * Reached through CREATOR; it reads exactly as many values as writeToParcel wrote.
     */
    protected RoutePrice(Parcel in) {
        this.rout_id = in.readInt();
        this.apts_id = in.readInt();
        this.drts_id = in.readInt();
        this.price = in.readInt();
        this.car_name = in.readString();
        this.car_type_id = in.readInt();
        this.car_type_icon = in.readString();
        this.payload_description = in.readString();
        this.model_description = in.readString();
        this.passenger_limimt = in.readInt();
    }

    /**
     * Android looks this up by its exact name, so it must stay public, static, final and called
     * CREATOR.
     */
    public static final Parcelable.Creator<RoutePrice> CREATOR = new Parcelable.Creator<RoutePrice>() {
        @Override
        public RoutePrice createFromParcel(Parcel source) {
            return new RoutePrice(source);
        }

        @Override
        public RoutePrice[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new RoutePrice[size];
        }
    };
}
