/*
 * Maps a paged JSON list reply: msg, code, and a Data holding a page total and a list of item
 * records with picture, price, id, source and title. Every class in the tree implements
 * Serializable, so a whole reply can go through Java serialization. getPrice rebuilds its display
 * string from the stored text on each call.
 */
package com.dalmeto.ztd.bean;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class SupplyBean implements Serializable {

    private String msg;
    private int code;
    private Data data;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {

        private int pageTotal;
        /**
         * List here is the nested SupplyBean.Data.List class, not java.util.List, which this file
         * does not import.
         */
        private ArrayList<List> list;

        public int getPageTotal() {
            return pageTotal;
        }

        public ArrayList<List> getList() {
            return list;
        }

        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
        }

        public void setList(ArrayList<List> list) {
            this.list = list;
        }

        public static class List implements Serializable {

            private String pic;
            private String price;
            private int pkid;
            private String source;
            private String title;

            public String getPic() {
                return pic;
            }

            /**
             * price must be a parseable number, and null or non-numeric text throws. Zero, and any
             * negative price above -1, shows "面议". Otherwise "0.5" gives "¥0.50" and "12.5" gives
             * "¥12.50".
             */
            public String getPrice() {
                //保留两位小数点
                DecimalFormat df = new DecimalFormat("#0.00");
                // Double.parseDouble ignores leading and trailing whitespace, so " 12.5 " still
                // parses.
                double newPrice = Double.parseDouble(price);
                //面议价
                if ((int)Double.parseDouble(price) == 0 && !(newPrice > 0)) {
                    // Also reached for "NaN", since (int) of NaN is 0 and NaN > 0 is false.
                    return "面议";
                } else {
                    // Reached by positive prices and by any value of -1 or lower; "-1" gives
                    // "¥-1.00". DecimalFormat takes its symbols from the default locale, so some
                    // locales print a comma as the separator.
                    return "\u00a5" + df.format(newPrice);
                }
            }

            public int getPkid() {
                return pkid;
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

            public void setPrice(String price) {
                this.price = price;
            }

            public void setPkid(int pkid) {
                this.pkid = pkid;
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
