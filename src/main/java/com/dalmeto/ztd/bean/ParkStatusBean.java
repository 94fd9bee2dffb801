/*
 * Gson-mapped data holder for a JSON response whose "data" member is one object of nineteen keys,
 * parsed by reflection into the nested DataBean. Gson fills each field from the JSON key spelled
 * exactly like it, so renaming a field stops it being read. Keys absent from the JSON leave ints
 * at 0 and references at null. The static helpers parse a JSON array of such objects into a list,
 * and the getters and setters only read and write fields, with no checks or shared state.
 */
package com.dalmeto.ztd.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Top level of one response: an int code, one DataBean and a message string, matched to the JSON
 * keys "code", "data" and "msg".
 */
public class ParkStatusBean {

    private int code;
    /**
     * Holds one object, not a list, so a JSON array under "data" makes Gson throw
     * JsonSyntaxException.
     */
    private DataBean data;
    private String msg;

    /**
     * Expects the whole string to be a JSON array of response objects, e.g.
     * [{"code":0,"data":{...},"msg":"ok"}] yields a list of one. A top-level object instead of an
     * array throws JsonSyntaxException, and a null string returns null.
     */
    public static List<ParkStatusBean> arrayParkStatusBeanFromData(String str) {

        // The anonymous TypeToken subclass keeps the generic element type that erasure would
        // otherwise lose; with a plain ArrayList.class, Gson would fill the list with maps instead
        // of ParkStatusBean objects.
        Type listType = new TypeToken<ArrayList<ParkStatusBean>>() {
        }.getType();

        // A new Gson instance per call keeps no state between calls; the result is an ArrayList
        // built by Gson.
        return new Gson().fromJson(str, listType);
    }

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        private String address;
        private String cid;
        /**
         * Declared as Object, so Gson picks the runtime type from the JSON value: a string stays a
         * String, a number becomes a Double, an object becomes a map and null stays null. Callers
         * must check the type before casting.
         */
        private Object createTime;
        private String enterpriseLogo;
        private String enterpriseName;
        private String industryChoose;
        private String industryId;
        private String keyword;
        private String parkId;
        private String parkName;
        /**
         * Plain int, so a missing or null key reads as 0, indistinguishable from an explicit 0.
         */
        private int parkStatus;
        private String passWord;
        private String phoneContact;
        private String phoneNum;
        private int status;
        private String sysId;
        private String token;
        private Object updateTime;
        private String userName;

        /**
         * Same parsing as the outer helper but for a bare JSON array of data objects, e.g.
         * [{"parkId":"p1"}] gives one DataBean with parkId "p1" and every other field at its
         * default.
         */
        public static List<DataBean> arrayDataBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DataBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public String getAddress() {
            return address;
        }

        public String getCid() {
            return cid;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public String getEnterpriseLogo() {
            return enterpriseLogo;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public String getIndustryChoose() {
            return industryChoose;
        }

        public String getIndustryId() {
            return industryId;
        }

        public String getKeyword() {
            return keyword;
        }

        public String getParkId() {
            return parkId;
        }

        public String getParkName() {
            return parkName;
        }

        public int getParkStatus() {
            return parkStatus;
        }

        public String getPassWord() {
            return passWord;
        }

        public String getPhoneContact() {
            return phoneContact;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public int getStatus() {
            return status;
        }

        public String getSysId() {
            return sysId;
        }

        public String getToken() {
            return token;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public String getUserName() {
            return userName;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public void setEnterpriseLogo(String enterpriseLogo) {
            this.enterpriseLogo = enterpriseLogo;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public void setIndustryChoose(String industryChoose) {
            this.industryChoose = industryChoose;
        }

        public void setIndustryId(String industryId) {
            this.industryId = industryId;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public void setParkId(String parkId) {
            this.parkId = parkId;
        }

        public void setParkName(String parkName) {
            this.parkName = parkName;
        }

        public void setParkStatus(int parkStatus) {
            this.parkStatus = parkStatus;
        }

        public void setPassWord(String passWord) {
            this.passWord = passWord;
        }

        public void setPhoneContact(String phoneContact) {
            this.phoneContact = phoneContact;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSysId(String sysId) {
            this.sysId = sysId;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
