/*
 * Result of a login: the access token and the passenger's user information, each exposed through a
 * plain getter and setter pair with no checks.
 */
package cn.seldarix.passenger.login.service.entity.resp;

import cn.seldarix.passenger.user.entity.UserInfoEntity;

/**
 * 登录返回实体类
 */
public class LoginResp {

    private String access_token;

    //用户信息
    private UserInfoEntity passenger;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public UserInfoEntity getPassenger() {
        return passenger;
    }

    public void setPassenger(UserInfoEntity passenger) {
        this.passenger = passenger;
    }
}
