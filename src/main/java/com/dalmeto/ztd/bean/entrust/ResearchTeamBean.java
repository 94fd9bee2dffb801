/*
 * Holds the team reply as a code plus a flat list of members, each with an int pkid, a name and an
 * academic title; a missing data key leaves the list null.
 */
package com.dalmeto.ztd.bean.entrust;

import java.util.ArrayList;

/**
 * The research team members assigned to a submission (ztd/entrustTeam).
 */
public class ResearchTeamBean {

    private int code;
    private ArrayList<DataBean> data;

    public int getCode() {
        return code;
    }

    public ArrayList<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int pkid;
        private String name;
        private String academicTitle;

        public int getPkid() {
            return pkid;
        }

        public String getName() {
            return name;
        }

        public String getAcademicTitle() {
            return academicTitle;
        }
    }
}
