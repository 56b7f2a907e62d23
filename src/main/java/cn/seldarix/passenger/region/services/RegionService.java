/*
 * Retrofit endpoints for region data: a city list filtered by a launched query value, and a
 * country list used for phone area codes, each wrapped in BaseResponse.
 */
package cn.seldarix.passenger.region.services;

import cn.seldarix.passenger.base.BaseResponse;
import cn.seldarix.passenger.region.entity.City;
import cn.seldarix.passenger.region.entity.resp.Region;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * city相关
 */

public interface RegionService {
    @GET("regions")
    Observable<BaseResponse<List<City>>> openCities(@Query("launched") String launched);

    @GET("countries")
    Observable<BaseResponse<List<Region>>> regions();

}
