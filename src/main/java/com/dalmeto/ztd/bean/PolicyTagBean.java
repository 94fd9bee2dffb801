package com.dalmeto.ztd.bean;

import java.util.ArrayList;

/**
 * The policy type tabs of the company policy screen.
 */
public class PolicyTagBean {

    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
