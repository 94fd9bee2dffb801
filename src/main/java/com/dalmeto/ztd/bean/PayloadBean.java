package com.dalmeto.ztd.bean;

/**
 * The JSON payload of a push message: its type and the id (pid) of the record it points to.
 */
public class PayloadBean {

    private String type;
    private String pid;

    public String getType() {
        return type;
    }

    public String getPid() {
        return pid;
    }
}
