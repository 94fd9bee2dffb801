/*
 * Models a system-message response: a code, a text message, an int page, a loosely typed count and
 * a list of entries. Each entry has string ids, a title, a summary, an int read status, a receive
 * time string and a reason. Static helpers use Gson to parse a JSON array into a list of either
 * type, and Gson sets the private fields by reflection, so keys missing from the JSON leave null
 * or 0.
 */
package com.dalmeto.ztd.bean.msg;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SystemMsg {

    private int code;
    private String msg;
    private int page;
    /**
     * Typed as Object, so Gson keeps whatever JSON value arrives, for example a Double for a
     * number, or null when the key is absent.
     */
    private Object count;
    private ArrayList<DataBean> data;

    public static List<SystemMsg> arraySystemMsgFromData(String str) {

        Type listType = new TypeToken<ArrayList<SystemMsg>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getPage() {
        return page;
    }

    public Object getCount() {
        return count;
    }

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setCount(Object count) {
        this.count = count;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Declared as Strings, so Gson accepts a JSON number here too and stores its text, such as
         * 7 as "7".
         */
        private String pkid;
        private String sysId;
        private String title;
        private String summary;
        private int readStatus;
        private String receiveTime;

        private String reason;

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        /**
         * The TypeToken subclass carries the element type past erasure; the input must be a JSON
         * array, and malformed JSON makes Gson throw.
         */
        public static List<DataBean> arrayDataBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DataBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public String getPkid() {
            return pkid;
        }

        public String getSysId() {
            return sysId;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public int getReadStatus() {
            return readStatus;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public void setPkid(String pkid) {
            this.pkid = pkid;
        }

        public void setSysId(String sysId) {
            this.sysId = sysId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setReadStatus(int readStatus) {
            this.readStatus = readStatus;
        }

        public void setReceiveTime(String receiveTime) {
            this.receiveTime = receiveTime;
        }
    }
}
