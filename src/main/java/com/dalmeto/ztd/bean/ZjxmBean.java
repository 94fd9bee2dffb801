/*
 * Holds a titled data set: a time list of labels, a list of DatalistBean series, and a unit, a
 * subtitle and three int bounds named max, lineMax and lineMin. Each series has a name, a type and
 * a list of Double values. No code here ties the bounds to the series values or checks that series
 * lengths match the time list.
 */
package com.dalmeto.ztd.bean;

import java.util.List;

public class ZjxmBean {

    /**
     * max, lineMax and lineMin are int, so a fractional bound cannot be stored; if Gson fills an
     * int field from a value like 12.5, it throws JsonSyntaxException.
     */
    private int max;
    private List<String> time;
    private String unit;
    private String subTitle;
    private String title;
    private int lineMax;
    private int lineMin;
    private List<DatalistBean> datalist;

    public int getMax() {
        return max;
    }

    public List<String> getTime() {
        return time;
    }

    public String getUnit() {
        return unit;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public int getLineMax() {
        return lineMax;
    }

    public int getLineMin() {
        return lineMin;
    }

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setTime(List<String> time) {
        this.time = time;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLineMax(int lineMax) {
        this.lineMax = lineMax;
    }

    public void setLineMin(int lineMin) {
        this.lineMin = lineMin;
    }

    public void setDatalist(List<DatalistBean> datalist) {
        this.datalist = datalist;
    }

    public static class DatalistBean {

        private String name;
        private String type;
        /**
         * Values are boxed Double, so an element may be null, and unboxing it into a double throws
         * NullPointerException.
         */
        private List<Double> data;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public List<Double> getData() {
            return data;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setData(List<Double> data) {
            this.data = data;
        }
    }
}
