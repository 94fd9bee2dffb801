/*
 * Holds a response with a status code, message and page total, plus a list of DataBean items.
 * Static helpers use Gson to turn a JSON array string into a list of either type. DataBean.getTime
 * converts its stored text into milliseconds through DateUtils on each call.
 */
package com.dalmeto.ztd.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.ui.DateUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ImportantBean {

    private int code;
    private String msg;
    private int pageTotal;
    private List<DataBean> data;

    /**
     * 解析数组格式
     */
    public static List<ImportantBean> arrayImportantBeanFromData(String str) {

        // The anonymous TypeToken subclass keeps the element type ImportantBean available at
        // runtime; with a raw list type, Gson would fill the list with maps instead. For example,
        // [{"code":0,"data":[]}] yields one bean with code 0 and an empty data list.
        Type listType = new TypeToken<ArrayList<ImportantBean>>() {
        }.getType();

        // Gson returns null for null or empty input. It throws JsonSyntaxException for malformed
        // JSON or when the top-level value is not an array.
        return new Gson().fromJson(str, listType);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getPageTotal() {
        return pageTotal;
    }

    public void setPageTotal(int pageTotal) {
        this.pageTotal = pageTotal;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * deadline and summary are typed Object, so Gson fills them with a String, Double,
         * Boolean, List or Map depending on the JSON value, or with null.
         */
        private Object deadline;
        private String pkid;
        private String publisher;
        private int readStatus;
        private Object summary;
        private String time;
        private String title;
        private int type;

        /**
         * 解析数组格式
         */
        public static List<DataBean> arrayDataBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DataBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public Object getDeadline() {
            return deadline;
        }

        public void setDeadline(Object deadline) {
            this.deadline = deadline;
        }

        public String getPkid() {
            return pkid;
        }

        public void setPkid(String pkid) {
            this.pkid = pkid;
        }

        public String getPublisher() {
            return publisher;
        }

        public void setPublisher(String publisher) {
            this.publisher = publisher;
        }

        public int getReadStatus() {
            return readStatus;
        }

        public void setReadStatus(int readStatus) {
            this.readStatus = readStatus;
        }

        public Object getSummary() {
            return summary;
        }

        public void setSummary(Object summary) {
            this.summary = summary;
        }

        /**
         * Parses the stored text on every call instead of caching the result. Null or empty text
         * yields 0 without calling DateUtils; otherwise the result is whatever parseChinaMillis
         * returns for that text under this pattern. No getter exposes the raw string.
         */
        public long getTime() {
            long parse = 0;
            if (!TextUtils.isEmpty(time)) {
                parse = DateUtils.parseChinaMillis(time, "yyyy-MM-dd HH:mm:ss");
            }
            return parse;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
