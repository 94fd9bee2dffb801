/*
 * Holds a response with an int code, a msg string, a pageTotal of any type and a list of DataBean
 * items, each with a pkid and a title. The two static helpers turn a JSON array string into an
 * ArrayList of the matching type through Gson. They use an anonymous TypeToken subclass so the
 * element type is still known at runtime.
 */
package com.dalmeto.ztd.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TwoImportantListBean {

    private int code;
    private String msg;
    /**
     * Typed as Object, so when Gson fills it the runtime type follows the JSON: a number such as
     * 12 arrives as Double 12.0, and a string arrives as String.
     */
    private Object pageTotal;
    private List<DataBean> data;

    /**
     * Expects a top-level JSON array; a JSON object or malformed text makes Gson throw
     * JsonSyntaxException, and null input returns null.
     */
    public static List<TwoImportantListBean> arrayTwoImportantListBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<TwoImportantListBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getPageTotal() {
        return pageTotal;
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

    public void setPageTotal(Object pageTotal) {
        this.pageTotal = pageTotal;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String pkid;
        private String title;

        public static List<DataBean> arrayDataBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DataBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public String getPkid() {
            return pkid;
        }

        public String getTitle() {
            return title;
        }

        public void setPkid(String pkid) {
            this.pkid = pkid;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
