/*
 * Models a meeting-message response page: a code, a text message, an int page and a list of
 * meeting entries, each with a name, an id, two time strings and two int codes. Static helpers use
 * Gson to turn a JSON array into a list of either type, and Gson sets the private fields by
 * reflection. Getters return what the JSON carried, or the Java default where a key was absent.
 */
package com.dalmeto.ztd.bean.msg;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MeetingMsgBean {

    private int code;
    private String msg;
    /**
     * An int, so a JSON page value that is not a number makes Gson throw instead of storing it.
     */
    private int page;
    private ArrayList<DataBean> data;

    public static List<MeetingMsgBean> arrayMeetingMsgBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<MeetingMsgBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getPage() {
        return page;
    }

    public ArrayList<DataBean> getData() {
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

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String meetingName;
        /**
         * Gson also fills this String from a JSON number by keeping its text, so an id of 42
         * arrives as "42".
         */
        private String meetingId;
        private String meetingTime;
        private String receiveTime;
        /**
         * Left at 0 when the JSON omits it, so a missing status reads the same as an explicit 0.
         */
        private int readStatus;
        private int meetingType;

        public static List<DataBean> arrayDataBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DataBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public String getMeetingName() {
            return meetingName;
        }

        public String getMeetingId() {
            return meetingId;
        }

        public String getMeetingTime() {
            return meetingTime;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public int getReadStatus() {
            return readStatus;
        }

        public int getMeetingType() {
            return meetingType;
        }

        public void setMeetingName(String meetingName) {
            this.meetingName = meetingName;
        }

        public void setMeetingId(String meetingId) {
            this.meetingId = meetingId;
        }

        public void setMeetingTime(String meetingTime) {
            this.meetingTime = meetingTime;
        }

        public void setReceiveTime(String receiveTime) {
            this.receiveTime = receiveTime;
        }

        public void setReadStatus(int readStatus) {
            this.readStatus = readStatus;
        }

        public void setMeetingType(int meetingType) {
            this.meetingType = meetingType;
        }
    }
}
