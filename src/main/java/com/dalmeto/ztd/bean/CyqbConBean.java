/*
 * Holds two ConditionBean lists, industry and province. Each stays null until set, and the setters
 * keep the passed list reference, so later outside changes show through the getters.
 */
package com.dalmeto.ztd.bean;

import java.util.ArrayList;

public class CyqbConBean {

    private ArrayList<ConditionBean> industry;
    private ArrayList<ConditionBean> province;

    public ArrayList<ConditionBean> getIndustry() {
        return industry;
    }

    public ArrayList<ConditionBean> getProvince() {
        return province;
    }

    public void setIndustry(ArrayList<ConditionBean> industry) {
        this.industry = industry;
    }

    public void setProvince(ArrayList<ConditionBean> province) {
        this.province = province;
    }
}
