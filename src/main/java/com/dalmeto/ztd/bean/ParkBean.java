/*
 * Wraps the park list reply as a code plus groups of park rows, so a caller reaches every park by
 * walking data and then each group's list. ParkListBean copies the same three fields (pkid, title,
 * address) into one flat, Serializable row.
 */
package com.dalmeto.ztd.bean;

import java.util.ArrayList;

/**
 * Parks of ztd/selectParkList, in groups; each group holds its list of parks.
 */
public class ParkBean {

    private int code;
    private ArrayList<DataBean> data;

    public int getCode() {
        return code;
    }

    public ArrayList<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private ArrayList<ListBean> list;

        public ArrayList<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String pkid;
            private String title;
            private String address;

            public String getPkid() {
                return pkid;
            }

            public String getTitle() {
                return title;
            }

            public String getAddress() {
                return address;
            }
        }
    }
}
