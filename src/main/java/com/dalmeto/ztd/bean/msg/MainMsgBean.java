/*
 * Models a message-summary response: a code, a text message, a loosely typed page value and a list
 * of entries, each holding an unread count, a type, a time and a summary. Two static helpers use
 * Gson to parse a JSON array straight into a list of the outer or the inner type, and Gson fills
 * the private fields by reflection.
 */
package com.dalmeto.ztd.bean.msg;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MainMsgBean {

    private int code;
    private String msg;
    /**
     * Typed as Object, so Gson stores whatever JSON value arrives here, for example a Double for a
     * number.
     */
    private Object page;
    private List<DataBean> data;

    public static List<MainMsgBean> arrayMainMsgBeanFromData(String str) {

        // The anonymous TypeToken subclass keeps the generic element type that erasure would drop;
        // the input must be a JSON array, and malformed JSON makes Gson throw.
        Type listType = new TypeToken<ArrayList<MainMsgBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getPage() {
        return page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPage(Object page) {
        this.page = page;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int unReadNum;
        private String type;
        private String time;
        private String summary;

        public static List<DataBean> arrayDataBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DataBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public int getUnReadNum() {
            return unReadNum;
        }

        public String getType() {
            return type;
        }

        public String getTime() {
            return time;
        }

        public String getSummary() {
            return summary;
        }

        public void setUnReadNum(int unReadNum) {
            this.unReadNum = unReadNum;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }
    }
}
