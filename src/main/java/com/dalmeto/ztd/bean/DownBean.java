package com.dalmeto.ztd.bean;

/**
 * A file to download: where it comes from and where it is saved.
 */
public class DownBean {

    private String url;
    private String savePath;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }
}
