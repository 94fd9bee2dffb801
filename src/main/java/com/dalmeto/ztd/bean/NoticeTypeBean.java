package com.dalmeto.ztd.bean;

import java.util.ArrayList;

/**
 * The notice tabs: each with its title and code (1 to 4 pick the tab's page).
 */
public class NoticeTypeBean {

    private int code;
    private ArrayList<DataBean> data;

    public int getCode() {
        return code;
    }

    public ArrayList<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int code;
        private String title;

        public int getCode() {
            return code;
        }

        public String getTitle() {
            return title;
        }
    }
}
