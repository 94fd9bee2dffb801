/*
 * Wraps a success flag and one record. The record holds an int pkid, several strings, three
 * boolean flags and a companyId of open type. Both classes are mutable beans with paired accessors
 * and no logic, so unset strings stay null, flags false and pkid 0.
 */
package com.dalmeto.ztd.bean;

public class FinancingDetailBean {

    /**
     * A primitive boolean, so an unset flag reads as false and cannot be told apart from an
     * explicit false.
     */
    private boolean success;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean {

        /**
         * pkid is an int here, while CyqbBean and FeedBackBean hold ids as Strings, so the two
         * kinds cannot be compared directly.
         */
        private int pkid;
        private String name;
        /**
         * The field is spelled modle, and getModle and setModle follow that spelling. Any mapper
         * that matches keys by field name needs the same spelling.
         */
        private String modle;
        /**
         * entrust, feedback and matching are primitive booleans that default to false, so a
         * missing value looks the same as false.
         */
        private boolean entrust;
        private boolean feedback;
        private String content;
        private String pic;
        private String company;
        private String time;
        /**
         * companyId is the only field here typed Object. It returns whatever type was stored, so
         * check it before casting.
         */
        private Object companyId;
        private String tel;
        private boolean matching;

        public String getCompany() {
            return company;
        }

        public Object getCompanyId() {
            return companyId;
        }

        public String getContent() {
            return content;
        }

        public String getModle() {
            return modle;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public int getPkid() {
            return pkid;
        }

        public String getTel() {
            return tel;
        }

        public String getTime() {
            return time;
        }

        public boolean isEntrust() {
            return entrust;
        }

        public boolean isFeedback() {
            return feedback;
        }

        public boolean isMatching() {
            return matching;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setCompanyId(Object companyId) {
            this.companyId = companyId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setEntrust(boolean entrust) {
            this.entrust = entrust;
        }

        public void setFeedback(boolean feedback) {
            this.feedback = feedback;
        }

        public void setMatching(boolean matching) {
            this.matching = matching;
        }

        public void setModle(String modle) {
            this.modle = modle;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPkid(int pkid) {
            this.pkid = pkid;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
