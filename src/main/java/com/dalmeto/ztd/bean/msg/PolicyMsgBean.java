/*
 * Holds one paged policy-message response as plain mutable fields: a success value kept as a
 * String, and a data object with a page count and a list of policy entries. Each entry carries ids
 * as ints, a title and a summary, a deadline as text, a read status, a receiver type and a receive
 * time as a long. Nothing is checked or computed; callers fill and read it through setters and
 * getters, and unset fields keep null, 0 or 0L.
 */
package com.dalmeto.ztd.bean.msg;

import java.util.ArrayList;

public class PolicyMsgBean {

    private String success;
    private DataBean data;

    public String getSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Just stored; nothing here ties it to the size of list.
         */
        private int pageTotal;
        private ArrayList<ListBean> list;

        public int getPageTotal() {
            return pageTotal;
        }

        public ArrayList<ListBean> getList() {
            return list;
        }

        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
        }

        /**
         * Keeps the caller's list reference, so edits made through either side show in both.
         */
        public void setList(ArrayList<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private int pkid;
            private String title;
            private String summary;
            /**
             * Kept as text while receiveTime is a long, so the two times need different handling
             * when they are compared or shown.
             */
            private String deadline;
            /**
             * Defaults to 0 when never set, which callers cannot tell apart from an explicit 0.
             */
            private int readStatus;
            private int policyId;
            private int receiverId;
            private long receiveTime;
            private int receiverType;

            public int getPkid() {
                return pkid;
            }

            public String getTitle() {
                return title;
            }

            public String getSummary() {
                return summary;
            }

            public String getDeadline() {
                return deadline;
            }

            public int getReadStatus() {
                return readStatus;
            }

            public int getPolicyId() {
                return policyId;
            }

            public int getReceiverId() {
                return receiverId;
            }

            public long getReceiveTime() {
                return receiveTime;
            }

            public int getReceiverType() {
                return receiverType;
            }

            public void setPkid(int pkid) {
                this.pkid = pkid;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public void setDeadline(String deadline) {
                this.deadline = deadline;
            }

            public void setReadStatus(int readStatus) {
                this.readStatus = readStatus;
            }

            public void setPolicyId(int policyId) {
                this.policyId = policyId;
            }

            public void setReceiverId(int receiverId) {
                this.receiverId = receiverId;
            }

            public void setReceiveTime(long receiveTime) {
                this.receiveTime = receiveTime;
            }

            public void setReceiverType(int receiverType) {
                this.receiverType = receiverType;
            }
        }
    }
}
