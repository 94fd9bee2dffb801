/*
 * Holds an industry name, a String pkid and a selection flag, with equality and hashing based on
 * pkid alone.
 */
package com.dalmeto.ztd.bean;

import java.io.Serializable;
import java.util.Objects;

public class IndustriesBean implements Serializable {
    private String industry;
    private String pkid;
    private boolean isSelect;

    public IndustriesBean(String industry, boolean isSelect, String pkid) {
        this.industry = industry;
        this.isSelect = isSelect;
        this.pkid = pkid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        IndustriesBean that = (IndustriesBean) obj;
        // Only pkid is compared, so ("A", true, "7") equals ("B", false, "7"), and toggling
        // isSelect never changes equality or the hash. A null pkid on the receiver makes this
        // throw NullPointerException.
        return pkid.equals(that.pkid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(pkid);
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getPkid() {
        return pkid;
    }

    public void setPkid(String pkid) {
        this.pkid = pkid;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
