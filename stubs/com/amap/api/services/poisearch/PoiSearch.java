/**
 * Stand-in for com.amap.api.services.poisearch.PoiSearch (AMap search SDK, not served by any
 * registry): the map search server can't be reached, so searchPOIAsyn searches the places file
 * shipped beside these classes (com/amap/api/services/places.json, on the class path) for places
 * whose title or snippet contains the keyword, in the query's city (its name with or without
 * "市", or its city code; none or "" for every city), and hands the page pageNum (counted from 1)
 * of pageSize places to onPoiSearched(result, 1000) on the main thread. The query's type is not
 * used: the places have none.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    private static final String PLACES = "/com/amap/api/services/places.json";
    /**
     * The search SDK's code for a successful search.
     */
    private static final int CODE_SUCCESS = 1000;

    private final Query mQuery;
    private OnPoiSearchListener mListener;

    public PoiSearch(Context context, Query query) {
        mQuery = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        mListener = listener;
    }

    public void searchPOIAsyn() {
        List<PoiItem> found = new ArrayList<>();
        for (PoiItem item : readPlaces()) {
            if (inCity(item, mQuery.city) && (item.getTitle().contains(mQuery.query) || item.getSnippet().contains(mQuery.query))) {
                found.add(item);
            }
        }
        int from = Math.min((mQuery.pageNum - 1) * mQuery.pageSize, found.size());
        int to = Math.min(from + mQuery.pageSize, found.size());
        final PoiResult result = new PoiResult(new ArrayList<>(found.subList(from, to)));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mListener.onPoiSearched(result, CODE_SUCCESS);
            }
        });
    }

    private static PoiItem[] readPlaces() {
        try (Reader reader = new InputStreamReader(PoiSearch.class.getResourceAsStream(PLACES), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, PoiItem[].class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + PLACES, e);
        }
    }

    private static boolean inCity(PoiItem item, String city) {
        return city == null || city.isEmpty() || city.equals(item.getCityCode())
                || withoutShi(city).equals(withoutShi(item.getCityName()));
    }

    private static String withoutShi(String cityName) {
        return cityName.endsWith("市") ? cityName.substring(0, cityName.length() - 1) : cityName;
    }

    public static class Query {

        private final String query;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        /**
         * ctgr, the type of place, is not used.
         */
        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public interface OnPoiSearchListener {

        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
