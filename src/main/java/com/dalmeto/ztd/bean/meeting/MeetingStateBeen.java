/*
 * Holds a status code and message together with a parkId and a state string, each set and read
 * back unchanged; parkId is a primitive int, so an unset value reads 0, while state stays null
 * until set.
 */
package com.dalmeto.ztd.bean.meeting;

import java.io.Serializable;

public class MeetingStateBeen implements Serializable {

    private int statusCode;
    private String statusMsg;
    private int parkId;
    private String state;

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public int getParkId() {
        return parkId;
    }

    public String getState() {
        return state;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    public void setParkId(int parkId) {
        this.parkId = parkId;
    }

    public void setState(String state) {
        this.state = state;
    }
}
