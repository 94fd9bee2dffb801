/*
 * Holds a response of a success flag and a list of entries that each pair a numeric id with a
 * title, with no logic beyond plain getters and setters.
 */
package com.dalmeto.ztd.bean.home;

import java.util.List;

public class IndustryBean {

    private boolean success;
    /**
     * Null until set; no empty-list default is supplied.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean {

        private int pkid;
        private String title;

        public int getPkid() {
            return pkid;
        }

        public String getTitle() {
            return title;
        }

        public void setPkid(int pkid) {
            this.pkid = pkid;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
