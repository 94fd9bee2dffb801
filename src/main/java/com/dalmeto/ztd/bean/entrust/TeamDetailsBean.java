/*
 * Models a member profile reply: a code beside one DataBean whose fields are all strings read
 * straight through getters. Nothing here parses or joins them, so the longer sections (writings,
 * thesis, project, patent, socialAppointments, honors) each arrive as whatever single text the
 * reply holds. A missing key leaves the matching getter returning null.
 */
package com.dalmeto.ztd.bean.entrust;

/**
 * Profile of a research team member (ztd/entrustTeamDetail).
 */
public class TeamDetailsBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * No setter or constructor assigns these fields, so each one keeps the value it was given when
     * the reply was read.
     */
    public static class DataBean {

        private String name;
        private String academicTitle;
        private String school;
        private String college;
        private String schoolCategory;
        /**
         * A single text here, unlike ConditionBean, where city is a list of sub-conditions.
         */
        private String city;
        private String briefIntroduction;
        private String researchDirection;
        private String writings;
        private String thesis;
        private String project;
        private String patent;
        private String socialAppointments;
        private String honors;

        public String getName() {
            return name;
        }

        public String getAcademicTitle() {
            return academicTitle;
        }

        public String getSchool() {
            return school;
        }

        public String getCollege() {
            return college;
        }

        public String getSchoolCategory() {
            return schoolCategory;
        }

        public String getCity() {
            return city;
        }

        public String getBriefIntroduction() {
            return briefIntroduction;
        }

        public String getResearchDirection() {
            return researchDirection;
        }

        public String getWritings() {
            return writings;
        }

        public String getThesis() {
            return thesis;
        }

        public String getProject() {
            return project;
        }

        public String getPatent() {
            return patent;
        }

        public String getSocialAppointments() {
            return socialAppointments;
        }

        public String getHonors() {
            return honors;
        }
    }
}
