/*
 * Declares the Retrofit endpoints for orders. All three use the same orders path and differ only
 * by HTTP verb. Each returns an RxJava Observable of the server's response wrapper.
 */
package cn.seldarix.passenger.orders.service;

import cn.seldarix.passenger.base.BaseResponse;
import cn.seldarix.passenger.orders.service.entity.OrdersList;
import cn.seldarix.passenger.orders.service.entity.req.CancelOrder;
import cn.seldarix.passenger.orders.service.entity.req.CreateOrderParams;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface OrdersService {

    /**
     * The whole query goes as one string in parameter p.
     */
    @GET("orders")
    Observable<BaseResponse<List<OrdersList>>> orders(@Query("p") String ordersString);

    @POST("orders")
    Observable<BaseResponse<String>> createOrders(@Body CreateOrderParams params);

    @PUT("orders")
    Observable<BaseResponse<String>> cancelOrder(@Body CancelOrder params);

}
