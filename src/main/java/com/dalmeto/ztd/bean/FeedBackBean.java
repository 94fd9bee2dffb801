/*
 * Models a response made of a success flag and a list of titled groups. Each group holds entries
 * with an id, textual figures and a list of field labels. The nested static classes follow the
 * nesting of the data. Gson reads each field from a key spelled like the field, except the two
 * fields whose @SerializedName annotations name capitalized keys.
 */
package com.dalmeto.ztd.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FeedBackBean {

    /**
     * A primitive boolean, so a response that lacks the success key leaves it false.
     */
    private boolean success;
    /**
     * Declared as a List, while mechanismlist is declared as an ArrayList; Gson builds an
     * ArrayList for either declared type.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * One titled group. Because the class is static, it can be created on its own, without an
     * enclosing FeedBackBean.
     */
    public static class DataBean {

        private String title;
        private ArrayList<MechanismlistBean> mechanismlist;

        public ArrayList<MechanismlistBean> getMechanismlist() {
            return mechanismlist;
        }

        public String getTitle() {
            return title;
        }

        public void setMechanismlist(ArrayList<MechanismlistBean> mechanismlist) {
            this.mechanismlist = mechanismlist;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * One entry in a group. Every scalar value, pkid included, is a String, so a caller must
         * parse any number it needs.
         */
        public static class MechanismlistBean {

            private String registeredcapital;
            @SerializedName("RegionalRanking")
            private String regionalRanking;
            private String title;
            private String investment;
            private String recentInvestment;
            private String pkid;
            private String investmentTotal;
            /**
             * This list is read from the capitalized key Fieldlist. Gson accepts JSON numbers as
             * elements too and turns them into their text, so 3 becomes "3".
             */
            @SerializedName("Fieldlist")
            private List<String> fieldlist;

            public List<String> getFieldlist() {
                return fieldlist;
            }

            public String getInvestment() {
                return investment;
            }

            public String getInvestmentTotal() {
                return investmentTotal;
            }

            public String getPkid() {
                return pkid;
            }

            public String getRecentInvestment() {
                return recentInvestment;
            }

            public String getRegionalRanking() {
                return regionalRanking;
            }

            public String getRegisteredcapital() {
                return registeredcapital;
            }

            public String getTitle() {
                return title;
            }

            public void setFieldlist(List<String> fieldlist) {
                this.fieldlist = fieldlist;
            }

            public void setInvestment(String investment) {
                this.investment = investment;
            }

            public void setInvestmentTotal(String investmentTotal) {
                this.investmentTotal = investmentTotal;
            }

            public void setPkid(String pkid) {
                this.pkid = pkid;
            }

            public void setRecentInvestment(String recentInvestment) {
                this.recentInvestment = recentInvestment;
            }

            public void setRegionalRanking(String regionalRanking) {
                this.regionalRanking = regionalRanking;
            }

            public void setRegisteredcapital(String registeredcapital) {
                this.registeredcapital = registeredcapital;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
