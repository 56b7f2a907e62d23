/*
 * Request object for an airport trip price. It holds the trip type, the city, the airport's
 * district and point id, and the user's own point as latitude, longitude and district code. The
 * getters and setters are plain, with no checks.
 */
package cn.seldarix.passenger.home.entity.req;

public class GetAirportPrice {

    /**
     * Unset numeric fields stay 0 or 0.0, and a field-based serializer writes them like real
     * values, so set every field the request needs.
     */
    private int type;
    private String city_code;
    private String airport_district_code;
    private int airport_point_id;
    /**
     * Stored as given, with no range check.
     */
    private double user_point_latitude;
    private double user_point_longitude;
    /**
     * District code of the user's point, separate from the airport's district code above.
     */
    private String user_point_district_code;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public String getAirport_district_code() {
        return airport_district_code;
    }

    public void setAirport_district_code(String airport_district_code) {
        this.airport_district_code = airport_district_code;
    }

    public int getAirport_point_id() {
        return airport_point_id;
    }

    public void setAirport_point_id(int airport_point_id) {
        this.airport_point_id = airport_point_id;
    }

    public double getUser_point_latitude() {
        return user_point_latitude;
    }

    public void setUser_point_latitude(double user_point_latitude) {
        this.user_point_latitude = user_point_latitude;
    }

    public double getUser_point_longitude() {
        return user_point_longitude;
    }

    public void setUser_point_longitude(double user_point_longitude) {
        this.user_point_longitude = user_point_longitude;
    }

    public String getUser_point_district_code() {
        return user_point_district_code;
    }

    public void setUser_point_district_code(String user_point_district_code) {
        this.user_point_district_code = user_point_district_code;
    }
}
