/*
 * Holds one page of a list response: a success flag wraps a data object with a page count and the
 * entries, each carrying id, title, time, synopsis and picture. Only the time getter does work,
 * passing the stored text to DateUtils to turn a dash-separated year-month-day form into a
 * slash-separated one.
 */
package com.dalmeto.ztd.bean.home;

import app.ui.DateUtils;

import java.util.ArrayList;

public class IndustryListBean {

    private boolean success;
    private DataBean data;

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

        /**
         * Set independently of list; nothing here ties it to the number of entries held.
         */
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

            private int pkid;
            private String title;
            private String time;
            private String synopsis;
            private String pic;

            public String getPic() {
                return pic;
            }

            public int getPkid() {
                return pkid;
            }

            public String getSynopsis() {
                return synopsis;
            }

            /**
             * Converts on every call and leaves the field untouched, so setTime followed by
             * getTime does not return the same text; it asks for a dash-separated year-month-day
             * string to come back with slashes, and what other inputs produce depends on
             * DateUtils.
             */
            public String getTime() {
                return DateUtils.convertDateFormat(time, "yyyy-MM-dd", "yyyy/MM/dd");
            }

            public String getTitle() {
                return title;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setPkid(int pkid) {
                this.pkid = pkid;
            }

            public void setSynopsis(String synopsis) {
                this.synopsis = synopsis;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
