/*
 * Models a classification tree three levels deep. The outer bean has a code, message, page total
 * and a list of DataBean; each DataBean has a title, value and a ChildrenBean list; each child
 * also has a picture string. Every level has a static helper that turns a JSON array string into a
 * list of that level with Gson, and the rest is plain field access.
 */
package com.dalmeto.ztd.bean.supply;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Intro:类别 供应分类
 */

public class ClassifyBean implements Serializable{

    private int code;
    private String msg;
    /**
     * Declared as Object, so Gson stores whatever JSON type arrives, such as a Double for a number
     * or a String for text, and callers must check the type before use.
     */
    private Object pageTotal;
    private ArrayList<DataBean> data;



    public static List<ClassifyBean> arrayClassifyBeanFromData(String str) {

        // The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson builds
        // ClassifyBean elements instead of untyped maps.
        Type listType = new TypeToken<ArrayList<ClassifyBean>>() {
        }.getType();

        // Expects a JSON array of whole envelopes, not of DataBean items. Gson returns null for
        // null or empty input and throws JsonSyntaxException on malformed JSON, and a new Gson is
        // built on each call.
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

    public Object getPageTotal() {
        return pageTotal;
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

    public void setPageTotal(Object pageTotal) {
        this.pageTotal = pageTotal;
    }

    public static class DataBean implements Serializable {

        private ArrayList<ChildrenBean> children;
        private String title;
        private String value;


        public static List<DataBean> arrayDataBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DataBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public ArrayList<ChildrenBean> getChildren() {
            return children;
        }

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }

        public void setChildren(ArrayList<ChildrenBean> children) {
            this.children = children;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public static class ChildrenBean implements Serializable {

            private String pic;
            private String title;
            private String value;
            /**
             * With a wildcard element type Gson has no class to bind to, so deeper entries come
             * back as generic maps, lists or primitives rather than ChildrenBean objects.
             */
            private ArrayList<?> children;

            public static List<ChildrenBean> arrayChildrenBeanFromData(String str) {

                Type listType = new TypeToken<ArrayList<ChildrenBean>>() {
                }.getType();

                return new Gson().fromJson(str, listType);
            }

            public ArrayList<?> getChildren() {
                return children;
            }

            public String getPic() {
                return pic;
            }

            public String getTitle() {
                return title;
            }

            public String getValue() {
                return value;
            }

            public void setChildren(ArrayList<?> children) {
                this.children = children;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
