/*
 * Holds one contact's id, name, phone number, position, status code, default flag and contactHead
 * value in a mutable Serializable bean with one getter and one setter per field. No value is
 * checked: strings stay null, and the int and boolean fields stay 0 and false until they are set.
 */
package com.dalmeto.ztd.bean;

import java.io.Serializable;

/**
 * Description:我的人脉-联系人信息
 */

public class ContactDetail implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing
     * or retyping these fields makes instances serialized earlier unreadable.
     */
    private int contactId;
    private String contactName;
    private String phoneNum;
    private String position;
    private int statusCode;
    private boolean isDefault;
    private String contactHead;

    public String getContactHead() {
        return contactHead;
    }

    public int getContactId() {
        return contactId;
    }

    public String getContactName() {
        return contactName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getPosition() {
        return position;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Because the getter is isIsDefault and the setter is setIsDefault, bean introspection sees
     * one property named isDefault.
     */
    public boolean isIsDefault() {
        return isDefault;
    }

    public void setContactHead(String contactHead) {
        this.contactHead = contactHead;
    }

    public void setContactId(int contactId) {
        this.contactId = contactId;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
