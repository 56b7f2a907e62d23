/*
 * Plain data holder for a cancel-order request: a caller fills the two identifiers, the request
 * type and the cancel operator, type code and reason through setters. The object has no logic or
 * checks of its own.
 */
package cn.seldarix.passenger.orders.service.entity.req;

public class CancelOrder {

    /**
     * The two int fields read 0 until their setters are called, because the class declares no
     * constructor that sets them.
     */
    private int cancel_operator;
    private int cancel_type_code;
    private String cancel_reason;
    private String request_type;
    private String upid;
    private String uoid;

    public String getRequest_type() {
        return request_type;
    }

    public void setRequest_type(String request_type) {
        this.request_type = request_type;
    }

    public String getUpid() {
        return upid;
    }

    public void setUpid(String upid) {
        this.upid = upid;
    }

    public String getUoid() {
        return uoid;
    }

    public void setUoid(String uoid) {
        this.uoid = uoid;
    }

    public int getCancel_operator() {
        return cancel_operator;
    }

    public void setCancel_operator(int cancel_operator) {
        this.cancel_operator = cancel_operator;
    }

    public int getCancel_type_code() {
        return cancel_type_code;
    }

    public void setCancel_type_code(int cancel_type_code) {
        this.cancel_type_code = cancel_type_code;
    }

    public String getCancel_reason() {
        return cancel_reason;
    }

    public void setCancel_reason(String cancel_reason) {
        this.cancel_reason = cancel_reason;
    }
}
