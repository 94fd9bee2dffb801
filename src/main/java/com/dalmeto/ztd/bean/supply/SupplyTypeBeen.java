/*
 * Models the category reply as a code plus a two-level tree in which each top category holds child
 * categories. Both levels carry a title and a value as strings, and only the children add a pic.
 */
package com.dalmeto.ztd.bean.supply;

import java.util.ArrayList;

/**
 * Goods categories of ztd/supplyClassify: each category with its sub-categories. check marks the
 * category chosen on screen and is set locally.
 */
public class SupplyTypeBeen {

    private int code;
    private ArrayList<Data> data;

    public int getCode() {
        return code;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data {

        private String title;
        private String value;
        /**
         * Starts false unless the reply carries a check key, and only setCheck changes it. Nothing
         * here clears the other categories, so keeping a single choice is up to the caller.
         */
        private boolean check;
        /**
         * Null when the reply omits children, so check it before iterating over a category.
         */
        private ArrayList<Children> children;

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public ArrayList<Children> getChildren() {
            return children;
        }

        public static class Children {

            private String title;
            private String pic;
            private String value;

            public String getTitle() {
                return title;
            }

            public String getPic() {
                return pic;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
