/*
 * Nests provinces in Data and each province's cities in City. Both levels keep a pkid and a title
 * but expose only the title (and, for provinces, the city list). Both levels can also be built
 * directly through their constructors.
 */
package com.dalmeto.ztd.bean;

import java.util.ArrayList;

/**
 * Regions of ztd/supplyAddressList: provinces, each with its cities.
 */
public class AreaBean {

    private int code;
    /**
     * data has no initial value, so it is null until it is filled.
     */
    private ArrayList<Data> data;

    public int getCode() {
        return code;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data {

        private int pkid;
        private String title;
        private ArrayList<City> city;

        public Data(int pkid, String title, ArrayList<City> city) {
            this.pkid = pkid;
            this.title = title;
            this.city = city;
        }

        public String getTitle() {
            return title;
        }

        public ArrayList<City> getCity() {
            return city;
        }

        public static class City {

            private int pkid;
            private String title;

            public City(int pkid, String title) {
                this.pkid = pkid;
                this.title = title;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
