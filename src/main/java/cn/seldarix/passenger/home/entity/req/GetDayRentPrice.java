/*
 * Request object for a day-rental price, holding the trip type, the city, and the user's point as
 * latitude, longitude and district code. The airport price request has these same fields plus its
 * airport ones.
 */
package cn.seldarix.passenger.home.entity.req;

public class GetDayRentPrice {

    /**
     * Primitive fields default to 0 and 0.0, and strings to null, when their setters are never
     * called.
     */
    private int type;
    private String city_code;
    /**
     * Coordinates are stored as given, unchecked.
     */
    private double user_point_latitude;
    private double user_point_longitude;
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
