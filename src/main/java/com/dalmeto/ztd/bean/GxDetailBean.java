/*
 * Holds one supply/demand notice reply. The outer object wraps a single DataBean whose string
 * fields are read only through getters. No setter or constructor assigns a field, so a key missing
 * from the reply leaves its getter returning null.
 */
package com.dalmeto.ztd.bean;

/**
 * Detail of a supply/demand notice (ztd/inforeleaseDetail). pic is a comma list of image URLs,
 * possibly wrapped in brackets.
 */
public class GxDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String content;
        private String time;
        private String price;
        private String business;
        private String address;
        private String contacts;
        private String tel;
        /**
         * Returned as the raw text, with any brackets still in place; nothing here trims or splits
         * it, so each reader has to do both before using the URLs.
         */
        private String pic;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public String getPrice() {
            return price;
        }

        public String getBusiness() {
            return business;
        }

        public String getAddress() {
            return address;
        }

        public String getContacts() {
            return contacts;
        }

        public String getTel() {
            return tel;
        }

        public String getPic() {
            return pic;
        }
    }
}
