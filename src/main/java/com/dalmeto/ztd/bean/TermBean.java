/*
 * Holds two string ids, an int type and a keyword, all set once by the constructor. There are no
 * setters, so a different combination needs a new TermBean.
 */
package com.dalmeto.ztd.bean;

public class TermBean {
    private String hyId;

    private String dqId;

    private int type;

    private String keyWord;

    public TermBean(String hyId, String dqId, int type, String keyWord) {
        this.hyId = hyId;
        this.dqId = dqId;
        this.type = type;
        this.keyWord = keyWord;
    }

    public String getDqId() {
        return dqId;
    }

    public String getHyId() {
        return hyId;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public int getType() {
        return type;
    }
}
