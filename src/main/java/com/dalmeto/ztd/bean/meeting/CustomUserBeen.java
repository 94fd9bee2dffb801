package com.dalmeto.ztd.bean.meeting;

/**
 * A meeting participant entered by hand: name, job and telephone. The list is sent as JSON with
 * these three keys.
 */
public class CustomUserBeen {

    private String name;
    private String job;
    private String telephone;

    public CustomUserBeen() {
    }

    public CustomUserBeen(String name, String job, String telephone) {
        this.name = name;
        this.job = job;
        this.telephone = telephone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
