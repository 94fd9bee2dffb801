/*
 * Models a response carrying code, message, page total and one submission: an enterprise's id,
 * name and logo, a submission time and a list of question and answer pairs. Each of the three
 * nested levels has a static helper that parses a JSON array string into a list of that level
 * through a new Gson and a TypeToken, so the same kind of JSON can be read as whole envelopes,
 * bare submissions or bare pairs.
 */
package com.dalmeto.ztd.bean.input;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AnswerBean {

    private int code;
    private String msg;
    /**
     * Declared Object, so Gson fills it with whatever JSON type arrives: a number becomes a
     * Double, a string a String, and null stays null; callers must check the type before casting.
     */
    private Object pageTotal;
    private DataBean data;

    /**
     * Throws a JsonSyntaxException if str holds an object instead of an array; fields missing from
     * an element keep their Java defaults.
     */
    public static List<AnswerBean> arrayAnswerBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<AnswerBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public Object getPageTotal() {
        return pageTotal;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPageTotal(Object pageTotal) {
        this.pageTotal = pageTotal;
    }

    public static class DataBean {

        /**
         * Object for the same reason as pageTotal; a JSON object here comes back from Gson as a
         * map rather than a typed bean, as does one in reporter below.
         */
        private Object contactId;
        private String enterpriseId;
        private String logo;
        private String enterpriseName;
        private String submitTime;
        private Object reporter;
        /**
         * Keeps the order of the JSON array; null when the key is absent.
         */
        private List<QuestionToAnswerBean> questionToAnswer;

        public static List<DataBean> arrayDataBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DataBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public Object getContactId() {
            return contactId;
        }

        public String getEnterpriseId() {
            return enterpriseId;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public String getLogo() {
            return logo;
        }

        public List<QuestionToAnswerBean> getQuestionToAnswer() {
            return questionToAnswer;
        }

        public Object getReporter() {
            return reporter;
        }

        public String getSubmitTime() {
            return submitTime;
        }

        public void setContactId(Object contactId) {
            this.contactId = contactId;
        }

        public void setEnterpriseId(String enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setQuestionToAnswer(List<QuestionToAnswerBean> questionToAnswer) {
            this.questionToAnswer = questionToAnswer;
        }

        public void setReporter(Object reporter) {
            this.reporter = reporter;
        }

        public void setSubmitTime(String submitTime) {
            this.submitTime = submitTime;
        }

        public static class QuestionToAnswerBean {

            private String question;
            private String answer;

            /**
             * Parses a JSON array of objects with question and answer keys; an element lacking one
             * of them leaves that field null.
             */
            public static List<QuestionToAnswerBean> arrayQuestionToAnswerBeanFromData(String str) {

                Type listType = new TypeToken<ArrayList<QuestionToAnswerBean>>() {
                }.getType();

                return new Gson().fromJson(str, listType);
            }

            public String getAnswer() {
                return answer;
            }

            public String getQuestion() {
                return question;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public void setQuestion(String question) {
                this.question = question;
            }
        }
    }
}
