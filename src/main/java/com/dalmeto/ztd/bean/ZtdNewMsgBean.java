/*
 * Holds a paged message response: code, msg, a count of any type, an int page and an ArrayList of
 * DataBean groups. Each group pairs a time string with an ArrayList of ListBean messages. Every
 * level implements Serializable so the whole tree can pass through Java serialization. Each level
 * also has a static helper that turns a JSON array string into an ArrayList of its type through
 * Gson. DataBean and ListBean take all their fields in a constructor.
 */
package com.dalmeto.ztd.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ZtdNewMsgBean implements Serializable {

    private int code;
    private String msg;
    /**
     * count is Object, so when Gson fills it a number such as 10 arrives as Double 10.0.
     */
    private Object count;
    private int page;
    /**
     * Declared as ArrayList rather than List, so setData callers must pass an ArrayList. Java
     * serialization of the outer bean walks this list and needs every DataBean and ListBean inside
     * to be Serializable, or it throws NotSerializableException.
     */
    private ArrayList<DataBean> data;

    public static List<ZtdNewMsgBean> arrayZtdNewMsgBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<ZtdNewMsgBean>>() {
        }.getType();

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

    public Object getCount() {
        return count;
    }

    public void setCount(Object count) {
        this.count = count;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String time;
        private ArrayList<ListBean> list;

        /**
         * DataBean has no no-argument constructor, so Gson builds it without running this one and
         * sets fields directly; logic added here would not run for parsed objects.
         */
        public DataBean(String time, ArrayList<ListBean> list) {
            this.time = time;
            this.list = list;
        }

        /**
         * Expects a top-level JSON array of groups; a JSON object throws JsonSyntaxException, and
         * null input returns null.
         */
        public static List<DataBean> arrayDataBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DataBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public ArrayList<ListBean> getList() {
            return list;
        }

        public void setList(ArrayList<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {

            private String pkid;
            private int parentType;
            private String typeName;
            private int childType;
            private String title;
            /**
             * unReadNum is an int, so it cannot be null; it holds whatever the constructor or Gson
             * sets, and 0 when the key is missing.
             */
            private int unReadNum;
            private String content;
            private String time;
            private int status;

            /**
             * readStatus and status are separate ints, and nothing here links them, so a message
             * may carry any pair.
             */
            private int readStatus;

            /**
             * Takes ten values in field order. Adjacent parameters of the same type, such as
             * content and time or status and readStatus, can be swapped without a compile error.
             */
            public ListBean(String pkid, int parentType, String typeName, int childType, String title, int unReadNum, String content, String time, int status, int readStatus) {
                this.pkid = pkid;
                this.parentType = parentType;
                this.typeName = typeName;
                this.childType = childType;
                this.title = title;
                this.unReadNum = unReadNum;
                this.content = content;
                this.time = time;
                this.status = status;
                this.readStatus = readStatus;
            }

            /**
             * Parses a flat JSON array of messages; as with DataBean, Gson creates each ListBean
             * without calling its constructor.
             */
            public static List<ListBean> arrayListBeanFromData(String str) {

                Type listType = new TypeToken<ArrayList<ListBean>>() {
                }.getType();

                return new Gson().fromJson(str, listType);
            }

            public String getPkid() {
                return pkid;
            }

            public void setPkid(String pkid) {
                this.pkid = pkid;
            }

            public int getParentType() {
                return parentType;
            }

            public void setParentType(int parentType) {
                this.parentType = parentType;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public int getChildType() {
                return childType;
            }

            public void setChildType(int childType) {
                this.childType = childType;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getUnReadNum() {
                return unReadNum;
            }

            public void setUnReadNum(int unReadNum) {
                this.unReadNum = unReadNum;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getReadStatus() {
                return readStatus;
            }

            public void setReadStatus(int readStatus) {
                this.readStatus = readStatus;
            }
        }
    }
}
