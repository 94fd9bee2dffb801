/*
 * Gson-mapped holder for a response whose "data" member is one project record, read into the
 * nested DataBean. That DataBean in turn holds a list of InformationBean entries under
 * "information". Gson fills every field from the JSON key spelled exactly like it, case included,
 * so most DataBean keys start with a capital letter, while content, information, state, subTime,
 * sysId and title do not. Keys missing from the JSON leave fields at null or 0. The static helpers
 * parse JSON arrays of either level into lists, and the accessors read and write fields with no
 * checks.
 */
package com.dalmeto.ztd.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ProjectDetailBean {

    private int code;
    private DataBean data;
    private String msg;
    /**
     * Declared as Object, so its runtime type follows the JSON value: a number comes back as a
     * Double (3 reads as 3.0) and a string as a String. Callers must check before casting.
     */
    private Object page;

    /**
     * Parses a JSON array of whole responses into a list; a top-level object throws
     * JsonSyntaxException and a null string returns null.
     */
    public static List<ProjectDetailBean> arrayProjectDetailBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<ProjectDetailBean>>() {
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

    public Object getPage() {
        return page;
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

    public void setPage(Object page) {
        this.page = page;
    }

    public static class DataBean {

        /**
         * Filled only from the key "BasContent" with a capital B; a key "basContent" is ignored
         * and leaves this null. The same exact-case rule holds for every capitalised field below,
         * so the key for ProductAddrss must read exactly "ProductAddrss".
         */
        private String BasContent;
        private String BasId;
        private String BasInvestor;
        private String BasName;
        private String BasState;
        private String BasTitle;
        private String BuildAddress;
        private String CreateTime;
        private String content;
        /**
         * Gson builds an ArrayList of InformationBean from the JSON array under "information",
         * taking each element's title, type and answer from keys of those names. A missing key
         * leaves the list null.
         */
        private ArrayList<InformationBean> information;
        private String PkId;
        private String ProRemark;
        private String Problem;
        private String ProductAddrss;
        private String ProductDept;
        private String ProjectCategory;
        private String RemEndTime;
        private String RemStartTime;
        private String SendUserName;
        /**
         * An int here, read from the lowercase key "state": a numeric string is converted, other
         * text throws, and a missing key gives 0. ProjectInputBean maps a key of the same name to
         * a String.
         */
        private int state;
        private String subTime;
        private String sysId;
        private String title;

        /**
         * Parses a bare JSON array of project records, e.g. [{"BasName":"n","state":1}] gives one
         * DataBean with getBasName() "n", getState() 1 and the rest null.
         */
        public static List<DataBean> arrayDataBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DataBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public String getBasContent() {
            return BasContent;
        }

        public void setBasContent(String BasContent) {
            this.BasContent = BasContent;
        }

        public String getBasId() {
            return BasId;
        }

        public void setBasId(String BasId) {
            this.BasId = BasId;
        }

        public String getBasInvestor() {
            return BasInvestor;
        }

        public void setBasInvestor(String BasInvestor) {
            this.BasInvestor = BasInvestor;
        }

        public String getBasName() {
            return BasName;
        }

        public void setBasName(String BasName) {
            this.BasName = BasName;
        }

        public String getBasState() {
            return BasState;
        }

        public void setBasState(String BasState) {
            this.BasState = BasState;
        }

        public String getBasTitle() {
            return BasTitle;
        }

        public void setBasTitle(String BasTitle) {
            this.BasTitle = BasTitle;
        }

        public String getBuildAddress() {
            return BuildAddress;
        }

        public void setBuildAddress(String BuildAddress) {
            this.BuildAddress = BuildAddress;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public ArrayList<InformationBean> getInformation() {
            return information;
        }

        public void setInformation(ArrayList<InformationBean> information) {
            this.information = information;
        }

        public String getPkId() {
            return PkId;
        }

        public void setPkId(String PkId) {
            this.PkId = PkId;
        }

        public String getProRemark() {
            return ProRemark;
        }

        public void setProRemark(String ProRemark) {
            this.ProRemark = ProRemark;
        }

        public String getProblem() {
            return Problem;
        }

        public void setProblem(String Problem) {
            this.Problem = Problem;
        }

        public String getProductAddrss() {
            return ProductAddrss;
        }

        public void setProductAddrss(String ProductAddrss) {
            this.ProductAddrss = ProductAddrss;
        }

        public String getProductDept() {
            return ProductDept;
        }

        public void setProductDept(String ProductDept) {
            this.ProductDept = ProductDept;
        }

        public String getProjectCategory() {
            return ProjectCategory;
        }

        public void setProjectCategory(String ProjectCategory) {
            this.ProjectCategory = ProjectCategory;
        }

        public String getRemEndTime() {
            return RemEndTime;
        }

        public void setRemEndTime(String RemEndTime) {
            this.RemEndTime = RemEndTime;
        }

        public String getRemStartTime() {
            return RemStartTime;
        }

        public void setRemStartTime(String RemStartTime) {
            this.RemStartTime = RemStartTime;
        }

        public String getSendUserName() {
            return SendUserName;
        }

        public void setSendUserName(String SendUserName) {
            this.SendUserName = SendUserName;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getSubTime() {
            return subTime;
        }

        public void setSubTime(String subTime) {
            this.subTime = subTime;
        }

        public String getSysId() {
            return sysId;
        }

        public void setSysId(String sysId) {
            this.sysId = sysId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * One entry of the "information" array: a title string, an int type and an answer string.
         */
        public static class InformationBean {

            private String title;
            /**
             * A missing or null "type" key leaves 0, which callers cannot tell apart from an
             * explicit 0.
             */
            private int type;
            private String answer;//答案

            /**
             * Gson does not run this constructor when parsing, because no no-argument one exists;
             * it allocates the object and sets the three fields by reflection. Only code that
             * builds entries itself passes through here.
             */
            public InformationBean(String title, int type, String answer) {
                this.title = title;
                this.type = type;
                this.answer = answer;
            }

            public String getAnswer() {
                return answer;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
