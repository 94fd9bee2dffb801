/*
 * Holds a paged response, with code, page, msg and a list of records each carrying an int pkid and
 * time, title and type strings. It also has a static helper that parses a JSON array of such
 * responses with Gson and a TypeToken.
 */
package com.dalmeto.ztd.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GXBean {

    private int code;
    /**
     * The field is named page but is exposed as getPageTotal and setPageTotal. Gson fills it from
     * the JSON key page, so the accessor names have no effect on parsing.
     */
    private int page;
    private String msg;
    private ArrayList<DataBean> data;

    /**
     * Parses a JSON array of whole responses. A null str gives null, and a single object in place
     * of an array makes Gson throw JsonSyntaxException.
     */
    public static List<GXBean> arrayGXBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<GXBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public int getCode() {
        return code;
    }

    public ArrayList<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getPageTotal() {
        return page;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPageTotal(int page) {
        this.page = page;
    }

    public static class DataBean {

        /**
         * Gson reads pkid as an int and accepts either 12 or the string "12". A value such as 1.5
         * makes the whole parse fail.
         */
        private int pkid;
        private String time;
        private String title;
        private String type;

        public int getPkid() {
            return pkid;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setPkid(int pkid) {
            this.pkid = pkid;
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
    }
}
