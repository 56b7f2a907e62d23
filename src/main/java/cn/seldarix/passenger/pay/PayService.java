package cn.seldarix.passenger.pay;

import cn.seldarix.passenger.base.BaseResponse;
import cn.seldarix.passenger.restful.NetUrl;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 支付接口
 */
public interface PayService {

    /**
     * The body is {"order_id": ...}; data true means the order is paid.
     */
    @POST(NetUrl.WX_PAY)
    Observable<BaseResponse<Boolean>> wxPay(@Body Map<String, String> params);

    @POST(NetUrl.ALI_PAY)
    Observable<BaseResponse<Boolean>> aliPay(@Body Map<String, String> params);

    /**
     * 汇率: a full address, not a path relative to baseUrl; the rate is result[0].exchange.
     */
    @GET(NetUrl.juhe)
    Observable<JsonObject> currency(@Query("from") String from, @Query("to") String to, @Query("key") String key);
}
