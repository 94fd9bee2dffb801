/*
 * Wraps one notice message reply around a single DataBean of four strings. content, the HTML part,
 * is returned unrendered, so the screen that shows it must render HTML.
 */
package com.dalmeto.ztd.bean.msg;

/**
 * Detail of a rectification notice message; content is HTML.
 */
public class NoticeDetailMsgBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String name;
        private String time;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }
    }
}
