package cn.seldarix.passenger.restful;

import android.net.ParseException;

import cn.seldarix.passenger.base.LoginInvalidEvent;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.http.ResponseThrowable;

import retrofit2.HttpException;

/**
 * Turns a request's failure into a ResponeThrowable with its code. An HTTP 401 also posts
 * LoginInvalidEvent, so the screens can ask for a new login.
 */
public class ExceptionHandle {

    private static final int UNAUTHORIZED = 401;

    public static ResponeThrowable handleException(Throwable e) {
        // RxUtils.exceptionTransformer wraps the original failure
        if (e instanceof ResponseThrowable && e.getCause() != null) {
            e = e.getCause();
        }
        ResponeThrowable ex;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            if (httpException.code() == UNAUTHORIZED) {
                ex = new ResponeThrowable(e, UNAUTHORIZED);
                ex.message = "登录已失效";
                RxBus.getDefault().post(new LoginInvalidEvent());
            } else {
                ex = new ResponeThrowable(e, ERROR.HTTP_ERROR);
                ex.message = "网络错误";
            }
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            ex = new ResponeThrowable(e, ERROR.PARSE_ERROR);
            ex.message = "解析错误";
        } else if (e instanceof SocketTimeoutException) {
            ex = new ResponeThrowable(e, ERROR.TIMEOUT_ERROR);
            ex.message = "连接超时";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ex = new ResponeThrowable(e, ERROR.NETWORD_ERROR);
            ex.message = "连接失败";
        } else {
            ex = new ResponeThrowable(e, ERROR.UNKNOWN);
            ex.message = "未知错误";
        }
        return ex;
    }

    /**
     * 约定异常
     */
    public class ERROR {
        //未知错误
        public static final int UNKNOWN = 1000;
        //解析错误
        public static final int PARSE_ERROR = 1001;
        //网络错误
        public static final int NETWORD_ERROR = 1002;
        //协议出错
        public static final int HTTP_ERROR = 1003;
        //连接超时
        public static final int TIMEOUT_ERROR = 1006;
    }

    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;

        public ResponeThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }
    }
}
