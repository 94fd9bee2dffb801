/*
 * Holds one row of a message index: a name, an int resource, text, a raw time string, a type and a
 * total. getTime formats the time for display, and compareTo sorts rows by type.
 */
package com.dalmeto.ztd.bean.msg;

import android.text.TextUtils;

import app.ui.DateUtils;

public class MsgIndexBean implements Comparable<MsgIndexBean>{
    private String name,Text,time;
    private int res,type,Total;

    public MsgIndexBean() {
    }

    public String getName() {
        return name;
    }

    public int getRes() {
        return res;
    }

    public String getText() {
        return Text;
    }

    public String getTime() {
        if (!TextUtils.isEmpty(time)) {
            // drop fractional seconds before parsing
            if (time.contains(".")) {
                // Overwrites the field, so the trimmed text persists and later calls skip the cut;
                // a value ending in "10:05:30.0" becomes one ending in "10:05:30".
                time = time.substring(0, time.indexOf("."));
            }
            return DateUtils.formatRelativeTime(DateUtils.parseChinaMillis(time, "yyyy-MM-dd HH:mm:ss"));
        }
        return "";
    }

    public int getTotal() {
        return Total;
    }

    public int getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public void setText(String text) {
        Text = text;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTotal(int total) {
        Total = total;
    }

    public void setType(int type) {
        this.type = type;
    }

    public MsgIndexBean(String name, int res, String text, String time, int type,int Total) {
        this.name = name;
        this.res = res;
        Text = text;
        this.time = time;
        this.type = type;
        this.Total=Total;
    }

    @Override
    public int compareTo(MsgIndexBean o) {
        // Ascending by type: type 1 sorts before type 3 because 1 - 3 = -2, and equal types
        // compare as 0.
        return type-o.getType();
    }
}
