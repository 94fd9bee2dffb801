package com.dalmeto.lib.framework.bean;

/**
 * A failed request as the views see it: code 9999 for a network failure, otherwise the code and
 * message the server sent.
 */
public class ErrorBean {
    private int code;
    private String msg;

    public ErrorBean(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }
}
