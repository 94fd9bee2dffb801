/*
 * Holds a detail response: a success flag and one data object with title, author, content, several
 * time strings, examine fields and a list of items, each item carrying a title, type, item type,
 * question, answer and a list of option strings. All values are plain text kept as received, with
 * no date parsing or type checks, so any meaning of the time fields or of type and itemType is
 * left to the code that reads them.
 */
package com.dalmeto.ztd.bean.input;

import java.util.ArrayList;

public class MsgDetailBean {

    private boolean success;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean {

        /**
         * endtime, starttime, examinetime and time are separate strings; nothing here checks that
         * endtime comes after starttime or that any of them parses as a date.
         */
        private String endtime;
        private String content;
        private String starttime;
        /**
         * Null until set, and when set the caller's list object is stored directly, so later
         * changes to that list show through getInformation.
         */
        private ArrayList<InformationBean> information;
        private String examinetime;
        private String title;
        private String author;
        private String time;
        private String examine;

        public String getAuthor() {
            return author;
        }

        public String getContent() {
            return content;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getExamine() {
            return examine;
        }

        public String getExaminetime() {
            return examinetime;
        }

        public ArrayList<InformationBean> getInformation() {
            return information;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public void setExamine(String examine) {
            this.examine = examine;
        }

        public void setExaminetime(String examinetime) {
            this.examinetime = examinetime;
        }

        public void setInformation(ArrayList<InformationBean> information) {
            this.information = information;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public static class InformationBean {

            /**
             * itemType and type are two independent strings; this class assigns no meaning to
             * either.
             */
            private String itemType;
            private String type;
            private String answer;
            private String title;
            /**
             * Choices for this item as bare strings; answer is a single string, so nothing here
             * marks which option or options were chosen.
             */
            private ArrayList<String> options;
            private String question;

            public String getAnswer() {
                return answer;
            }

            public String getItemType() {
                return itemType;
            }

            public ArrayList<String> getOptions() {
                return options;
            }

            public String getQuestion() {
                return question;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public void setItemType(String itemType) {
                this.itemType = itemType;
            }

            /**
             * Stores the given list without copying, so the item and the caller share it.
             */
            public void setOptions(ArrayList<String> options) {
                this.options = options;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
