/*
 * Gson-mapped holder for a response whose "data" member is a JSON array of policy records, read
 * into an ArrayList of the nested DataBean with one field per JSON key of the same spelling. Its
 * DataBean has the same eleven fields as the one in PolicyDetail but declares no constructor, so
 * Gson creates it through the default constructor. The static helpers turn JSON arrays into lists,
 * and the accessors only read and write fields.
 */
package com.dalmeto.ztd.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PolicyListDetail {

    private int code;
    /**
     * Null when "data" is absent or null in the JSON, while an empty JSON array gives an empty
     * list. A single object here instead of an array makes Gson throw JsonSyntaxException.
     */
    private ArrayList<DataBean> data;
    private String msg;

    /**
     * Returns PolicyListDetail objects, so the whole string must be a JSON array of responses,
     * e.g. [{"code":0,"data":[],"msg":"ok"}] gives one entry with an empty data list.
     */
    public static List<PolicyListDetail> arrayPolicyDetailFromData(String str) {

        Type listType = new TypeToken<ArrayList<PolicyListDetail>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public int getCode() {
        return code;
    }

    public ArrayList<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        private String createTime;
        private String deadline;
        private String industryId;
        private String industryPolicyId;
        /**
         * An int taken from the JSON key "isOnline"; a numeric string such as "1" is also parsed,
         * while true or false throws JsonSyntaxException.
         */
        private int isOnline;
        private String policyAppendix;
        private String policyContent;
        private String policySource;
        private String policyTitle;
        private String publicTime;
        private String sysId;

        /**
         * Parses a bare JSON array of policy records into DataBean objects, leaving absent keys at
         * null or 0.
         */
        public static List<DataBean> arrayDataBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DataBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDeadline() {
            return deadline;
        }

        public String getIndustryId() {
            return industryId;
        }

        public String getIndustryPolicyId() {
            return industryPolicyId;
        }

        public int getIsOnline() {
            return isOnline;
        }

        public String getPolicyAppendix() {
            return policyAppendix;
        }

        public String getPolicyContent() {
            return policyContent;
        }

        public String getPolicySource() {
            return policySource;
        }

        public String getPolicyTitle() {
            return policyTitle;
        }

        public String getPublicTime() {
            return publicTime;
        }

        public String getSysId() {
            return sysId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDeadline(String deadline) {
            this.deadline = deadline;
        }

        public void setIndustryId(String industryId) {
            this.industryId = industryId;
        }

        public void setIndustryPolicyId(String industryPolicyId) {
            this.industryPolicyId = industryPolicyId;
        }

        public void setIsOnline(int isOnline) {
            this.isOnline = isOnline;
        }

        public void setPolicyAppendix(String policyAppendix) {
            this.policyAppendix = policyAppendix;
        }

        public void setPolicyContent(String policyContent) {
            this.policyContent = policyContent;
        }

        public void setPolicySource(String policySource) {
            this.policySource = policySource;
        }

        public void setPolicyTitle(String policyTitle) {
            this.policyTitle = policyTitle;
        }

        public void setPublicTime(String publicTime) {
            this.publicTime = publicTime;
        }

        public void setSysId(String sysId) {
            this.sysId = sysId;
        }
    }
}
