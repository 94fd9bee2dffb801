/*
 * Pairs a local path with a web address for one picture. Both constructors and all setters store
 * values as given, and toString prints both, showing null literally when a value is unset.
 */
package com.dalmeto.ztd.bean.supply;

import java.io.Serializable;

public class PicBean implements Serializable {
    private String localUrl;
    private String webUrl;

    public PicBean() {
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    @Override
    public String toString() {
        return "PicBean{" +
                "localUrl='" + localUrl + '\'' +
                ", webUrl='" + webUrl + '\'' +
                '}';
    }

    /**
     * Sets both values at once, whereas the no-argument constructor leaves both null.
     */
    public PicBean(String localUrl, String webUrl) {
        this.localUrl = localUrl;
        this.webUrl = webUrl;
    }
}
