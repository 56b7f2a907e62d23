package cn.seldarix.passenger.base;

/**
 * The envelope of every backend reply: status 1000 means success, msg explains any other status,
 * data carries the payload.
 */
public class BaseResponse<T> {
    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }
}
