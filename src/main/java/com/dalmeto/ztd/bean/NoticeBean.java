/*
 * Models a notice page reply in which paging and rows are reached through different getters:
 * getPageTotal() on the outer object and getData().getList() for the rows. A missing key leaves
 * pageTotal at 0 and data or list null.
 */
package com.dalmeto.ztd.bean;

import java.util.ArrayList;

/**
 * One page of activity/policy notices; pageTotal stands beside data, the rows in data.list.
 */
public class NoticeBean {

    private int pageTotal;
    private DataBean data;

    public int getPageTotal() {
        return pageTotal;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ArrayList<ListBean> list;

        public ArrayList<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * pkid is an int here; NoticeItemBeen.ListDTO takes these same four values through its
             * constructor.
             */
            private int pkid;
            private String title;
            private String author;
            private String time;

            public int getPkid() {
                return pkid;
            }

            public String getTitle() {
                return title;
            }

            public String getAuthor() {
                return author;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
