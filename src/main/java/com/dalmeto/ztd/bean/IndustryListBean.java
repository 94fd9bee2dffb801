/*
 * Holds a response with a status code, message and page total, plus a list of DataBean items. Each
 * item has a count, a name, a system id, and create and update time text. Static helpers use Gson
 * to build a list of either type from a JSON array string. A DataBean can also be built directly
 * from an id and a name.
 */
package com.dalmeto.ztd.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class IndustryListBean {

    private int code;
    private String msg;
    /**
     * pageTotal is typed Object, so a JSON number arrives from Gson as a Double and a JSON null as
     * null. Callers must check the type before casting.
     */
    private Object pageTotal;
    private List<DataBean> data;

    /**
     * 解析数组格式
     */
    public static List<IndustryListBean> arrayIndustryListBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<IndustryListBean>>() {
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

    public Object getPageTotal() {
        return pageTotal;
    }

    public void setPageTotal(Object pageTotal) {
        this.pageTotal = pageTotal;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int count;
        private String createTime;
        private String name;
        private String sysId;
        private String updateTime;

        /**
         * 解析数组格式
         */
        public static List<DataBean> arrayDataBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DataBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        /**
         * DataBean has no no-argument constructor, so Gson allocates instances without running
         * this one, and fields absent from the JSON stay null or 0. When an instance is built with
         * this constructor, count is 0 and both time fields are null.
         */
        public DataBean(String sysId, String name) {
            this.sysId = sysId;
            this.name = name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSysId() {
            return sysId;
        }

        public void setSysId(String sysId) {
            this.sysId = sysId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
