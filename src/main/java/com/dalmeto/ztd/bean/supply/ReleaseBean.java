/*
 * Holds a paged list of published entries: a success flag, then a DataBean with the page count and
 * ListBean items, each made of a time, title, type and numeric id, all set and read through plain
 * accessors.
 */
package com.dalmeto.ztd.bean.supply;

import java.util.ArrayList;

/**
 * Intro:发布
 */

public class ReleaseBean {

    /**
     * None of these three classes implement Serializable, so passing one to Java object
     * serialization throws NotSerializableException.
     */
    private DataBean data;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean {

        private int pageTotal;
        private ArrayList<ListBean> list;

        public ArrayList<ListBean> getList() {
            return list;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        public void setList(ArrayList<ListBean> list) {
            this.list = list;
        }

        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
        }

        public static class ListBean {

            /**
             * Time and type are kept as text, so any ordering or comparison of them is by string,
             * not by date or number.
             */
            private String time;
            private String title;
            private String type;
            /**
             * An int id that reads 0 when never set.
             */
            private int pkid;

            public String getTime() {
                return time;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public int getPkid() {
                return pkid;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setPkid(int pkid) {
                this.pkid = pkid;
            }
        }
    }
}
