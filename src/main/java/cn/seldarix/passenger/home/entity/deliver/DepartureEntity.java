/*
 * Holds a named place with its address and coordinates, and parcels it as two strings followed by
 * two doubles.
 */
package cn.seldarix.passenger.home.entity.deliver;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where a trip starts: a name, its address and the point (latitude before longitude). Travels
 * inside PickUpEntity as a Parcelable.
 */
public class DepartureEntity implements Parcelable {
    private String name;
    private String address;
    private double lat;
    private double lng;

    public DepartureEntity(String name, String address, double lat, double lng) {
        this.name = name;
        this.address = address;
        this.lat = lat;
        this.lng = lng;
    }

    public String getName() {
        return name;
    }

    /**
     * Only the name can change after construction; address and point have no setters.
     */
    public void setName(String name) {
        this.name = name;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    @Override
    public int describeContents() {
        // 0 because only strings and doubles are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as DepartureEntity(Parcel).
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
    }

    /**
     * Reads must follow the write order; swapped reads would go unnoticed because name and address
     * are both strings and lat and lng are both doubles.
     */
    protected DepartureEntity(Parcel in) {
        this.name = in.readString();
        this.address = in.readString();
        this.lat = in.readDouble();
        this.lng = in.readDouble();
    }

    /**
     * Builds through the Parcel constructor, so a subclass such as DestinationEntity needs its own
     * CREATOR to come back as its own type.
     */
    public static final Parcelable.Creator<DepartureEntity> CREATOR = new Parcelable.Creator<DepartureEntity>() {
        @Override
        public DepartureEntity createFromParcel(Parcel source) {
            return new DepartureEntity(source);
        }

        @Override
        public DepartureEntity[] newArray(int size) {
            return new DepartureEntity[size];
        }
    };
}
