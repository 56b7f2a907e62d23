/*
 * Maps one address record, with its coordinates and codes, into a row the indexable list can
 * group. name doubles as the index text and is read and written through the IndexableEntity
 * methods.
 */
package cn.seldarix.passenger.home.entity.resp;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * One address from the address endpoint; the airports come this way. Fields are named as the
 * JSON keys.
 */
public class Address implements IndexableEntity {
    private int id;
    private String name;
    private String city;
    private String city_code;
    private String district_code;
    private double latitude;
    private double longitude;
    private String airport_code;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getDistrict_code() {
        return district_code;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String getFieldIndexBy() {
        return name;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        // Whatever is set here replaces name, so getName returns the same value afterwards.
        this.name = indexField;
    }

    /**
     * The pinyin value is discarded; nothing in this class stores it.
     */
    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
    }
}
