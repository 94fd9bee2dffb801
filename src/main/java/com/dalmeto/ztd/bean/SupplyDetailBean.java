/*
 * Maps a JSON reply of msg, code and one Data record describing a single item with company,
 * contact, category and price fields. Three methods turn stored price text into display strings.
 * getPrice adds the ¥ sign and lets a set maxPrice suppress "面议". getMinPrice gives the bare
 * number. getMaxPrice passes maxPrice to TextFormatter. price must be numeric for the first two,
 * and maxPrice only when it is non-empty.
 */
package com.dalmeto.ztd.bean;

import android.text.TextUtils;

import app.text.TextFormatter;

import java.io.Serializable;
import java.text.DecimalFormat;

public class SupplyDetailBean implements Serializable {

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

    /**
     * Each price getter works from the raw strings on every call, so nothing is cached and a
     * setter change shows up at once.
     */
    public static class Data implements Serializable {

        private boolean collection;
        private String address;
        private String companyTitle;
        private String source;
        private String title;
        /**
         * Read by getMaxPrice for its own display and by getPrice, where any non-empty value
         * blocks the "面议" label.
         */
        private String maxPrice;
        private String informationSources;
        private String companyId;
        private String pic;
        /**
         * Read by both getPrice and getMinPrice, which parse it on every call.
         */
        private String price;
        private String contacts;
        private String sourceid;
        private int pkid;
        private String categoryTitle;
        private String time;
        private String categoryId;
        private String tel;
        private String content;

        public boolean isCollection() {
            return collection;
        }

        public String getAddress() {
            return address;
        }

        public String getCompanyTitle() {
            return companyTitle;
        }

        public String getSource() {
            return source;
        }

        public String getTitle() {
            return title;
        }

        public String getMaxPrice() {
            // TextUtils.isEmpty treats null and "" alike, so both return "" here instead of
            // throwing. Any other text must parse as a double, and the result of
            // TextFormatter.formatTwoDecimals is returned as-is.
            if (!TextUtils.isEmpty(maxPrice)) {
                return TextFormatter.formatTwoDecimals(Double.parseDouble(maxPrice));
            }
            return "";
        }

        public String getInformationSources() {
            return informationSources;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getPic() {
            return pic;
        }

        /**
         * "面议" appears only when price is not above 0 and truncates to 0, and no maxPrice is set.
         * With price "0.5" this returns "¥0.50". The "#0.00" pattern keeps the leading zero that
         * "#.00" would drop.
         */
        public String getPrice() {
            //保留两位小数点
            DecimalFormat df = new DecimalFormat("#0.00");
            // price must be non-null and numeric. A positive price below 1 is shown as it is.
            double newPrice = Double.parseDouble(price);
            //面议
            if ((int)Double.parseDouble(price) == 0 && !(newPrice > 0) && (maxPrice == null || maxPrice.equals(""))) {
                // price "0" with a null or empty maxPrice lands here. price "0" with maxPrice
                // "100" skips this branch and gives "¥0.00". A maxPrice of only spaces also counts
                // as set, since the test is equals("") with no trim.
                return "面议";
            } else {
                // DecimalFormat rounds half-even by default: "0.125", exactly representable as a
                // double, gives "¥0.12". A price of -1 or lower also lands here, so "-2.5" gives
                // "¥-2.50".
                return "\u00a5" + df.format(newPrice);
            }
        }

        /**
         * 展示最小价格
         */
        public String getMinPrice() {
            // Unlike getPrice, this ignores maxPrice and adds no "¥" sign. Zero gives "面议". For
            // example, "88" becomes "88.00" and "0.5" becomes "0.50".
            DecimalFormat df = new DecimalFormat("#0.00");
            // A null price throws NullPointerException and text such as "abc" throws
            // NumberFormatException before any formatting.
            double newPrice = Double.parseDouble(price);
            // maxPrice is not consulted, so price "0" gives "面议" even when maxPrice is "100",
            // where getPrice would give "¥0.00".
            if ((int)Double.parseDouble(price) == 0 && !(newPrice > 0)) {
                return "面议";
            } else {
                // Positive prices and any price of -1 or lower are formatted; "-3" gives "-3.00".
                return df.format(newPrice);
            }
        }

        public String getContacts() {
            return contacts;
        }

        public String getSourceid() {
            return sourceid;
        }

        public int getPkid() {
            return pkid;
        }

        public String getCategoryTitle() {
            return categoryTitle;
        }

        public String getTime() {
            return time;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getTel() {
            return tel;
        }

        public String getContent() {
            return content;
        }

        public void setCollection(boolean collection) {
            this.collection = collection;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCompanyTitle(String companyTitle) {
            this.companyTitle = companyTitle;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setMaxPrice(String maxPrice) {
            this.maxPrice = maxPrice;
        }

        public void setInformationSources(String informationSources) {
            this.informationSources = informationSources;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public void setSourceid(String sourceid) {
            this.sourceid = sourceid;
        }

        public void setPkid(int pkid) {
            this.pkid = pkid;
        }

        public void setCategoryTitle(String categoryTitle) {
            this.categoryTitle = categoryTitle;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
