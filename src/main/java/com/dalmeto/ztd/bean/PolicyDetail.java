/*
 * Gson-mapped holder for a response whose "data" member is one policy object. Gson reads that
 * object into the nested DataBean by matching each field name to the JSON key of the same
 * spelling. The nested class has only an eleven-argument constructor, which code can call to build
 * an object directly; Gson does not call it when parsing. The static helpers parse JSON arrays
 * into lists, and the accessors just read and write fields.
 */
package com.dalmeto.ztd.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PolicyDetail {

    private int code;
    private DataBean data;
    private String msg;

    /**
     * Parses a JSON array of whole responses, e.g.
     * [{"code":0,"data":{"policyTitle":"t"},"msg":"ok"}] gives one PolicyDetail whose data has
     * policyTitle "t" and the other ten fields at null or 0. A top-level object throws
     * JsonSyntaxException.
     */
    public static List<PolicyDetail> arrayPolicyDetailFromData(String str) {

        // The TypeToken subclass keeps the element type at runtime so Gson builds PolicyDetail
        // objects rather than maps.
        Type listType = new TypeToken<ArrayList<PolicyDetail>>() {
        }.getType();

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

    /**
     * One policy record. Every field is a String except isOnline, so values such as createTime and
     * deadline hold whatever text the JSON carries, unparsed.
     */
    public static class DataBean {

        private String createTime;
        private String deadline;
        private String industryId;
        private String industryPolicyId;
        /**
         * Read from the JSON key "isOnline" as an int; a JSON true or false here makes Gson throw,
         * and a missing key leaves 0.
         */
        private int isOnline;
        private String policyAppendix;
        private String policyContent;
        private String policySource;
        private String policyTitle;
        private String publicTime;
        private String sysId;

        /**
         * With no no-argument constructor available, Gson allocates DataBean without running this
         * constructor and sets the fields by reflection. Any logic added here would be skipped for
         * parsed objects.
         */
        public DataBean(String createTime, String deadline, String industryId, String industryPolicyId, int isOnline, String policyAppendix, String policyContent, String policySource, String policyTitle, String publicTime, String sysId) {
            this.createTime = createTime;
            this.deadline = deadline;
            this.industryId = industryId;
            this.industryPolicyId = industryPolicyId;
            this.isOnline = isOnline;
            this.policyAppendix = policyAppendix;
            this.policyContent = policyContent;
            this.policySource = policySource;
            this.policyTitle = policyTitle;
            this.publicTime = publicTime;
            this.sysId = sysId;
        }

        /**
         * Parses a bare JSON array of policy objects into a list of DataBean, each built the same
         * way as the one under "data".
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
