package com.dalmeto.ztd.bean;

import java.util.ArrayList;

/**
 * The user agreement or privacy policy; the first entry's content is the page to show.
 */
public class AgreementBean {

    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
