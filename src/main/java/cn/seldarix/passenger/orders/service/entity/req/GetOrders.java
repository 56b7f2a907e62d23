/*
 * Data holder for an order-list query that filters by company, fleet, driver licence, vehicle
 * number and the two identifiers, plus a page number. The six-argument constructor sets every
 * filter except the page, which can only be written through setPage.
 */
package cn.seldarix.passenger.orders.service.entity.req;

public class GetOrders {

    /**
     * With the no-argument constructor, company_id and fleet_id read 0 and the String filters read
     * null.
     */
    private int company_id;
    private int fleet_id;
    private String driver_license;
    private String vehicle_no;
    private String upid;
    private String uoid;
    //页码，从1开始
    private int page;

    public GetOrders() {
    }

    public GetOrders(int company_id, int fleet_id, String driver_license, String vehicle_no, String upid, String uoid) {
        this.company_id = company_id;
        this.fleet_id = fleet_id;
        this.driver_license = driver_license;
        this.vehicle_no = vehicle_no;
        this.upid = upid;
        this.uoid = uoid;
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

    public String getDriver_license() {
        return driver_license;
    }

    public void setDriver_license(String driver_license) {
        this.driver_license = driver_license;
    }

    public String getVehicle_no() {
        return vehicle_no;
    }

    public void setVehicle_no(String vehicle_no) {
        this.vehicle_no = vehicle_no;
    }

    public String getUpid() {
        return upid;
    }

    public void setUpid(String upid) {
        this.upid = upid;
    }

    public String getUoid() {
        return uoid;
    }

    public void setUoid(String uoid) {
        this.uoid = uoid;
    }

    /**
     * This is the only way to write page, so without this call the field keeps its default of 0.
     */
    public void setPage(int page) {
        this.page = page;
    }
}
