/*
 * Gson-mapped holder for a paged response. "data" is a JSON array of policy entries, read into an
 * ArrayList of the nested DataBean. "page" is an int kept in a field exposed through getPageTotal
 * and setPageTotal. Fields are matched to JSON keys by their exact names, not by the accessor
 * names, and missing keys leave defaults. The static helpers parse JSON arrays into lists; the
 * accessors only read and write fields.
 */
package com.dalmeto.ztd.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PolicyDetailListBean {

    private int code;
    /**
     * Gson builds this ArrayList from the JSON array under "data". A missing or null "data" leaves
     * it null, so callers iterating it need a null check, while [] gives an empty list.
     */
    private ArrayList<DataBean> data;
    private String msg;
    private int page;

    public static List<PolicyDetailListBean> arrayPolicyDetailListBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<PolicyDetailListBean>>() {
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

    /**
     * Returns the field filled from the JSON key "page"; the getter name has no effect on that
     * key, so renaming the field, not this method, is what would change parsing.
     */
    public int getPageTotal() {
        return page;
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

    public void setPageTotal(int page) {
        this.page = page;
    }

    public static class DataBean {

        private String classification;
        private String deadline;
        private String industryId;
        private String inputTime;
        /**
         * Read from the JSON key "online" as a boolean. Gson takes a JSON true or false, reads a
         * string with Boolean.parseBoolean so only "true" in any case gives true, and throws on a
         * number such as 1; a missing key leaves false.
         */
        private boolean online;
        private String policyAppendix;
        private String policyContent;
        private String policySource;
        private String policyTitle;
        private String publicTime;
        private String sysId;

        /**
         * Parses a bare JSON array of entries, e.g. [{"online":true,"sysId":"a"}] gives one
         * DataBean with isOnline() true and sysId "a".
         */
        public static List<DataBean> arrayDataBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DataBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public String getClassification() {
            return classification;
        }

        public String getDeadline() {
            return deadline;
        }

        public String getIndustryId() {
            return industryId;
        }

        public String getInputTime() {
            return inputTime;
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

        public boolean isOnline() {
            return online;
        }

        public void setClassification(String classification) {
            this.classification = classification;
        }

        public void setDeadline(String deadline) {
            this.deadline = deadline;
        }

        public void setIndustryId(String industryId) {
            this.industryId = industryId;
        }

        public void setInputTime(String inputTime) {
            this.inputTime = inputTime;
        }

        public void setOnline(boolean online) {
            this.online = online;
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
