package com.ixmeren.beedap_user.data;

/**
 * The envelope of every answer: success, a message, and data, which OkhttpUtil turns into the
 * type the caller asked for.
 */
public class BaseBean {
    private boolean success;
    private String msg;
    private Object data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
