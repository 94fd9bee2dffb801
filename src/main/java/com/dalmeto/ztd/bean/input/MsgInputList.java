/*
 * Models a paged list response of code, message, page total and a list of entries, each with a
 * title, content, a questionnaire id and a numeric status code paired with a status message.
 * Static helpers parse a JSON array string either into whole responses or into bare entries, each
 * with a new Gson and a TypeToken over ArrayList.
 */
package com.dalmeto.ztd.bean.input;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MsgInputList {

    private int code;
    private String msg;
    /**
     * An int here, while AnswerBean keeps its page total as Object, so a non-integer JSON value
     * makes this class fail to parse.
     */
    private int pageTotal;
    private ArrayList<DataBean> data;

    public static List<MsgInputList> arrayMsgInputListFromData(String str) {

        Type listType = new TypeToken<ArrayList<MsgInputList>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public int getCode() {
        return code;
    }

    public ArrayList<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getPageTotal() {
        return pageTotal;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPageTotal(int pageTotal) {
        this.pageTotal = pageTotal;
    }

    public static class DataBean {

        private String title;
        private String content;
        private String questionnaireId;
        /**
         * statusCode and statusMsg come as a pair, but nothing keeps them consistent; a missing
         * status code reads as 0.
         */
        private int statusCode;
        private String statusMsg;

        /**
         * Throws a JsonSyntaxException when str is not a JSON array.
         */
        public static List<DataBean> arrayDataBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DataBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public String getContent() {
            return content;
        }

        public String getQuestionnaireId() {
            return questionnaireId;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public String getStatusMsg() {
            return statusMsg;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setQuestionnaireId(String questionnaireId) {
            this.questionnaireId = questionnaireId;
        }

        public void setStatusCode(int statusCode) {
            this.statusCode = statusCode;
        }

        public void setStatusMsg(String statusMsg) {
            this.statusMsg = statusMsg;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
