package com.dalmeto.ztd.bean;

/**
 * A key/value pair for lists, pop-up choices and chart entries. Sorting puts the largest numeric
 * value first, so the value must be a number text when a list of these is sorted.
 */
public class KVBean implements Comparable<KVBean> {

    private String key;
    private String value;
    private boolean showTip;

    public KVBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public boolean isShowTip() {
        return showTip;
    }

    public void setShowTip(boolean showTip) {
        this.showTip = showTip;
    }

    @Override
    public int compareTo(KVBean o) {
        return Float.compare(Float.parseFloat(o.value), Float.parseFloat(value));
    }
}
