package cn.seldarix.passenger.login.service.entity.req;

/**
 * 登录传的参数. On the e-mail path phone holds the address and tel_code is "".
 */
public class LoginParams {

    public LoginParams(String tel_code, String phone, String code) {
        this.tel_code = tel_code;
        this.phone = phone;
        this.code = code;
    }

    //手机区号
    private String tel_code;

    //手机号码或邮箱地址
    private String phone;

    //验证码
    private String code;
}
