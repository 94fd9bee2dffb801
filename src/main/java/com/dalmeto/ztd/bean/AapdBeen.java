/*
 * Reply shape of the article detail. The outer object holds only data, a DataBean of string fields
 * plus the related list, where each entry is a RelevantBean with an id and a title. There are
 * getters only.
 */
package com.dalmeto.ztd.bean;

import java.util.ArrayList;

/**
 * Detail of a notice, activity or policy article: texts, publisher and reviewer, pictures (comma
 * list) and the related articles.
 */
public class AapdBeen {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String author;
        private String examine;
        private String examinetime;
        private String time;
        private String content;
        private String pic;
        /**
         * relevant has no initial value, so it stays null until it is filled.
         */
        private ArrayList<RelevantBean> relevant;

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getExamine() {
            return examine;
        }

        public String getExaminetime() {
            return examinetime;
        }

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }

        public String getPic() {
            return pic;
        }

        public ArrayList<RelevantBean> getRelevant() {
            return relevant;
        }

        public static class RelevantBean {

            private int pkid;
            private String title;

            /**
             * pkid is an int here, whereas AgencyBean keeps its pkid as a String.
             */
            public int getPkid() {
                return pkid;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
