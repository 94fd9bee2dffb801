/*
 * Carries an image path together with a numeric status code and a status message, each read and
 * written through plain accessors with no checks or conversion.
 */
package com.dalmeto.ztd.bean.supply;

import java.io.Serializable;

public class AddpicBeen implements Serializable {

    private String imagePath;
    private int statusCode;
    private String statusMsg;

    public String getImagePath() {
        return imagePath;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }
}
