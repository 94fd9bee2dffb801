package com.dalmeto.ztd.bean;

import java.io.Serializable;

/**
 * One park row of the park lists, flattened from ParkBean. Serializable so the tapped row can be
 * handed to the proof upload screen.
 */
public class ParkListBean implements Serializable {

    private String pkid;
    private String title;
    private String address;

    public ParkListBean(String pkid, String title, String address) {
        this.pkid = pkid;
        this.title = title;
        this.address = address;
    }

    public String getPkid() {
        return pkid;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }
}
