package com.dalmeto.ztd.bean.user;

import java.util.ArrayList;

/**
 * Users found by phone number for an invitation. isInvit is "1" or "2" for the two invitation
 * states shown on the row.
 */
public class UserSearchBean {

    private int code;
    private String msg;
    private ArrayList<Data> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data {

        private String sysId;
        private String userName;
        private String head;
        private String phoneNum;
        private String isInvit;

        public String getSysId() {
            return sysId;
        }

        public String getUserName() {
            return userName;
        }

        public String getHead() {
            return head;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public String getIsInvit() {
            return isInvit;
        }
    }
}
