/*
 * Gson-mapped holder for a response whose "data" member is a JSON array of entries. Each entry
 * carries three lists of strings, a pkid, a title and a submit flag, read into the nested DataBean
 * by matching field names to JSON keys. The static helpers parse JSON arrays into lists, and the
 * accessors only read and write fields.
 */
package com.dalmeto.ztd.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ProjectPassBean {

    private int code;
    private ArrayList<DataBean> data;
    private String msg;
    /**
     * Object-typed, so a JSON number arrives as a Double and a string as a String.
     */
    private Object page;

    public static List<ProjectPassBean> arrayProjectPassBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<ProjectPassBean>>() {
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

    public Object getPage() {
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

    public void setPage(Object page) {
        this.page = page;
    }

    public static class DataBean {

        /**
         * Gson builds an ArrayList for this List field from a JSON array of strings. A missing key
         * leaves null rather than an empty list, and the same holds for all three list fields.
         */
        private List<String> agreementFile;
        private List<String> agreementPic;
        private List<String> paymentVoucher;
        /**
         * Read from the lowercase key "pkid"; a key spelled "pkId", as ProjectInputBean uses, is
         * ignored here and leaves this null.
         */
        private String pkid;
        /**
         * A missing key leaves false. Gson accepts a JSON boolean or a string read with
         * Boolean.parseBoolean, but throws on a number.
         */
        private boolean submit;
        private String title;

        /**
         * Parses a bare JSON array, e.g. [{"pkid":"k","submit":true,"agreementPic":["a.png"]}]
         * gives one DataBean with isSubmit() true and a one-element agreementPic list.
         */
        public static List<DataBean> arrayDataBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DataBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public List<String> getAgreementFile() {
            return agreementFile;
        }

        public List<String> getAgreementPic() {
            return agreementPic;
        }

        public List<String> getPaymentVoucher() {
            return paymentVoucher;
        }

        public String getPkid() {
            return pkid;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSubmit() {
            return submit;
        }

        public void setAgreementFile(List<String> agreementFile) {
            this.agreementFile = agreementFile;
        }

        public void setAgreementPic(List<String> agreementPic) {
            this.agreementPic = agreementPic;
        }

        public void setPaymentVoucher(List<String> paymentVoucher) {
            this.paymentVoucher = paymentVoucher;
        }

        public void setPkid(String pkid) {
            this.pkid = pkid;
        }

        public void setSubmit(boolean submit) {
            this.submit = submit;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
