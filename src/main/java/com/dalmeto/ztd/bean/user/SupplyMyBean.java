/*
 * Holds a supply listing reply with a code, message and page number. Its Data carries two lists of
 * the same entry type, one under myList and one stored in the field list. Each entry keeps a
 * picture, id, price text, source and title. getPrice is the one member that computes a value
 * instead of returning a field: it turns the stored price text into a display string.
 */
package com.dalmeto.ztd.bean.user;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Intro:供求  我的
 */

public class SupplyMyBean implements Serializable{

    private int code;
    private Data data;
    private String msg;
    private int page;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getPage() {
        return page;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public static class Data implements Serializable{
        private ArrayList<List> myList;
        private ArrayList<List> list;

        public ArrayList<List> getMyList() {
            return myList;
        }

        /**
         * The accessor pair is named totalList while the field is named list, so JavaBeans-style
         * binding sees a property called totalList but field-based binding sees list.
         */
        public ArrayList<List> getTotalList() {
            return list;
        }

        public void setMyList(ArrayList<List> myList) {
            this.myList = myList;
        }

        public void setTotalList(ArrayList<List> list) {
            this.list = list;
        }

        public static class List implements Serializable{
            private String pic;
            private int pkid;
            /**
             * Stored as raw text and parsed only by getPrice, so setPrice must have stored numeric
             * text before getPrice is called.
             */
            private String price;
            private String source;
            private String title;


            public String getPic() {
                return pic;
            }

            public int getPkid() {
                return pkid;
            }

            public String getPrice() {
                // Throws NullPointerException for a null price and NumberFormatException for
                // non-numeric text. Zero gives the fixed text, while "0.99" gives "¥0.99" and
                // "12.5" gives "¥12.50". Negative values below one also give the fixed text.
                DecimalFormat df = new DecimalFormat("#0.00");
                double aDouble = Double.parseDouble(price);
                // The fixed text covers exactly the values above -1 up to 0, plus NaN, since
                // casting NaN to int gives 0. For example, -1.5 truncates to -1 and prints ¥-1.50,
                // and 0.004 is positive so it prints ¥0.00 after rounding; separators follow the
                // default locale.
                return (int) aDouble == 0 && !(aDouble > 0) ?
                        "面议" : ("¥" + df.format(aDouble)) ;


            }

            public String getSource() {
                return source;
            }

            public String getTitle() {
                return title;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setPkid(int pkid) {
                this.pkid = pkid;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
