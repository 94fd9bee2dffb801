package com.dalmeto.ztd.bean.notice;

/**
 * A row of the important-notice title list. fastjson builds these from the reply with the
 * no-argument constructor and the setters.
 */
public class TwoImportantBeen {

    private int pkid;
    private String title;

    public TwoImportantBeen() {
    }

    public TwoImportantBeen(int pkid, String title) {
        this.pkid = pkid;
        this.title = title;
    }

    public int getPkid() {
        return pkid;
    }

    public void setPkid(int pkid) {
        this.pkid = pkid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
