/*
 * Request body for asking for a verification code: area code and phone number, plus email when the
 * three-argument constructor is used; otherwise email stays null.
 */
package cn.seldarix.passenger.login.service.entity.req;

/**
 * 获取验证码传的参数
 */
public class VerificationParams {

    public VerificationParams(String tel_code, String phone) {
        this.tel_code = tel_code;
        this.phone = phone;
    }

    //带邮箱地址
    public VerificationParams(String tel_code, String phone, String email) {
        this.tel_code = tel_code;
        this.phone = phone;
        this.email = email;
    }

    //手机区号
    private String tel_code;

    //手机号码
    private String phone;

    //邮箱地址
    private String email;
}
