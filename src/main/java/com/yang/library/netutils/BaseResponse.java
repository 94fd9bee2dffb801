package com.yang.library.netutils;

/**
 * A server reply: the raw JSON text plus the status fields read from it. Some endpoints answer
 * with statusCode/statusMsg, others with code/msg; a field the reply lacks reads as 0 or null.
 */
public class BaseResponse<T> {
    private int statusCode;
    private String statusMsg;
    private int code;
    private String msg;
    private T data;
    private transient String json;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMsg() {
        return statusMsg;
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
