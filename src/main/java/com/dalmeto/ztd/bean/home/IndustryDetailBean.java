/*
 * Wraps one news detail reply around a single DataBean of strings. content holds HTML and needs a
 * view that renders it, while the other four fields are returned as received. A missing key leaves
 * its getter returning null.
 */
package com.dalmeto.ztd.bean.home;

/**
 * Detail of an industry or financing news item; content is HTML.
 */
public class IndustryDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String time;
        private String synopsis;
        private String type;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public String getSynopsis() {
            return synopsis;
        }

        public String getType() {
            return type;
        }

        public String getContent() {
            return content;
        }
    }
}
