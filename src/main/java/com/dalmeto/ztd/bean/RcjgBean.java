/*
 * Holds a title, an int max, a double total, two string lists named data and time, and a list of
 * DatalistBean series, each a name with its own list of Double values. The class only carries
 * values: no method checks that the lists have matching lengths or that max bounds the numbers.
 */
package com.dalmeto.ztd.bean;

import java.util.List;

public class RcjgBean {

    private List<String> data;
    private int max;
    private double total;
    private List<String> time;
    private String title;
    private List<DatalistBean> datalist;

    public List<String> getData() {
        return data;
    }

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public int getMax() {
        return max;
    }

    public List<String> getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public double getTotal() {
        return total;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public void setDatalist(List<DatalistBean> datalist) {
        this.datalist = datalist;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setTime(List<String> time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    /**
     * Gson fills data with boxed Double values. A JSON null element stays null in the list, so
     * unboxing it to double throws NullPointerException.
     */
    public static class DatalistBean {

        private String name;
        private List<Double> data;

        public List<Double> getData() {
            return data;
        }

        public String getName() {
            return name;
        }

        public void setData(List<Double> data) {
            this.data = data;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
