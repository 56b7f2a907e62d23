/**
 * Stand-in for com.amap.api.services.core.PoiItem (AMap search SDK, not served by any registry):
 * a place found by PoiSearch, read from the places file (com/amap/api/services/places.json).
 */
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

public class PoiItem implements Parcelable {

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(snippet);
        dest.writeString(adCode);
        dest.writeString(cityName);
        dest.writeString(cityCode);
        dest.writeParcelable(latLonPoint, flags);
    }

    public static final Creator<PoiItem> CREATOR = new Creator<PoiItem>() {
        @Override
        public PoiItem createFromParcel(Parcel source) {
            PoiItem item = new PoiItem();
            item.title = source.readString();
            item.snippet = source.readString();
            item.adCode = source.readString();
            item.cityName = source.readString();
            item.cityCode = source.readString();
            item.latLonPoint = source.readParcelable(LatLonPoint.class.getClassLoader());
            return item;
        }

        @Override
        public PoiItem[] newArray(int size) {
            return new PoiItem[size];
        }
    };
}
