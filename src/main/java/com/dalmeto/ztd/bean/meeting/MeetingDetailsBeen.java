/*
 * Holds a response made of an int code, a msg string and one nested Data record, where Data in
 * turn holds a ParticitateInfo grouping a list of ContactInfoList entries and one EnterpriseInfo.
 * Every type is a mutable holder: each setter stores its argument as given and each getter returns
 * the stored value, with no validation, copying or derived state. No call order is needed, and
 * unset fields keep Java defaults (null, 0 or false). All nested classes are static and
 * Serializable, so the whole tree can go through Java serialization as long as the List instances
 * put into it are serializable too.
 */
package com.dalmeto.ztd.bean.meeting;

import java.io.Serializable;
import java.util.List;

public class MeetingDetailsBeen implements Serializable {

    /**
     * Nothing in this class reads or checks code or msg; an unset code reads 0, which cannot be
     * told apart from a code of 0 that was actually set.
     */
    private int code;
    private String msg;
    /**
     * Stays null until setData is called, so a caller walking into getData().getParticitateInfo()
     * must check each level for null first.
     */
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static, so it can be built and deserialized without an enclosing MeetingDetailsBeen; it
     * keeps no link back to the outer object.
     */
    public static class Data implements Serializable {

        private String title;
        private String pic;
        private String examine;
        private String notes;
        /**
         * state, statetitle, stateMsg and stateId are independent fields; no method here derives
         * one from another or keeps them consistent, so whatever fills them must set each one it
         * needs.
         */
        private String state;
        private String statetitle;
        private String cancelETime;
        private String cancelreason;
        private String stateMsg;
        private int stateId;
        /**
         * A primitive boolean, so it reads false when never set rather than null.
         */
        private boolean complete;
        /**
         * The time-like fields such as meetpicTime, cancelTime, starttime and createTime are plain
         * strings that nothing here parses or compares; their format is whatever was stored.
         */
        private String meetpicTime;
        private String meetpicETime;
        private String cancelTime;
        private String meetpicnotes;
        private String cancelnotes;
        /**
         * Held as a String, not a number, so any arithmetic on it needs parsing by the caller.
         */
        private String duration;
        private String author;
        private String pubdate;
        private String starttime;
        private String createTime;
        private String content;
        private String examinetime;
        private String address;
        /**
         * Null until setParticitateInfo runs; it carries the contact list and the enterprise
         * record for this Data.
         */
        private ParticitateInfo particitateInfo;

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getExamine() {
            return examine;
        }

        public String getNotes() {
            return notes;
        }

        public String getState() {
            return state;
        }

        public String getStatetitle() {
            return statetitle;
        }

        public String getCancelETime() {
            return cancelETime;
        }

        public String getCancelreason() {
            return cancelreason;
        }

        public String getStateMsg() {
            return stateMsg;
        }

        public int getStateId() {
            return stateId;
        }

        public boolean isComplete() {
            return complete;
        }

        public String getMeetpicTime() {
            return meetpicTime;
        }

        public String getMeetpicETime() {
            return meetpicETime;
        }

        public String getCancelTime() {
            return cancelTime;
        }

        public String getMeetpicnotes() {
            return meetpicnotes;
        }

        public String getCancelnotes() {
            return cancelnotes;
        }

        public String getDuration() {
            return duration;
        }

        public String getAuthor() {
            return author;
        }

        public String getPubdate() {
            return pubdate;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }

        public String getExaminetime() {
            return examinetime;
        }

        public String getAddress() {
            return address;
        }

        /**
         * Returns the stored object itself, so changes made through it show up in this Data.
         */
        public ParticitateInfo getParticitateInfo() {
            return particitateInfo;
        }

        public void setParticitateInfo(ParticitateInfo particitateInfo) {
            this.particitateInfo = particitateInfo;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setExamine(String examine) {
            this.examine = examine;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setStatetitle(String statetitle) {
            this.statetitle = statetitle;
        }

        public void setCancelETime(String cancelETime) {
            this.cancelETime = cancelETime;
        }

        public void setCancelreason(String cancelreason) {
            this.cancelreason = cancelreason;
        }

        public void setStateMsg(String stateMsg) {
            this.stateMsg = stateMsg;
        }

        public void setStateId(int stateId) {
            this.stateId = stateId;
        }

        public void setComplete(boolean complete) {
            this.complete = complete;
        }

        public void setMeetpicTime(String meetpicTime) {
            this.meetpicTime = meetpicTime;
        }

        public void setMeetpicETime(String meetpicETime) {
            this.meetpicETime = meetpicETime;
        }

        public void setCancelTime(String cancelTime) {
            this.cancelTime = cancelTime;
        }

        public void setMeetpicnotes(String meetpicnotes) {
            this.meetpicnotes = meetpicnotes;
        }

        public void setCancelnotes(String cancelnotes) {
            this.cancelnotes = cancelnotes;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setPubdate(String pubdate) {
            this.pubdate = pubdate;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setExaminetime(String examinetime) {
            this.examinetime = examinetime;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Pairs a contact list with one enterprise record; both fields start null and are set
         * independently of each other.
         */
        public static class ParticitateInfo implements Serializable {

            /**
             * The setter keeps the caller's list reference without copying, so later adds or
             * removes on that list are seen here; the list may be null or empty.
             */
            private List<ContactInfoList> contactInfoList;
            private EnterpriseInfo enterpriseInfo;

            public List<ContactInfoList> getContactInfoList() {
                return contactInfoList;
            }

            public EnterpriseInfo getEnterpriseInfo() {
                return enterpriseInfo;
            }

            public void setContactInfoList(List<ContactInfoList> contactInfoList) {
                this.contactInfoList = contactInfoList;
            }

            public void setEnterpriseInfo(EnterpriseInfo enterpriseInfo) {
                this.enterpriseInfo = enterpriseInfo;
            }

            /**
             * Each instance is a single contact entry even though the type name reads like a list;
             * it shares its name, but not its field types, with MeetingEnterBeen.ContactInfoList.
             */
            public static class ContactInfoList implements Serializable {

                private String contactName;
                private String head;
                /**
                 * isDefault, isParticipated and signedIn are ints here, where MeetingEnterBeen's
                 * contact class uses booleans, so values cannot be copied across without
                 * converting; unset they read 0.
                 */
                private int isDefault;
                private int isParticipated;
                private String phoneNum;
                private String position;
                private int signedIn;
                private String sysId;

                public String getContactName() {
                    return contactName;
                }

                public String getHead() {
                    return head;
                }

                /**
                 * Because the field is an int the getter is getIsDefault, which gives the
                 * JavaBeans property name isDefault.
                 */
                public int getIsDefault() {
                    return isDefault;
                }

                public int getIsParticipated() {
                    return isParticipated;
                }

                public String getPhoneNum() {
                    return phoneNum;
                }

                public String getPosition() {
                    return position;
                }

                public int getSignedIn() {
                    return signedIn;
                }

                public String getSysId() {
                    return sysId;
                }

                public void setContactName(String contactName) {
                    this.contactName = contactName;
                }

                public void setHead(String head) {
                    this.head = head;
                }

                public void setIsDefault(int isDefault) {
                    this.isDefault = isDefault;
                }

                public void setIsParticipated(int isParticipated) {
                    this.isParticipated = isParticipated;
                }

                public void setPhoneNum(String phoneNum) {
                    this.phoneNum = phoneNum;
                }

                public void setPosition(String position) {
                    this.position = position;
                }

                public void setSignedIn(int signedIn) {
                    this.signedIn = signedIn;
                }

                public void setSysId(String sysId) {
                    this.sysId = sysId;
                }
            }

            /**
             * Unlike MeetingEnterBeen.EnterpriseInfo, the participation and sign-in fields here
             * are ints and contactIdList holds Strings, so the two types are not interchangeable.
             */
            public static class EnterpriseInfo implements Serializable {

                private String enterpriseName;
                private int enterpriseParticipated;
                private String enterprisePhoneNum;
                private int enterpriseSignedIn;
                private String enterpriseUserName;
                /**
                 * Held by reference like the contact list: null until set, and not copied on the
                 * way in or out.
                 */
                private List<String> contactIdList;

                public String getEnterpriseName() {
                    return enterpriseName;
                }

                public int getEnterpriseParticipated() {
                    return enterpriseParticipated;
                }

                public String getEnterprisePhoneNum() {
                    return enterprisePhoneNum;
                }

                public int getEnterpriseSignedIn() {
                    return enterpriseSignedIn;
                }

                public String getEnterpriseUserName() {
                    return enterpriseUserName;
                }

                public List<String> getContactIdList() {
                    return contactIdList;
                }

                public void setEnterpriseName(String enterpriseName) {
                    this.enterpriseName = enterpriseName;
                }

                public void setEnterpriseParticipated(int enterpriseParticipated) {
                    this.enterpriseParticipated = enterpriseParticipated;
                }

                public void setEnterprisePhoneNum(String enterprisePhoneNum) {
                    this.enterprisePhoneNum = enterprisePhoneNum;
                }

                public void setEnterpriseSignedIn(int enterpriseSignedIn) {
                    this.enterpriseSignedIn = enterpriseSignedIn;
                }

                public void setEnterpriseUserName(String enterpriseUserName) {
                    this.enterpriseUserName = enterpriseUserName;
                }

                public void setContactIdList(List<String> contactIdList) {
                    this.contactIdList = contactIdList;
                }
            }
        }
    }
}
