package cn.seldarix.passenger.home.entity.deliver;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where a trip ends: a name, its address and the point, held as DepartureEntity holds them.
 * Travels inside PickUpEntity as a Parcelable.
 */
public class DestinationEntity extends DepartureEntity {

    public DestinationEntity(String name, String address, double lat, double lng) {
        super(name, address, lat, lng);
    }

    protected DestinationEntity(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<DestinationEntity> CREATOR = new Parcelable.Creator<DestinationEntity>() {
        @Override
        public DestinationEntity createFromParcel(Parcel source) {
            return new DestinationEntity(source);
        }

        @Override
        public DestinationEntity[] newArray(int size) {
            return new DestinationEntity[size];
        }
    };
}
