/*
 * Models a two-level place list. Each Data entry has an id, a title and a list of City entries,
 * and Data also serves as a picker item through IPickerViewData by reporting its title. The outer
 * bean adds a code and a message, and everything else is plain field access.
 */
package com.dalmeto.ztd.bean.supply;

import java.io.Serializable;
import java.util.ArrayList;

import com.contrarywind.interfaces.IPickerViewData;

public class SupplyAddressBeen implements Serializable{

    private int code;
    private String msg;
    private ArrayList<Data> data;

    public int getCode() {
        return code;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class Data implements Serializable, IPickerViewData {

        private int pkid;
        private String title;
        private ArrayList<City> city;

        public ArrayList<City> getCity() {
            return city;
        }

        @Override
        public String getPickerViewText() {
            return title;
        }

        public int getPkid() {
            return pkid;
        }

        public String getTitle() {
            return title;
        }

        public void setCity(ArrayList<City> city) {
            this.city = city;
        }

        public void setPkid(int pkid) {
            this.pkid = pkid;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public static class City implements Serializable {

            private int pkid;
            private String title;

            /**
             * City has only this two-argument constructor, so code that builds one must supply
             * both the id and the title.
             */
            public City(int pkid, String title) {
                this.pkid = pkid;
                this.title = title;
            }

            public int getPkid() {
                return pkid;
            }

            public String getTitle() {
                return title;
            }

            public void setPkid(int pkid) {
                this.pkid = pkid;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
