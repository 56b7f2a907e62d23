/*
 * Holds one order record, as returned by the order list endpoint, and lets it travel between
 * Android components as a Parcelable. Plain getters and setters expose every field. writeToParcel
 * and the Parcel constructor handle all forty fields in one fixed order, with the nested car
 * written as its own parcelable. CREATOR is the hook Android uses to rebuild instances. The
 * no-argument constructor leaves every number at zero and every reference at null.
 */
package cn.seldarix.passenger.orders.service.entity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.seldarix.passenger.cars.entity.Car;

public class OrdersList implements Parcelable {

    private int id;
    /**
     * Trip kind code; the list adapter labels 1, 2 and 3 and shows any other value as blank.
     */
    private int type;
    /**
     * Order status code; 0 is the only value for which the list row shows its action view, and the
     * adapter labels 0 to 4, 8 and 9.
     */
    private int state;
    private String upid;
    private int company_id;
    private int fleet_id;
    private String order_id;
    private int price;
    /**
     * Money values are whole ints; the adapter shows amount verbatim after a currency sign, so 250
     * renders as ¥250.
     */
    private int amount;
    private int paid;
    private int route_id;
    private int apts_id;
    private int drts_id;
    /**
     * Parcelled with writeParcelable, so Car has to implement Parcelable; a car that was null when
     * written comes back null.
     */
    private Car car;
    private String address;
    /**
     * Times are kept as strings exactly as received; the adapter prints depart_time without
     * parsing it.
     */
    private String depart_time;
    private String passenger_note;
    private String departure;
    /**
     * Coordinates are doubles and are parcelled with writeDouble, so they keep full precision in
     * transit.
     */
    private double dep_longitude;
    private double dep_latitude;
    private String destination;
    private double dest_longitude;
    private double dest_latitude;
    private String fare_type;
    private String contact;
    private String contact_phone;
    private int passenger_num;
    private String create_time;
    private String cancel_time;
    private int cancel_operator;
    private int cancel_type_code;
    private String cancel_reason;
    private double car_longitude;
    private double car_latitude;
    private String license_id;
    private String driver_phone;
    private String vehicle_no;
    private String distribute_time;
    private String transaction_id;
    private String msg;

    /**
     * Returns the field as is; the list adapter reads its product name directly, so orders shown
     * there need a car set.
     */
    public Car getCar() {
        return car;
    }

    public void setCar(Car car) {
        this.car = car;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUpid() {
        return upid;
    }

    public void setUpid(String upid) {
        this.upid = upid;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public int getFleet_id() {
        return fleet_id;
    }

    public void setFleet_id(int fleet_id) {
        this.fleet_id = fleet_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getPaid() {
        return paid;
    }

    public void setPaid(int paid) {
        this.paid = paid;
    }

    public int getRoute_id() {
        return route_id;
    }

    public void setRoute_id(int route_id) {
        this.route_id = route_id;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDepart_time() {
        return depart_time;
    }

    public void setDepart_time(String depart_time) {
        this.depart_time = depart_time;
    }

    public String getPassenger_note() {
        return passenger_note;
    }

    public void setPassenger_note(String passenger_note) {
        this.passenger_note = passenger_note;
    }

    public String getDeparture() {
        return departure;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public double getDep_longitude() {
        return dep_longitude;
    }

    public void setDep_longitude(double dep_longitude) {
        this.dep_longitude = dep_longitude;
    }

    public double getDep_latitude() {
        return dep_latitude;
    }

    public void setDep_latitude(double dep_latitude) {
        this.dep_latitude = dep_latitude;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public double getDest_longitude() {
        return dest_longitude;
    }

    public void setDest_longitude(double dest_longitude) {
        this.dest_longitude = dest_longitude;
    }

    public double getDest_latitude() {
        return dest_latitude;
    }

    public void setDest_latitude(double dest_latitude) {
        this.dest_latitude = dest_latitude;
    }

    public String getFare_type() {
        return fare_type;
    }

    public void setFare_type(String fare_type) {
        this.fare_type = fare_type;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    public int getPassenger_num() {
        return passenger_num;
    }

    public void setPassenger_num(int passenger_num) {
        this.passenger_num = passenger_num;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(String cancel_time) {
        this.cancel_time = cancel_time;
    }

    public int getCancel_operator() {
        return cancel_operator;
    }

    public void setCancel_operator(int cancel_operator) {
        this.cancel_operator = cancel_operator;
    }

    public int getCancel_type_code() {
        return cancel_type_code;
    }

    public void setCancel_type_code(int cancel_type_code) {
        this.cancel_type_code = cancel_type_code;
    }

    public String getCancel_reason() {
        return cancel_reason;
    }

    public void setCancel_reason(String cancel_reason) {
        this.cancel_reason = cancel_reason;
    }

    public double getCar_longitude() {
        return car_longitude;
    }

    public void setCar_longitude(int car_longitude) {
        this.car_longitude = car_longitude;
    }

    public double getCar_latitude() {
        return car_latitude;
    }

    public void setCar_latitude(int car_latitude) {
        this.car_latitude = car_latitude;
    }

    public String getLicense_id() {
        return license_id;
    }

    public void setLicense_id(String license_id) {
        this.license_id = license_id;
    }

    public String getDriver_phone() {
        return driver_phone;
    }

    public void setDriver_phone(String driver_phone) {
        this.driver_phone = driver_phone;
    }

    public String getVehicle_no() {
        return vehicle_no;
    }

    public void setVehicle_no(String vehicle_no) {
        this.vehicle_no = vehicle_no;
    }

    public String getDistribute_time() {
        return distribute_time;
    }

    public void setDistribute_time(String distribute_time) {
        this.distribute_time = distribute_time;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * No file descriptors are written, so the content flags are zero.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in declaration order, and the Parcel constructor must read them back in
     * exactly this order and with the same types, since a Parcel carries no field names. Adding,
     * removing or retyping a field here without mirroring it there misaligns every later read; an
     * extra int before upid, for example, would shift upid and everything after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeInt(this.state);
        dest.writeString(this.upid);
        dest.writeInt(this.company_id);
        dest.writeInt(this.fleet_id);
        dest.writeString(this.order_id);
        dest.writeInt(this.price);
        dest.writeInt(this.amount);
        dest.writeInt(this.paid);
        dest.writeInt(this.route_id);
        dest.writeInt(this.apts_id);
        dest.writeInt(this.drts_id);
        // The flags are passed on so the car's own writeToParcel sees the same write flags; a null
        // car is written as a null marker.
        dest.writeParcelable(this.car, flags);
        dest.writeString(this.address);
        dest.writeString(this.depart_time);
        dest.writeString(this.passenger_note);
        dest.writeString(this.departure);
        dest.writeDouble(this.dep_longitude);
        dest.writeDouble(this.dep_latitude);
        dest.writeString(this.destination);
        dest.writeDouble(this.dest_longitude);
        dest.writeDouble(this.dest_latitude);
        dest.writeString(this.fare_type);
        dest.writeString(this.contact);
        dest.writeString(this.contact_phone);
        dest.writeInt(this.passenger_num);
        dest.writeString(this.create_time);
        dest.writeString(this.cancel_time);
        dest.writeInt(this.cancel_operator);
        dest.writeInt(this.cancel_type_code);
        dest.writeString(this.cancel_reason);
        dest.writeDouble(this.car_longitude);
        dest.writeDouble(this.car_latitude);
        dest.writeString(this.license_id);
        dest.writeString(this.driver_phone);
        dest.writeString(this.vehicle_no);
        dest.writeString(this.distribute_time);
        dest.writeString(this.transaction_id);
        dest.writeString(this.msg);
    }

    /**
     * Builds an empty order: ints and doubles start at 0 and references at null, so a fresh
     * instance has state 0 and no car.
     */
    public OrdersList() {
    }

    /**
     * Rebuilds an order by reading the parcel in the same sequence writeToParcel used. Being
     * protected, it is reached through CREATOR from code outside the package and its subclasses.
     */
    protected OrdersList(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.state = in.readInt();
        this.upid = in.readString();
        this.company_id = in.readInt();
        this.fleet_id = in.readInt();
        this.order_id = in.readString();
        this.price = in.readInt();
        this.amount = in.readInt();
        this.paid = in.readInt();
        this.route_id = in.readInt();
        this.apts_id = in.readInt();
        this.drts_id = in.readInt();
        // Car's class loader is supplied so the parcel can create that parcelable class when
        // unpacking the nested object.
        this.car = in.readParcelable(Car.class.getClassLoader());
        this.address = in.readString();
        this.depart_time = in.readString();
        this.passenger_note = in.readString();
        this.departure = in.readString();
        this.dep_longitude = in.readDouble();
        this.dep_latitude = in.readDouble();
        this.destination = in.readString();
        this.dest_longitude = in.readDouble();
        this.dest_latitude = in.readDouble();
        this.fare_type = in.readString();
        this.contact = in.readString();
        this.contact_phone = in.readString();
        this.passenger_num = in.readInt();
        this.create_time = in.readString();
        this.cancel_time = in.readString();
        this.cancel_operator = in.readInt();
        this.cancel_type_code = in.readInt();
        this.cancel_reason = in.readString();
        this.car_longitude = in.readDouble();
        this.car_latitude = in.readDouble();
        this.license_id = in.readString();
        this.driver_phone = in.readString();
        this.vehicle_no = in.readString();
        this.distribute_time = in.readString();
        this.transaction_id = in.readString();
        this.msg = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparcelling, so it must
     * keep that name and type.
     */
    public static final Parcelable.Creator<OrdersList> CREATOR = new Parcelable.Creator<OrdersList>() {
        @Override
        public OrdersList createFromParcel(Parcel source) {
            return new OrdersList(source);
        }

        @Override
        public OrdersList[] newArray(int size) {
            return new OrdersList[size];
        }
    };
}
