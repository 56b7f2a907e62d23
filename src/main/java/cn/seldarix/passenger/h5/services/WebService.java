/*
 * Retrofit interface: rules issues a GET to service_rules with the JSON string as query parameter
 * p and emits the wrapped list of rules.
 */
package cn.seldarix.passenger.h5.services;

import cn.seldarix.passenger.base.BaseResponse;
import cn.seldarix.passenger.h5.entity.RuleEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WebService {

    @GET("service_rules")
    Observable<BaseResponse<List<RuleEntity>>> rules(@Query("p") String parameter);
}
