/*
 * Holds a day value, a list of industry names, and a status code with a message. The getter
 * returns the stored list itself, so changes made through it alter this object.
 */
package com.dalmeto.ztd.bean;

import java.util.ArrayList;

public class IndustryNameList {

    private int day;
    private ArrayList<String> industryNameList;
    /**
     * statusCode and day default to 0 when they are never set.
     */
    private int statusCode;
    private String statusMsg;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public ArrayList<String> getIndustryNameList() {
        return industryNameList;
    }

    public void setIndustryNameList(ArrayList<String> industryNameList) {
        this.industryNameList = industryNameList;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }


}
