/*
 * Mutable data holder for the parameters of a create-order request: trip endpoints with names and
 * coordinates, departure time, contact details, passenger count, pricing and route ids, a message
 * and the chosen car. The eleven-argument constructor fills only the trip part, so contact, price,
 * ids and car must be added through setters before use. No field is validated, so callers must
 * supply consistent coordinates and ids.
 */
package cn.seldarix.passenger.orders.service.entity.req;

public class CreateOrderParams {

    private String upid;
    private String address;
    private String depart_time;
    private String departure;
    private String destination;
    /**
     * Coordinates are plain doubles with no range check, and an unset pair stays 0.0, 0.0 rather
     * than null, so this class cannot tell a missing point from a real one at that position.
     */
    private double dep_longitude;
    private double dep_latitude;
    private double dest_longitude;
    private double dest_latitude;
    private String contact;
    private String contact_phone;
    /**
     * From here on the int fields have no constructor argument, so passenger_num, price, amount
     * and the three ids all read 0 until their setters run.
     */
    private int passenger_num;
    private String fare_type;
    private int type;
    private int price;
    private int amount;
    private int apts_id;
    private int route_id;
    private int drts_id;
    private String msg;
    /**
     * Stays null unless setCar is called, because neither constructor creates a CarType.
     */
    private CarType car;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public int getApts_id() {
        return apts_id;
    }

    public void setApts_id(int apts_id) {
        this.apts_id = apts_id;
    }

    public int getRoute_id() {
        return route_id;
    }

    public void setRoute_id(int route_id) {
        this.route_id = route_id;
    }

    public int getDrts_id() {
        return drts_id;
    }

    public void setDrts_id(int drts_id) {
        this.drts_id = drts_id;
    }

    public CarType getCar() {
        return car;
    }

    public void setCar(CarType car) {
        this.car = car;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public CreateOrderParams() {
    }

    /**
     * Takes type first although it is assigned last. Each point's coordinates come longitude
     * before latitude, e.g. dep_longitude then dep_latitude, so callers must pass them in that
     * order.
     */
    public CreateOrderParams(int type, String upid, String address, String depart_time, String departure, String destination, double dep_longitude, double dep_latitude, double dest_longitude, double dest_latitude, String fare_type) {
        this.upid = upid;
        this.address = address;
        this.depart_time = depart_time;
        this.departure = departure;
        this.destination = destination;
        this.dep_longitude = dep_longitude;
        this.dep_latitude = dep_latitude;
        this.dest_longitude = dest_longitude;
        this.dest_latitude = dest_latitude;
        this.fare_type = fare_type;
        this.type = type;
    }


    public String getUpid() {
        return upid;
    }

    public void setUpid(String upid) {
        this.upid = upid;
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

    public String getDeparture() {
        return departure;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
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

    /**
     * Nested holder for the selected car. Its id can be set only through the constructor, and the
     * class exposes no accessor for it.
     */
    public static class CarType {
        private int id;
        public CarType(int id){
            this.id = id;
        }
    }
}
