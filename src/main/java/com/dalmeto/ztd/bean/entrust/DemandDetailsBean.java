/*
 * Models the demand detail reply: a code beside one DataBean that holds the demand's text fields,
 * its audit outcome, a list of process steps and three lists of URLs. The audit status is a string
 * while each step's dataType is an int, so the two are compared in different ways. Lists missing
 * from the reply come back null rather than empty.
 */
package com.dalmeto.ztd.bean.entrust;

import java.util.ArrayList;

/**
 * Detail of a submitted demand (ztd/entrustDetail): the demand, its audit ("1" passed, "2"
 * rejected), the process steps and the voucher/agreement pictures and files (URLs).
 */
public class DemandDetailsBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String introduction;
        private String developmentTime;
        private String cooperation;
        /**
         * Compared as text ("1" or "2"); any other value, null included, matches neither case.
         */
        private String auditStatus;
        private String auditStatusTime;
        /**
         * Nothing here ties this to auditStatus; it is returned as received.
         */
        private String rejectionReason;
        /**
         * Steps keep the reply's order; nothing here sorts them by createTime.
         */
        private ArrayList<ProjectProcessBean> projectProcess;
        /**
         * Each of these three lists holds bare URL strings with no file name field, unlike
         * FileBean.DataBean.
         */
        private ArrayList<String> paymentVoucher;
        private ArrayList<String> agreementPic;
        private ArrayList<String> agreementFile;

        public String getTitle() {
            return title;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getDevelopmentTime() {
            return developmentTime;
        }

        public String getCooperation() {
            return cooperation;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public String getAuditStatusTime() {
            return auditStatusTime;
        }

        public String getRejectionReason() {
            return rejectionReason;
        }

        public ArrayList<ProjectProcessBean> getProjectProcess() {
            return projectProcess;
        }

        public ArrayList<String> getPaymentVoucher() {
            return paymentVoucher;
        }

        public ArrayList<String> getAgreementPic() {
            return agreementPic;
        }

        public ArrayList<String> getAgreementFile() {
            return agreementFile;
        }

        /**
         * A step of the demand; dataType 0 submitted, 1 funds, 2 land, 3 subsidy.
         */
        public static class ProjectProcessBean {

            /**
             * Held as an int, so a value outside 0 to 3 still reads without error; any code that
             * maps it to a label must handle such a value.
             */
            private int dataType;
            private String createTime;
            private String createMember;
            private String notes;

            public int getDataType() {
                return dataType;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCreateMember() {
                return createMember;
            }

            public String getNotes() {
                return notes;
            }
        }
    }
}
