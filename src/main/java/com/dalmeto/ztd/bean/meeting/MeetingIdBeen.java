/*
 * Holds a status code, a status message and a list of Integer meeting ids, each stored and
 * returned unchanged with the list shared by reference and null until set; unlike the other beans
 * in this package it does not implement Serializable.
 */
package com.dalmeto.ztd.bean.meeting;

import java.util.List;

public class MeetingIdBeen {

    private int statusCode;
    private String statusMsg;
    private List<Integer> meetingIds;

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public List<Integer> getMeetingIds() {
        return meetingIds;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    public void setMeetingIds(List<Integer> meetingIds) {
        this.meetingIds = meetingIds;
    }
}
