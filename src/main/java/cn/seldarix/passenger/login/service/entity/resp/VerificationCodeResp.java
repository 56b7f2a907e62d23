package cn.seldarix.passenger.login.service.entity.resp;

/**
 * 获取验证码返回实体类: result is true when a code was sent.
 */
public class VerificationCodeResp {

    private boolean result;

    public boolean isResult() {
        return result;
    }
}
