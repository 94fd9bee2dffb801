package com.dalmeto.ztd.bean;

/**
 * A reply that carries only its status: code or statusCode, and the message as statusMsg or msg,
 * depending on the endpoint.
 */
public class ErrorBeen {

    private int code;
    private int statusCode;
    private String statusMsg;
    private String msg;

    public int getCode() {
        return code;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public String getMsg() {
        return msg;
    }
}
