package cn.seldarix.passenger.login.service;

import cn.seldarix.passenger.base.BaseResponse;
import cn.seldarix.passenger.login.service.entity.req.LoginParams;
import cn.seldarix.passenger.login.service.entity.req.VerificationParams;
import cn.seldarix.passenger.login.service.entity.resp.LoginResp;
import cn.seldarix.passenger.login.service.entity.resp.VerificationCodeResp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

//登录业务接口
public interface LoginService {

    //验证码
    @POST("auth/passenger/verification")
    Observable<BaseResponse<VerificationCodeResp>> verification(@Body VerificationParams param);

    //登录
    @POST("auth/passenger/login")
    Observable<BaseResponse<LoginResp>> login(@Body LoginParams param);
}
