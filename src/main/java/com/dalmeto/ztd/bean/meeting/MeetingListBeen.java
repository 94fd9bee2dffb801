/*
 * Holds a paged response: an int code, a msg string, a page number and a list of Data entries,
 * each a flat record of address, ids, state, time, title and duration. Every setter stores its
 * argument unchanged and every getter returns it, so the data list is shared by reference and
 * unset fields read null or 0.
 */
package com.dalmeto.ztd.bean.meeting;

import java.io.Serializable;
import java.util.List;

public class MeetingListBeen implements Serializable {

    private int code;
    private String msg;
    /**
     * page is only stored; nothing here checks it against the size of data or works out further
     * pages.
     */
    private int page;
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getPage() {
        return page;
    }

    public List<Data> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * parkId and pkid are Strings here, while MeetingStateBeen keeps parkId as an int, so matching
     * the two needs a conversion; state and stateId are independent fields that nothing keeps in
     * step.
     */
    public static class Data implements Serializable {

        private String address;
        private String parkId;
        private String pkid;
        private String state;
        private int stateId;
        private String time;
        private String title;
        private String duration;

        public String getAddress() {
            return address;
        }

        public String getParkId() {
            return parkId;
        }

        public String getPkid() {
            return pkid;
        }

        public String getState() {
            return state;
        }

        public int getStateId() {
            return stateId;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setParkId(String parkId) {
            this.parkId = parkId;
        }

        public void setPkid(String pkid) {
            this.pkid = pkid;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setStateId(int stateId) {
            this.stateId = stateId;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
