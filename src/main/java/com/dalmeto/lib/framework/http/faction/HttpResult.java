/*
 * The four private fields are filled by name from the reply. There are only getters, so a parsed
 * result is read-only.
 */
package com.dalmeto.lib.framework.http.faction;

/**
 * Envelope of the Retrofit services' replies: {"success":true,"code":2000,"msg":"","data":...}.
 */
public class HttpResult<T> {
    private boolean success;
    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
