package com.dalmeto.ztd.bean.release;

/**
 * The company's own service profile as shown on the "my service" page: keywords (comma list),
 * address and phone.
 */
public class MyServiceBean {

    private String keyword;
    private String address;
    private String phoneNum;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }
}
