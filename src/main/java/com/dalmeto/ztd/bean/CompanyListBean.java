package com.dalmeto.ztd.bean;

import java.util.ArrayList;

/**
 * One page of the enterprise directory (ztd/enterpriseList). keyword is the comma list of the
 * company's service keywords.
 */
public class CompanyListBean {

    private int pageTotal;
    private ArrayList<DataBean> data;

    public int getPageTotal() {
        return pageTotal;
    }

    public ArrayList<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String enterpriseName;
        private String keyword;
        private String address;
        private String phone;

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public String getKeyword() {
            return keyword;
        }

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }
    }
}
