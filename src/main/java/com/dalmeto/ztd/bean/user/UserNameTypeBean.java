/*
 * Holds one reply with a code, a message and a Data record describing an application tied to an
 * enterprise: times, types, names, status values, a picture link, a system id, and a ztd status,
 * time and reason. Every accessor reads or writes a single field as stored, with no parsing or
 * checks.
 */
package com.dalmeto.ztd.bean.user;

import java.io.Serializable;

public class UserNameTypeBean implements Serializable{

    private int code;
    /**
     * Null until set, so callers reading any getData() field must check for null first.
     */
    private Data data;
    private String msg;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class Data implements Serializable{

        /**
         * Both applyTime and ztdTime are plain strings, so no date parsing or time zone handling
         * happens here and any comparison is textual.
         */
        private String applyTime;
        /**
         * applyType, parkStatus and status are ints that read 0 when never set, so a stored 0 and
         * a missing value look the same.
         */
        private int applyType;
        private String enterpriseId;
        private String enterpriseName;
        /**
         * oldName is a separate field beside enterpriseName; setting one never changes the other.
         */
        private String oldName;
        private int parkStatus;
        private String picLink;
        /**
         * status is an int while ztdStatus is a String, so the two cannot be compared directly
         * without a conversion.
         */
        private int status;
        private String sysId;
        private String ztdStatus;
        private String ztdTime;
        private String ztdReason;

        public String getApplyTime() {
            return applyTime;
        }

        public int getApplyType() {
            return applyType;
        }

        public String getEnterpriseId() {
            return enterpriseId;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public String getOldName() {
            return oldName;
        }

        public int getParkStatus() {
            return parkStatus;
        }

        public String getPicLink() {
            return picLink;
        }

        public int getStatus() {
            return status;
        }

        public String getSysId() {
            return sysId;
        }

        public String getZtdStatus() {
            return ztdStatus;
        }

        public String getZtdTime() {
            return ztdTime;
        }

        public String getZtdReason() {
            return ztdReason;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public void setApplyType(int applyType) {
            this.applyType = applyType;
        }

        public void setEnterpriseId(String enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public void setOldName(String oldName) {
            this.oldName = oldName;
        }

        public void setParkStatus(int parkStatus) {
            this.parkStatus = parkStatus;
        }

        public void setPicLink(String picLink) {
            this.picLink = picLink;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSysId(String sysId) {
            this.sysId = sysId;
        }

        public void setZtdStatus(String ztdStatus) {
            this.ztdStatus = ztdStatus;
        }

        public void setZtdTime(String ztdTime) {
            this.ztdTime = ztdTime;
        }

        public void setZtdReason(String ztdReason) {
            this.ztdReason = ztdReason;
        }
    }

}
