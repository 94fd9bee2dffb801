package com.dalmeto.ztd.bean;

/**
 * A reply with code, msg and a data value whose shape depends on the endpoint (a URL, an HTML
 * text, ...), so data is read through toString(). fastjson fills data through its setter.
 */
public class SuccessFileBeen {

    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
