/*
 * Holds notice rows as values that cannot change once built. ListDTO takes pkid, title, author and
 * time in its constructor and exposes only getters, matching the four fields of NoticeBean's row.
 * The two outer classes have no fields and only enclose ListDTO.
 */
package com.dalmeto.ztd.bean;

/**
 * A row of the notice list, built from NoticeBean rows.
 */
public class NoticeItemBeen {

    public static class DataDTO {

        public static class ListDTO {

            private int pkid;
            private String title;
            private String author;
            private String time;

            public ListDTO(int pkid, String title, String author, String time) {
                this.pkid = pkid;
                this.title = title;
                this.author = author;
                this.time = time;
            }

            public int getPkid() {
                return pkid;
            }

            public String getTitle() {
                return title;
            }

            public String getAuthor() {
                return author;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
