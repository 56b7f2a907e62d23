package me.goldze.mvvmhabit.http;

/**
 * Stand-in for me.goldze.mvvmhabit's ResponseThrowable (not served by any registry): the one error
 * type that RxUtils.exceptionTransformer hands on; the original error is its cause.
 */
public class ResponseThrowable extends Exception {

    public ResponseThrowable(Throwable cause) {
        super(cause);
    }
}
