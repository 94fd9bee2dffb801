/*
 * Holds one park application reply as a wrapper around a single DataBean of strings. Every status,
 * time and reason is kept as text, so statuses are compared as strings ("0", "1", "2") rather than
 * as numbers. When the reply has no data, getData() returns null.
 */
package com.dalmeto.ztd.bean;

/**
 * The enterprise's park application (ztd/enterPark/select): the park, the proof picture and the
 * two audits, by the platform (ztd*) and by the park (park*). Statuses are "0" waiting, "1"
 * passed, "2" rejected.
 */
public class ParkStateBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String sysId;
        private String parkId;
        private String parkName;
        private String parkAddress;
        private String picLink;
        private String applyTime;
        /**
         * The platform audit and the park audit are separate triples of status, time and reason,
         * and no getter combines them; the caller works out the overall state from both.
         */
        private String ztdStatus;
        private String ztdTime;
        /**
         * Nothing here ties a reason to its status; each reason is returned exactly as received.
         */
        private String ztdReason;
        private String parkStatus;
        private String parkTime;
        private String parkReason;

        public String getSysId() {
            return sysId;
        }

        public String getParkId() {
            return parkId;
        }

        public String getParkName() {
            return parkName;
        }

        public String getParkAddress() {
            return parkAddress;
        }

        public String getPicLink() {
            return picLink;
        }

        public String getApplyTime() {
            return applyTime;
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

        public String getParkStatus() {
            return parkStatus;
        }

        public String getParkTime() {
            return parkTime;
        }

        public String getParkReason() {
            return parkReason;
        }
    }
}
