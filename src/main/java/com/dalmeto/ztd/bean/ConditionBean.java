package com.dalmeto.ztd.bean;

import java.util.ArrayList;

/**
 * A filter condition (policy type, industry or province) with its sub-conditions: a policy type
 * carries its details in policytypedetail, a province its cities in city.
 */
public class ConditionBean {

    private int pkid;
    private String title;
    private ArrayList<ConditionBean> policytypedetail;
    private ArrayList<ConditionBean> city;

    public ConditionBean(int pkid, String title) {
        this.pkid = pkid;
        this.title = title;
    }

    public int getPkid() {
        return pkid;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<ConditionBean> getPolicytypedetail() {
        return policytypedetail;
    }

    public ArrayList<ConditionBean> getCity() {
        return city;
    }
}
