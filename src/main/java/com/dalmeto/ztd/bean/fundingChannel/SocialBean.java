/*
 * Holds a response of a success flag and a list of entries, each with an id, title, resource id,
 * registered capital, two investment figures, a regional ranking and a trend. Only regionalRanking
 * carries a Gson @SerializedName, so its JSON key differs from its field name while the other
 * fields use their own names as keys.
 */
package com.dalmeto.ztd.bean.fundingChannel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SocialBean {
    private ArrayList<DataBean> data;
    private boolean success;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean {
        /**
         * The id is a String here, while sibling beans in this package use int, so code moving ids
         * between them needs an explicit conversion.
         */
        private String pkid;
        private String title;
        private int resID;
        /**
         * An int, so Gson cannot read a JSON value with a fraction or one beyond the int range
         * into it and throws instead.
         */
        private int registeredcapital;
        private String recentInvestment;
        private String singleInvestment;
        /**
         * Gson reads and writes this field under the key RegionalRanking with a capital R; without
         * the annotation a payload using that key would leave the field at 0.
         */
        @SerializedName("RegionalRanking")
        private int regionalRanking;
        private String trend;

        public String getPkid() {
            return pkid;
        }

        public String getRecentInvestment() {
            return recentInvestment;
        }

        public int getRegionalRanking() {
            return regionalRanking;
        }

        public int getRegisteredcapital() {
            return registeredcapital;
        }

        public int getResID() {
            return resID;
        }

        public String getSingleInvestment() {
            return singleInvestment;
        }

        public String getTitle() {
            return title;
        }

        public String getTrend() {
            return trend;
        }

        public void setPkid(String pkid) {
            this.pkid = pkid;
        }

        public void setRecentInvestment(String recentInvestment) {
            this.recentInvestment = recentInvestment;
        }

        public void setRegionalRanking(int regionalRanking) {
            this.regionalRanking = regionalRanking;
        }

        public void setRegisteredcapital(int registeredcapital) {
            this.registeredcapital = registeredcapital;
        }

        public void setResID(int resID) {
            this.resID = resID;
        }

        public void setSingleInvestment(String singleInvestment) {
            this.singleInvestment = singleInvestment;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTrend(String trend) {
            this.trend = trend;
        }
    }
}
