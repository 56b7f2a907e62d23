/*
 * Query object for an address lookup, filtered by city, airport or district code. The field names
 * stay snake_case, so a field-based serializer emits them as written.
 */
package cn.seldarix.passenger.home.entity.req;

public class GetAddress {

    private String city_code;
    private String airport_code;
    private String district_code;
    /**
     * Int flag that defaults to 0 when never set, while unset string codes stay null.
     */
    private int airport_only;

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public String getAirport_code() {
        return airport_code;
    }

    public void setAirport_code(String airport_code) {
        this.airport_code = airport_code;
    }

    public String getDistrict_code() {
        return district_code;
    }

    public void setDistrict_code(String district_code) {
        this.district_code = district_code;
    }

    public int getAirport_only() {
        return airport_only;
    }

    public void setAirport_only(int airport_only) {
        this.airport_only = airport_only;
    }
}
