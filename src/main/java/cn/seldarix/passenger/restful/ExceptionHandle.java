package cn.seldarix.passenger.restful;

import cn.seldarix.passenger.base.LoginInvalidEvent;

import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.http.ResponseThrowable;

import retrofit2.HttpException;

/**
 * Turns a request's failure into a ResponeThrowable. An HTTP 401 also posts LoginInvalidEvent, so
 * the screens can ask for a new login.
 */
public class ExceptionHandle {

    private static final int UNAUTHORIZED = 401;

    public static ResponeThrowable handleException(Throwable e) {
        // RxUtils.exceptionTransformer wraps the original failure
        if (e instanceof ResponseThrowable && e.getCause() != null) {
            e = e.getCause();
        }
        if (e instanceof HttpException && ((HttpException) e).code() == UNAUTHORIZED) {
            RxBus.getDefault().post(new LoginInvalidEvent());
            return new ResponeThrowable(e, UNAUTHORIZED);
        }
        return new ResponeThrowable(e, 1000);
    }

    public static class ResponeThrowable extends Exception {
        /** code: 401 for an expired login, else 1000; it shows in the message. */
        public ResponeThrowable(Throwable throwable, int code) {
            super("code " + code, throwable);
        }
    }
}
