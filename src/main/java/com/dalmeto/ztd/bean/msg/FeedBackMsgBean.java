/*
 * Holds one paged feedback-message response as plain mutable fields: a success flag, and a data
 * object with a page count and a list of entries. Each entry has two time strings, an int pkid and
 * a read flag. Nothing is validated or derived; callers fill it through the setters and read it
 * back through the getters, so any field never set keeps its Java default of null, 0 or false.
 */
package com.dalmeto.ztd.bean.msg;

import java.util.ArrayList;

public class FeedBackMsgBean {

    /**
     * Null until setData runs, so callers must null-check getData before reading the page count or
     * list.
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

        public int getPageTotal() {
            return pageTotal;
        }

        public ArrayList<ListBean> getList() {
            return list;
        }

        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
        }

        /**
         * Stores the reference as given, so later edits to the caller's list show through getList.
         */
        public void setList(ArrayList<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String createTime;
            private int pkid;
            private String time;
            private boolean read;

            public String getCreateTime() {
                return createTime;
            }

            public int getPkid() {
                return pkid;
            }

            public String getTime() {
                return time;
            }

            public boolean isRead() {
                return read;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setPkid(int pkid) {
                this.pkid = pkid;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setRead(boolean read) {
                this.read = read;
            }
        }
    }
}
