/*
 * Holds a response with an int statusCode and a statusMsg plus three payload parts: one
 * EnterpriseInfo, a contact list and a list of EnterpriseInfoList records. Each class stores
 * exactly what its setter is given and returns it unchanged, with no validation, copying or
 * derived values, so no call order is required and unset fields read null, 0 or false. The nested
 * types reuse names from MeetingDetailsBeen but use booleans for participation and sign-in and
 * Integer ids, so they are separate types that cannot be mixed with those.
 */
package com.dalmeto.ztd.bean.meeting;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MeetingEnterBeen implements Serializable {

    private EnterpriseInfo enterpriseInfo;
    /**
     * Nothing here interprets statusCode; unset it reads 0.
     */
    private int statusCode;
    private String statusMsg;
    /**
     * Declared as ArrayList rather than List, so setContactInfoList only accepts an ArrayList and
     * a caller holding another List type must copy into one first; the list is then stored and
     * returned by reference.
     */
    private ArrayList<ContactInfoList> contactInfoList;
    /**
     * Whether this list survives Java serialization depends on the List implementation stored in
     * it, since only the element type is declared Serializable here.
     */
    private List<EnterpriseInfoList> enterpriseInfoList;

    public EnterpriseInfo getEnterpriseInfo() {
        return enterpriseInfo;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public ArrayList<ContactInfoList> getContactInfoList() {
        return contactInfoList;
    }

    public List<EnterpriseInfoList> getEnterpriseInfoList() {
        return enterpriseInfoList;
    }

    public void setEnterpriseInfo(EnterpriseInfo enterpriseInfo) {
        this.enterpriseInfo = enterpriseInfo;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    public void setContactInfoList(ArrayList<ContactInfoList> contactInfoList) {
        this.contactInfoList = contactInfoList;
    }

    public void setEnterpriseInfoList(List<EnterpriseInfoList> enterpriseInfoList) {
        this.enterpriseInfoList = enterpriseInfoList;
    }

    /**
     * Single enterprise record; enterpriseParticipated and enterpriseSignedIn are primitive
     * booleans, so they read false when never set.
     */
    public static class EnterpriseInfo implements Serializable {

        private String logo;
        private String enterpriseUsername;
        private String enterprisePhoneNum;
        private String enterpriseName;
        private boolean enterpriseParticipated;
        private boolean enterpriseSignedIn;
        /**
         * Ids are Integer objects, so the list can hold null entries; nothing here checks them
         * against the contactId values in the contact list.
         */
        private List<Integer> contactIdList;

        public String getLogo() {
            return logo;
        }

        public String getEnterpriseUsername() {
            return enterpriseUsername;
        }

        public String getEnterprisePhoneNum() {
            return enterprisePhoneNum;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public boolean isEnterpriseParticipated() {
            return enterpriseParticipated;
        }

        public boolean isEnterpriseSignedIn() {
            return enterpriseSignedIn;
        }

        public List<Integer> getContactIdList() {
            return contactIdList;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setEnterpriseUsername(String enterpriseUsername) {
            this.enterpriseUsername = enterpriseUsername;
        }

        public void setEnterprisePhoneNum(String enterprisePhoneNum) {
            this.enterprisePhoneNum = enterprisePhoneNum;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public void setEnterpriseParticipated(boolean enterpriseParticipated) {
            this.enterpriseParticipated = enterpriseParticipated;
        }

        public void setEnterpriseSignedIn(boolean enterpriseSignedIn) {
            this.enterpriseSignedIn = enterpriseSignedIn;
        }

        public void setContactIdList(List<Integer> contactIdList) {
            this.contactIdList = contactIdList;
        }
    }

    /**
     * One contact per instance despite the list-like name.
     */
    public static class ContactInfoList implements Serializable {

        private boolean contactParticipated;
        private boolean contactSignedIn;
        private String head;
        private String position;
        /**
         * For this boolean field the getter is isIsDefault and the setter setIsDefault, so
         * JavaBeans introspection sees a property named isDefault.
         */
        private boolean isDefault;
        /**
         * Primitive int, so an unset id reads 0 and cannot be told apart from an id of 0.
         */
        private int contactId;
        private String contactPhoneNum;
        private String contactName;

        public boolean isContactParticipated() {
            return contactParticipated;
        }

        public boolean isContactSignedIn() {
            return contactSignedIn;
        }

        public String getHead() {
            return head;
        }

        public String getPosition() {
            return position;
        }

        public boolean isIsDefault() {
            return isDefault;
        }

        public int getContactId() {
            return contactId;
        }

        public String getContactPhoneNum() {
            return contactPhoneNum;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactParticipated(boolean contactParticipated) {
            this.contactParticipated = contactParticipated;
        }

        public void setContactSignedIn(boolean contactSignedIn) {
            this.contactSignedIn = contactSignedIn;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setIsDefault(boolean isDefault) {
            this.isDefault = isDefault;
        }

        public void setContactId(int contactId) {
            this.contactId = contactId;
        }

        public void setContactPhoneNum(String contactPhoneNum) {
            this.contactPhoneNum = contactPhoneNum;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }
    }

    /**
     * Entry of enterpriseInfoList; unlike EnterpriseInfo it carries an enterpriseId and has no
     * logo or participation flags.
     */
    public static class EnterpriseInfoList implements Serializable {

        private String enterpriseName;
        private int enterpriseId;
        private String enterpriseUsername;
        private String enterprisePhoneNum;
        /**
         * Stored and returned by reference with no copy; null until set.
         */
        private List<Integer> contactIdList;

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public String getEnterpriseUsername() {
            return enterpriseUsername;
        }

        public String getEnterprisePhoneNum() {
            return enterprisePhoneNum;
        }

        public List<Integer> getContactIdList() {
            return contactIdList;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public void setEnterpriseId(int enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public void setEnterpriseUsername(String enterpriseUsername) {
            this.enterpriseUsername = enterpriseUsername;
        }

        public void setEnterprisePhoneNum(String enterprisePhoneNum) {
            this.enterprisePhoneNum = enterprisePhoneNum;
        }

        public void setContactIdList(List<Integer> contactIdList) {
            this.contactIdList = contactIdList;
        }
    }
}
