/*
 * Carries the passenger and contact details entered for an order, and implements Parcelable so an
 * instance can be written to and rebuilt from an Android Parcel. writeToParcel and the Parcel
 * constructor must write and read fields in the same order: contact, phone, placard_name, note,
 * then adultPassengerNum.
 */
package cn.seldarix.passenger.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PassengerOrderInfo implements Parcelable {
    private String contact;

    private String phone;

    private String placard_name;

    private String note;

    private int adultPassengerNum;

    /**
     * The argument order puts adultPassengerNum before note, which differs from the parcel order.
     */
    public PassengerOrderInfo(String contact, String phone, String placard_name, int adultPassengerNum, String note) {
        this.contact = contact;
        this.phone = phone;
        this.placard_name = placard_name;
        this.adultPassengerNum = adultPassengerNum;
        this.note = note;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getAdultPassengerNum() {
        return adultPassengerNum;
    }

    public void setAdultPassengerNum(int adultPassengerNum) {
        this.adultPassengerNum = adultPassengerNum;
    }

    public String getPlacard_name() {
        return placard_name;
    }

    public void setPlacard_name(String placard_name) {
        this.placard_name = placard_name;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contact);
        dest.writeString(this.phone);
        dest.writeString(this.placard_name);
        dest.writeString(this.note);
        dest.writeInt(this.adultPassengerNum);
    }

    protected PassengerOrderInfo(Parcel in) {
        this.contact = in.readString();
        this.phone = in.readString();
        this.placard_name = in.readString();
        this.note = in.readString();
        this.adultPassengerNum = in.readInt();
    }

    /**
     * CREATOR is the static field the Android framework looks up to rebuild instances; newArray
     * returns an array of nulls of the requested size.
     */
    public static final Creator<PassengerOrderInfo> CREATOR = new Creator<PassengerOrderInfo>() {
        @Override
        public PassengerOrderInfo createFromParcel(Parcel source) {
            return new PassengerOrderInfo(source);
        }

        @Override
        public PassengerOrderInfo[] newArray(int size) {
            return new PassengerOrderInfo[size];
        }
    };
}
