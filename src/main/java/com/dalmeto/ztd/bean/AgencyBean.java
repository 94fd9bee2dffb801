package com.dalmeto.ztd.bean;

import java.util.ArrayList;

/**
 * One page of investment institutions; page is the number of pages.
 */
public class AgencyBean {

    private int page;
    private ArrayList<DataBean> data;

    public int getPage() {
        return page;
    }

    public ArrayList<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String pkid;
        private String title;

        public String getPkid() {
            return pkid;
        }

        public String getTitle() {
            return title;
        }
    }
}
