package cn.seldarix.passenger.cars.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The car type of an order: id is the car type id (RoutePrice.car_type_id), product_name the name
 * shown. Travels inside OrdersList as a Parcelable.
 */
public class Car implements Parcelable {
    private int id;
    private String product_name;

    public int getId() {
        return id;
    }

    public String getProduct_name() {
        return product_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as Car(Parcel).
        dest.writeInt(this.id);
        dest.writeString(this.product_name);
    }

    public Car() {
    }

    protected Car(Parcel in) {
        this.id = in.readInt();
        this.product_name = in.readString();
    }

    public static final Parcelable.Creator<Car> CREATOR = new Parcelable.Creator<Car>() {
        @Override
        public Car createFromParcel(Parcel source) {
            return new Car(source);
        }

        @Override
        public Car[] newArray(int size) {
            return new Car[size];
        }
    };
}
