/*
 * Holds three strings for one bar: a coordinate name, a value and a progress, all set in the
 * constructor and replaceable through setters.
 */
package com.dalmeto.ztd.bean;

public class ZtdBarItemBean {
    private String barCoordinateName;//柱状图名称
    private String barProgress;//进度
    private String barValue;

    /**
     * The argument order is name, value, progress, which differs from the field order, so swapping
     * the last two still compiles without warning.
     */
    public ZtdBarItemBean(String barCoordinateName, String barValue, String barProgress) {
        this.barCoordinateName = barCoordinateName;
        this.barValue = barValue;
        this.barProgress = barProgress;
    }

    public String getBarCoordinateName() {
        return barCoordinateName;
    }

    public String getBarProgress() {
        return barProgress;
    }

    public String getBarValue() {
        return barValue;
    }

    public void setBarCoordinateName(String barCoordinateName) {
        this.barCoordinateName = barCoordinateName;
    }

    public void setBarProgress(String barProgress) {
        this.barProgress = barProgress;
    }

    public void setBarValue(String barValue) {
        this.barValue = barValue;
    }
}
