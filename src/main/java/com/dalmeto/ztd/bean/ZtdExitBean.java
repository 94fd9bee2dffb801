/*
 * Holds a response with an int code, a msg and a single DataBean with the details of one notice:
 * ids, type codes, text, times, and user and enterprise fields. Both static helpers parse a JSON
 * array string into an ArrayList through Gson, one for whole responses and one for DataBean items.
 * They keep the element type at runtime with an anonymous TypeToken subclass. Outside those
 * helpers the classes only store and return values.
 */
package com.dalmeto.ztd.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ZtdExitBean {

    private int code;
    private String msg;
    /**
     * data is a single object, not a list, so parsing a response whose data is a JSON array into
     * this class makes Gson throw JsonSyntaxException.
     */
    private DataBean data;

    /**
     * Needs a top-level JSON array even for one response: a bare object fails with
     * JsonSyntaxException, and a null string returns null. A new Gson is built on each call.
     */
    public static List<ZtdExitBean> arrayZtdExitBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<ZtdExitBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Id fields such as sysId, msgId, threeId and userId are Strings, so compare them with
         * equals, because == tests identity.
         */
        private String sysId;
        /**
         * Integer codes such as type, noticeType, isShow, readStatus, isDeal and userType stay 0
         * when their key is absent from the JSON, so a 0 cannot be told apart from a missing
         * value.
         */
        private int type;
        private int noticeType;
        private String reason;
        private int isShow;
        private String msgId;
        private String contentNew;
        /**
         * createTime and ztdTime stay raw strings; nothing here parses or checks their format.
         */
        private String createTime;
        private String content;
        private String position;
        private String title;
        private int readStatus;
        private String ztdTime;
        private String oldName;
        private String enterpriseName;
        private String threeType;
        private String phone;
        private String userId;
        private String head;
        private String userName;
        private int isDeal;
        private int userType;
        private String threeId;

        /**
         * Follows the same parsing path as the outer helper, applied to an array of detail
         * objects. Gson ignores unknown keys in each object, and missing keys keep the field
         * defaults.
         */
        public static List<DataBean> arrayDataBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DataBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public String getSysId() {
            return sysId;
        }

        public int getType() {
            return type;
        }

        public int getNoticeType() {
            return noticeType;
        }

        public String getReason() {
            return reason;
        }

        public int getIsShow() {
            return isShow;
        }

        /**
         * msgId has a getter but no setter here, so outside code can only read it; Gson still
         * fills it because it writes fields directly.
         */
        public String getMsgId() {
            return msgId;
        }

        public String getContentNew() {
            return contentNew;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }

        public String getPosition() {
            return position;
        }

        public String getTitle() {
            return title;
        }

        public int getReadStatus() {
            return readStatus;
        }

        public String getZtdTime() {
            return ztdTime;
        }

        public String getOldName() {
            return oldName;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public String getThreeType() {
            return threeType;
        }

        public String getPhone() {
            return phone;
        }

        public String getUserId() {
            return userId;
        }

        public String getHead() {
            return head;
        }

        public String getUserName() {
            return userName;
        }

        public int getIsDeal() {
            return isDeal;
        }

        public int getUserType() {
            return userType;
        }

        public String getThreeId() {
            return threeId;
        }

        public void setSysId(String sysId) {
            this.sysId = sysId;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setNoticeType(int noticeType) {
            this.noticeType = noticeType;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public void setContentNew(String contentNew) {
            this.contentNew = contentNew;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setReadStatus(int readStatus) {
            this.readStatus = readStatus;
        }

        public void setZtdTime(String ztdTime) {
            this.ztdTime = ztdTime;
        }

        public void setOldName(String oldName) {
            this.oldName = oldName;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public void setThreeType(String threeType) {
            this.threeType = threeType;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setIsDeal(int isDeal) {
            this.isDeal = isDeal;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public void setThreeId(String threeId) {
            this.threeId = threeId;
        }
    }
}
