package com.dalmeto.ztd.bean;

/**
 * The app id the server hands out for this version and type.
 */
public class AppidBean {

    private String appid;

    public String getAppid() {
        return appid;
    }
}
