/*
 * Parcelable holder for an order's type, start time, departure and destination, so it can travel
 * in an Intent or Bundle. writeToParcel and the Parcel constructor must keep the same field order,
 * and CREATOR is what Android uses to rebuild instances.
 */
package cn.seldarix.passenger.cars.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectCarPageInfo implements Parcelable {

    private String order_start_time;
    private String departure;
    private String destination;
    private int order_type;

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type( int order_type ) {
        this.order_type = order_type;
    }

    public SelectCarPageInfo( int order_type, String order_start_time, String departure, String destination ) {
        this.order_type = order_type;
        this.order_start_time = order_start_time;
        this.departure = departure;
        this.destination = destination;
    }

    public String getOrder_start_time() {
        return order_start_time;
    }

    public void setOrder_start_time( String order_start_time ) {
        this.order_start_time = order_start_time;
    }

    public String getDeparture() {
        return departure;
    }

    public void setDeparture( String departure ) {
        this.departure = departure;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination( String destination ) {
        this.destination = destination;
    }

    @Override
    public int describeContents() {
        // Zero, because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        // The order here is string, string, string, int; reading in any other order would assign
        // the wrong values, for example departure into order_start_time.
        dest.writeString( this.order_start_time );
        dest.writeString( this.departure );
        dest.writeString( this.destination );
        dest.writeInt( this.order_type );
    }

    /**
     * Reads back in exactly the order writeToParcel wrote; strings written as null come back null.
     */
    protected SelectCarPageInfo( Parcel in ) {
        this.order_start_time = in.readString();
        this.departure = in.readString();
        this.destination = in.readString();
        this.order_type = in.readInt();
    }

    public static final Parcelable.Creator<SelectCarPageInfo> CREATOR = new Parcelable.Creator<SelectCarPageInfo>() {
        @Override
        public SelectCarPageInfo createFromParcel( Parcel source ) {
            return new SelectCarPageInfo( source );
        }

        @Override
        public SelectCarPageInfo[] newArray( int size ) {
            // Gives Android a typed array of the requested size, used when unparceling arrays of
            // this type.
            return new SelectCarPageInfo[ size ];
        }
    };
}
