/*
 * Maps a JSON reply made of msg, code and one nested DataBean record that carries account and
 * enterprise fields along with a token. Two static helpers parse JSON arrays: one into a list of
 * whole replies, the other into a list of bare DataBean records. Neither accepts a single-object
 * reply, which has to go through Gson.fromJson with RegisteResultBean.class instead.
 */
package com.dalmeto.ztd.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RegisteResultBean {

    private String msg;
    private int code;
    /**
     * Unlike the list used in RDCommissionMsgBean, data here is a single object, so a JSON array
     * under the data key makes Gson throw.
     */
    private DataBean data;

    /**
     * Returns null for a null str. Throws JsonSyntaxException when the JSON is a single object
     * rather than an array.
     */
    public static List<RegisteResultBean> arrayRegisteResultBeanFromData(String str){

        Type listType = new TypeToken<ArrayList<RegisteResultBean>>(){}.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Field names must match the JSON keys exactly, including the capital W in passWord, or Gson
     * leaves the field null.
     */
    public static class DataBean {

        private String createTime;
        private String sysId;
        private String enterpriseName;
        private String updateTime;
        private String socialCode;
        /**
         * An absent parkStatus key leaves 0, the same value as an explicit 0.
         */
        private int parkStatus;
        private String cid;
        private String passWord;
        private String userName;
        private String token;

        /**
         * Parses a JSON array of bare records, without the msg/code envelope. Like the outer
         * helper, it returns null for null input and builds a new Gson on each call.
         */
        public static List<DataBean> arrayDataBeanFromData(String str){

            Type listType = new TypeToken<ArrayList<DataBean>>(){}.getType();

            return new Gson().fromJson(str, listType);
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getSysId() {
            return sysId;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getSocialCode() {
            return socialCode;
        }

        public int getParkStatus() {
            return parkStatus;
        }

        public String getCid() {
            return cid;
        }

        public String getPassWord() {
            return passWord;
        }

        public String getUserName() {
            return userName;
        }

        public String getToken() {
            return token;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setSysId(String sysId) {
            this.sysId = sysId;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setSocialCode(String socialCode) {
            this.socialCode = socialCode;
        }

        public void setParkStatus(int parkStatus) {
            this.parkStatus = parkStatus;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public void setPassWord(String passWord) {
            this.passWord = passWord;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
