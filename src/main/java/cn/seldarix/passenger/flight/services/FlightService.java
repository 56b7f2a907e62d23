/*
 * Retrofit interface with one GET call to an absolute URL, which overrides any base URL; the three
 * arguments are sent as query parameters.
 */
package cn.seldarix.passenger.flight.services;

import cn.seldarix.passenger.flight.entity.FlightResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FlightService {

    /**
     * 查询航班
     */
    @GET("https://way.jd.com/apemesh/fdaq")
    Observable<FlightResponse> flight(@Query("appkey") String appKey, @Query("flightNo") String flightNumber, @Query("date") String date);
}
