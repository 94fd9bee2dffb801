package com.dalmeto.ztd.bean.fundingChannel;

import java.util.ArrayList;

/**
 * The choices of a search dialog (policy level, industry, financing round): id and name of each,
 * and whether it is selected on screen.
 */
public class SearchBean {

    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String sysId;
        private String name;
        private boolean selected;

        public DataBean(String sysId, String name) {
            this.sysId = sysId;
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
