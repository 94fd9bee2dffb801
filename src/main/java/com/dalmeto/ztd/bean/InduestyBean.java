/*
 * Holds a success flag and a list of items, each with an int pkid and a title. Both levels are
 * Serializable, so the whole structure can be written by Java serialization.
 */
package com.dalmeto.ztd.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class InduestyBean implements Serializable {

    private ArrayList<Data> data;
    private boolean success;

    public ArrayList<Data> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Data must be Serializable as well, because serializing the ArrayList writes each of its
     * elements.
     */
    public static class Data implements Serializable {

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
