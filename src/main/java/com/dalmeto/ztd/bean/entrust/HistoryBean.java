/*
 * Models a commission list page with a code at the top, and both pageTotal and the rows inside
 * data, unlike NoticeBean, where pageTotal sits outside data. Each row keeps its pkid, createTime
 * and auditStatus as strings. If the data key is missing, getData() is null and neither the page
 * count nor the rows can be reached.
 */
package com.dalmeto.ztd.bean.entrust;

import java.util.ArrayList;

/**
 * One page of my submitted commissions (ztd/entrustList, ztd/entrustServerList).
 */
public class HistoryBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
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

        public static class ListBean {

            private String pkid;
            private String title;
            private String createTime;
            private String auditStatus;

            public String getPkid() {
                return pkid;
            }

            public String getTitle() {
                return title;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getAuditStatus() {
                return auditStatus;
            }
        }
    }
}
