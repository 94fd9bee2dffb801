/*
 * Holds a paged JSON reply: a code, a message, a page number and a list of DataBean records. Each
 * record carries text fields such as title, content and publisher, plus an integer read status and
 * park id. Gson fills every field by matching JSON keys to field names exactly, so renaming a
 * field leaves it at null or 0 without any error. The static parser reads a JSON array of such
 * whole replies, not a single reply object.
 */
package com.dalmeto.ztd.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RDCommissionMsgBean {

    private int code;
    private String msg;
    private int page;
    private ArrayList<DataBean> data;
    /**
     * Parses str as a JSON array whose elements each have the shape of this class and returns them
     * as an ArrayList. A top-level JSON object instead of an array makes Gson throw
     * JsonSyntaxException. A null str yields null rather than an empty list. A new Gson is built
     * on every call.
     */
    public static List<RDCommissionMsgBean> arraySystemMsgFromData(String str){

        // The anonymous TypeToken subclass keeps the generic element type at runtime. Passing a
        // raw ArrayList.class would lose it to erasure, and the elements would come back as maps
        // instead of RDCommissionMsgBean objects.
        Type listType = new TypeToken<ArrayList<RDCommissionMsgBean>>(){}.getType();

        return new Gson().fromJson(str, listType);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getPage() {
        return page;
    }

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String pkId;
        private String content;
        private String publisher;
        private String title;
        private String sysId;
        private String createTime;
        private String updateTime;
        private String userId;
        /**
         * When the key is missing from the JSON, readStatus and parkId stay 0, which cannot be
         * told apart from a 0 that was sent.
         */
        private int readStatus;
        private int parkId;
        private String msgType;

        public String getContent() {
            // Null and empty content both come back as "", so this getter never returns null,
            // unlike the String getters beside it.
            if(TextUtils.isEmpty(content)){
                return "";
            }
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getMsgType() {
            return msgType;
        }

        public int getParkId() {
            return parkId;
        }

        public String getPkId() {
            return pkId;
        }

        public String getPublisher() {
            return publisher;
        }

        public int getReadStatus() {
            return readStatus;
        }

        public String getSysId() {
            return sysId;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUserId() {
            return userId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }

        public void setParkId(int parkId) {
            this.parkId = parkId;
        }

        public void setPkId(String pkId) {
            this.pkId = pkId;
        }

        public void setPublisher(String publisher) {
            this.publisher = publisher;
        }

        public void setReadStatus(int readStatus) {
            this.readStatus = readStatus;
        }

        public void setSysId(String sysId) {
            this.sysId = sysId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
