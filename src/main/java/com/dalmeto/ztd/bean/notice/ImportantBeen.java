/*
 * Holds a paged notice result as plain Serializable objects. The outer bean carries a success
 * string and a Data page, Data holds the page count and the entries, and each entry keeps an id,
 * publisher, read state, time, title and type. Every method only reads or writes one field, so
 * values come back exactly as they were set.
 */
package com.dalmeto.ztd.bean.notice;

import java.io.Serializable;

/**
 * Intro:通知
 */

public class ImportantBeen implements Serializable{

    /**
     * Null until setData is called, so callers reaching getData().getList() must handle both
     * levels being null.
     */
    private Data data;
    /**
     * Kept as text rather than a boolean, so any check of it is a string comparison made by the
     * caller.
     */
    private String success;

    public Data getData() {
        return data;
    }

    public String getSuccess() {
        return success;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public static class Data implements Serializable {

        /**
         * Inside Data, the nested class named List hides java.util.List, which is why the
         * collection type is written with its full package name.
         */
        private java.util.List<List> list;
        private int pageTotal;

        public java.util.List<List> getList() {
            return list;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        public void setList(java.util.List<List> list) {
            this.list = list;
        }

        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
        }

        public static class List implements Serializable {

            private String pkid;
            private String publisher;
            /**
             * An int that reads 0 when never set, so an unset read state cannot be told apart from
             * a stored 0.
             */
            private int readStatus;
            private long time;
            private String title;
            private int type;

            /**
             * This is the only constructor, and it needs all six values; there is no no-argument
             * form for an entry.
             */
            public List(String pkid,  String publisher,int readStatus, long time, String title, int type) {
                this.pkid = pkid;
               this.publisher=publisher;
                this.readStatus = readStatus;
                this.time = time;
                this.title = title;
                this.type = type;
            }

            public String getPkid() {
                return pkid;
            }

            public String getPublisher() {
                return publisher;
            }

            public int getReadStatus() {
                return readStatus;
            }

            public long getTime() {
                return time;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public void setPkid(String pkid) {
                this.pkid = pkid;
            }

            public void setPublisher(String publisher) {
                this.publisher = publisher;
            }

            public void setReadStatus(int readStatus) {
                this.readStatus = readStatus;
            }

            public void setTime(long time) {
                this.time = time;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
