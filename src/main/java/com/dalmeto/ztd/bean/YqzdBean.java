/*
 * Holds a fileid, a content string and a list of IndicatorBean entries, each pairing a name with a
 * float max; the class only stores and returns these values.
 */
package com.dalmeto.ztd.bean;

import java.util.List;

public class YqzdBean {

    private String fileid;
    private String content;
    private List<IndicatorBean> indicator;

    public String getFileid() {
        return fileid;
    }

    public String getContent() {
        return content;
    }

    public List<IndicatorBean> getIndicator() {
        return indicator;
    }

    public void setFileid(String fileid) {
        this.fileid = fileid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIndicator(List<IndicatorBean> indicator) {
        this.indicator = indicator;
    }

    public static class IndicatorBean {

        private String name;
        /**
         * A float keeps about seven significant digits, so a max of 123456789 is stored as
         * 123456792.
         */
        private float max;

        public String getName() {
            return name;
        }

        public float getMax() {
            return max;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setMax(float max) {
            this.max = max;
        }
    }
}
