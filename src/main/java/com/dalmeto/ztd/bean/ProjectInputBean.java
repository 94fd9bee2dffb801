/*
 * Gson-mapped holder for a paged response. "data" is a JSON array of project entries, read into an
 * ArrayList of the nested DataBean, and "page" is an int, each field matched to the JSON key of
 * the same name. The static helpers parse JSON arrays into lists; the accessors only read and
 * write fields.
 */
package com.dalmeto.ztd.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ProjectInputBean {

    private int code;
    private ArrayList<DataBean> data;
    private String msg;
    /**
     * A plain int, so a missing or null "page" reads as 0.
     */
    private int page;

    public static List<ProjectInputBean> arrayProjectInputBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<ProjectInputBean>>() {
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

    public int getPage() {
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

    public void setPage(int page) {
        this.page = page;
    }

    public static class DataBean {

        private String content;
        private String pkId;
        /**
         * Kept as a String: a JSON number such as 2 is read as the text "2", so comparisons must
         * be made against strings.
         */
        private String state;
        private String sysId;
        private String title;

        /**
         * Parses a bare JSON array of entries, e.g. [{"pkId":"k","state":"1"}] gives one DataBean
         * with pkId "k" and state "1".
         */
        public static List<DataBean> arrayDataBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DataBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public String getContent() {
            return content;
        }

        public String getPkId() {
            return pkId;
        }

        public String getState() {
            return state;
        }

        public String getSysId() {
            return sysId;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setPkId(String pkId) {
            this.pkId = pkId;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setSysId(String sysId) {
            this.sysId = sysId;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
