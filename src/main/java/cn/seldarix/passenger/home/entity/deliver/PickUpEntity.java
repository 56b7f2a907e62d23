/*
 * Carries a pickup request (type, departure, destination, start time and a free string) between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * fields in the same order. CREATOR lets the framework rebuild single instances and arrays.
 */
package cn.seldarix.passenger.home.entity.deliver;

import android.os.Parcel;
import android.os.Parcelable;

public class PickUpEntity implements Parcelable {
    private int type;
    private DepartureEntity departureEntity;
    private DestinationEntity destinationEntity;
    private StartTime startTime;
    private String otherStr;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public DepartureEntity getDepartureEntity() {
        return departureEntity;
    }

    public void setDepartureEntity(DepartureEntity departureEntity) {
        this.departureEntity = departureEntity;
    }

    public DestinationEntity getDestinationEntity() {
        return destinationEntity;
    }

    public void setDestinationEntity(DestinationEntity destinationEntity) {
        this.destinationEntity = destinationEntity;
    }

    public StartTime getStartTime() {
        return startTime;
    }

    public void setStartTime(StartTime startTime) {
        this.startTime = startTime;
    }

    public String getOtherStr() {
        return otherStr;
    }

    public void setOtherStr(String otherStr) {
        this.otherStr = otherStr;
    }

    public PickUpEntity(DepartureEntity departureEntity, DestinationEntity destinationEntity, StartTime startTime, int type, String otherStr) {
        this.departureEntity = departureEntity;
        this.destinationEntity = destinationEntity;
        this.startTime = startTime;
        this.type = type;
        this.otherStr = otherStr;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is type, departure, destination, start time, otherStr. The Parcel
        // constructor reads in exactly this order, so changing one side alone corrupts every later
        // field.
        dest.writeInt(this.type);
        // Nested values must themselves be Parcelable; a null is written as a marker and comes
        // back as null.
        dest.writeParcelable(this.departureEntity, flags);
        dest.writeParcelable(this.destinationEntity, flags);
        dest.writeParcelable(this.startTime, flags);
        dest.writeString(this.otherStr);
    }

    protected PickUpEntity(Parcel in) {
        this.type = in.readInt();
        // Each class loader lets the Parcel find the nested type's CREATOR when unmarshalling.
        this.departureEntity = in.readParcelable(DepartureEntity.class.getClassLoader());
        this.destinationEntity = in.readParcelable(DestinationEntity.class.getClassLoader());
        this.startTime = in.readParcelable(StartTime.class.getClassLoader());
        this.otherStr = in.readString();
    }

    public static final Parcelable.Creator<PickUpEntity> CREATOR = new Parcelable.Creator<PickUpEntity>() {
        @Override
        public PickUpEntity createFromParcel(Parcel source) {
            return new PickUpEntity(source);
        }

        @Override
        public PickUpEntity[] newArray(int size) {
            // Used by the framework for Parcelable arrays; the slots start out null.
            return new PickUpEntity[size];
        }
    };
}
