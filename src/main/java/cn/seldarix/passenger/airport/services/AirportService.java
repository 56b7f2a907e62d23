/*
 * Retrofit declarations of the airport-related HTTP calls, each returning an Observable of a
 * BaseResponse that wraps a list. allAirportList uses an absolute URL and three query parameters;
 * getAddress and getPrice use paths relative to the base URL and take a single string as the p
 * parameter, which SelectAirportViewModel fills with JSON.
 */
package cn.seldarix.passenger.airport.services;

import cn.seldarix.passenger.airport.AirportListWithLetter;
import cn.seldarix.passenger.base.BaseResponse;
import cn.seldarix.passenger.home.entity.resp.Address;
import cn.seldarix.passenger.home.entity.resp.RoutePrice;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AirportService {

    @GET("https://api03.passenger.example/android/v5_9/configs/airports")
    Observable<BaseResponse<List<AirportListWithLetter>>> allAirportList(@Query("internal") String internal, @Query("country") String country, @Query("keyword") String keyword);

    @GET("address")
    Observable<BaseResponse<List<Address>>> getAddress(@Query("p") String userString);

    @GET("prices")
    Observable<BaseResponse<List<RoutePrice>>> getPrice(@Query("p") String priceString);
}
