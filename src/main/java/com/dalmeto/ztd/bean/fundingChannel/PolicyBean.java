/*
 * Holds a response made of a success flag and a list of records, each with a numeric id,
 * department, title, closing date, amount involved and a numeric resource id. The class has no
 * parsing or checking logic of its own, so whatever fills it sets the fields directly or through
 * the setters.
 */
package com.dalmeto.ztd.bean.fundingChannel;

import java.util.ArrayList;

public class PolicyBean {

    private boolean success;
    /**
     * Stays null until set, so a caller reading getData before it is filled gets null rather than
     * an empty list.
     */
    private ArrayList<DataBean> data;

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

        private int pkid;
        private String department;
        private String title;
        private String closingDate;
        /**
         * Amount and closing date are kept as text, so no number or date checking happens here.
         */
        private String amountInvolved;
        private int resID;

        public String getAmountInvolved() {
            return amountInvolved;
        }

        public String getClosingDate() {
            return closingDate;
        }

        public String getDepartment() {
            return department;
        }

        public int getPkid() {
            return pkid;
        }

        public int getResID() {
            return resID;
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

        public void setDepartment(String department) {
            this.department = department;
        }

        public void setPkid(int pkid) {
            this.pkid = pkid;
        }

        public void setResID(int resID) {
            this.resID = resID;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
