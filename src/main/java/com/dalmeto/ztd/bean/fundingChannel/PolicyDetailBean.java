/*
 * Models a detail response of code, message and one record, and offers static helpers that turn a
 * JSON array string into a list through Gson. Each helper builds a fresh Gson and a TypeToken
 * describing an ArrayList of the wanted class, because a plain class literal cannot carry the
 * element type after erasure. The record's strings, including amount, closing date and content,
 * are taken as given with no conversion.
 */
package com.dalmeto.ztd.bean.fundingChannel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PolicyDetailBean {

    private int code;
    private String msg;
    private DataBean data;

    /**
     * Expects str to be a JSON array of whole response objects; a top-level object instead of an
     * array makes Gson throw a JsonSyntaxException, and fields missing from an element keep their
     * Java defaults, 0 for code and null otherwise.
     */
    public static List<PolicyDetailBean> arrayPolicyDetailBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<PolicyDetailBean>>() {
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

    public static class DataBean {

        private int pkid;
        private String title;
        private String department;
        private String levelId;
        private String amountInvolved;
        private String closingDate;
        private String documentNumber;
        private String content;

        /**
         * Same pattern as the outer helper but for an array of bare records, so it suits a data
         * payload that has already been taken out of its envelope.
         */
        public static List<DataBean> arrayDataBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DataBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public String getAmountInvolved() {
            return amountInvolved;
        }

        public String getClosingDate() {
            return closingDate;
        }

        public String getContent() {
            return content;
        }

        public String getDepartment() {
            return department;
        }

        public String getDocumentNumber() {
            return documentNumber;
        }

        public String getLevelId() {
            return levelId;
        }

        public int getPkid() {
            return pkid;
        }

        public String getTitle() {
            return title;
        }

        public void setAmountInvolved(String amountInvolved) {
            this.amountInvolved = amountInvolved;
        }

        public void setClosingDate(String closingDate) {
            this.closingDate = closingDate;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public void setDocumentNumber(String documentNumber) {
            this.documentNumber = documentNumber;
        }

        public void setLevelId(String levelId) {
            this.levelId = levelId;
        }

        public void setPkid(int pkid) {
            this.pkid = pkid;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
