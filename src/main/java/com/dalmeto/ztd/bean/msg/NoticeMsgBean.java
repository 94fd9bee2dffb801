/*
 * Holds one paged notice-message response as plain mutable fields: a success value kept as a
 * String, and a data object with a page count and a list of notices. Each notice has an int pkid,
 * a summary, a long time and an int read status. No logic runs here, and unset fields keep their
 * Java defaults.
 */
package com.dalmeto.ztd.bean.msg;

import java.util.ArrayList;

public class NoticeMsgBean {

    /**
     * A String rather than a boolean, so callers compare text instead of testing a flag.
     */
    private String success;
    private DataBean data;

    public String getSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int pageTotal;
        private ArrayList<ListBean> list;

        public int getPageTotal() {
            return pageTotal;
        }

        public ArrayList<ListBean> getList() {
            return list;
        }

        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
        }

        public void setList(ArrayList<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private int pkid;
            private String summary;
            /**
             * Held as a long number rather than formatted text, so any display formatting happens
             * in the caller.
             */
            private long time;
            private int readStatus;

            public int getPkid() {
                return pkid;
            }

            public String getSummary() {
                return summary;
            }

            public long getTime() {
                return time;
            }

            public int getReadStatus() {
                return readStatus;
            }

            public void setPkid(int pkid) {
                this.pkid = pkid;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public void setTime(long time) {
                this.time = time;
            }

            public void setReadStatus(int readStatus) {
                this.readStatus = readStatus;
            }
        }
    }
}
