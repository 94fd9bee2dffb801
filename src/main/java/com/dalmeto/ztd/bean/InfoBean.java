/*
 * Models the account reply as a wrapper around one DataBean, and the same DataBean shape serves
 * the enterprise, contact and login replies, so a field that a given reply lacks keeps its default
 * (null for strings and lists, false for booleans). DataBean and ContactListBean both implement
 * Serializable, and every field type they use (String, boolean, ArrayList) is Serializable too, so
 * serializing a DataBean carries its contact list along. Only the contact rows expose setters,
 * which let a screen change a contact's sysId, name or head picture in place.
 */
package com.dalmeto.ztd.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Account record of ztd/enterprise/select, ztd/contact/select and ztd/login: the enterprise with
 * its contacts, or one contact of it. Gson fills the fields by name, so each field is its JSON key.
 */
public class InfoBean {

    /**
     * Null when the reply has no data key, so check it before reading any nested field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable so a screen can hand it to the next one in a Bundle.
     */
    public static class DataBean implements Serializable {

        private String sysId;
        private String token;
        private String enterpriseId;
        private String enterpriseName;
        private String enterpriseUserName;
        private String enterpriseLogo;
        /**
         * The underscore name is the JSON key itself, so renaming this field would leave it
         * unfilled.
         */
        private String social_code;
        private String contactId;
        private String contactName;
        private String contactHead;
        private String position;
        private String phoneNum;
        /**
         * Matched to the JSON key isDefault by field name. The getter below is named isDefault(),
         * while the contact row's getter for its own isDefault field is getIsDefault().
         */
        private boolean isDefault;
        private String parkId;
        private String parkName;
        /**
         * "0" waiting for review, "1" in the park, "2" not in a park.
         */
        private String parkStatus;
        private String dayInterval;
        /**
         * Null, not empty, when the reply omits the key.
         */
        private ArrayList<String> industryList;
        /**
         * The getter returns this list itself, not a copy, so changes made through the contact
         * setters show wherever this DataBean is shared.
         */
        private ArrayList<ContactListBean> contactList;

        public String getSysId() {
            return sysId;
        }

        public String getToken() {
            return token;
        }

        public String getEnterpriseId() {
            return enterpriseId;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public String getEnterpriseUserName() {
            return enterpriseUserName;
        }

        public String getEnterpriseLogo() {
            return enterpriseLogo;
        }

        public String getSocial_code() {
            return social_code;
        }

        public String getContactId() {
            return contactId;
        }

        public String getContactName() {
            return contactName;
        }

        public String getContactHead() {
            return contactHead;
        }

        public String getPosition() {
            return position;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public boolean isDefault() {
            return isDefault;
        }

        public String getParkId() {
            return parkId;
        }

        public String getParkName() {
            return parkName;
        }

        public String getParkStatus() {
            return parkStatus;
        }

        public String getDayInterval() {
            return dayInterval;
        }

        public ArrayList<String> getIndustryList() {
            return industryList;
        }

        public ArrayList<ContactListBean> getContactList() {
            return contactList;
        }

        /**
         * Carries the same person fields as the outer contact* fields, one entry per contact; only
         * sysId, contactName and contactHead can be changed after reading.
         */
        public static class ContactListBean implements Serializable {

            private String sysId;
            private String contactName;
            private String contactHead;
            private String position;
            private String phoneNum;
            private boolean isDefault;

            public String getSysId() {
                return sysId;
            }

            public void setSysId(String sysId) {
                this.sysId = sysId;
            }

            public String getContactName() {
                return contactName;
            }

            public void setContactName(String contactName) {
                this.contactName = contactName;
            }

            public String getContactHead() {
                return contactHead;
            }

            public void setContactHead(String contactHead) {
                this.contactHead = contactHead;
            }

            public String getPosition() {
                return position;
            }

            public String getPhoneNum() {
                return phoneNum;
            }

            public boolean getIsDefault() {
                return isDefault;
            }
        }
    }
}
