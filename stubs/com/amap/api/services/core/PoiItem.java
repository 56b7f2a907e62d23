/**
 * Stand-in for com.amap.api.services.core.PoiItem (AMap search SDK, not served by any registry):
 * a place found by PoiSearch, read from the places file (com/amap/api/services/places.json).
 */
package com.amap.api.services.core;

public class PoiItem {

    private String title;
    private String snippet;
    /**
     * The 6-digit code of the place's district, e.g. 310115 for Shanghai Pudong.
     */
    private String adCode;
    private String cityName;
    private String cityCode;
    private LatLonPoint latLonPoint;

    private PoiItem() {
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
