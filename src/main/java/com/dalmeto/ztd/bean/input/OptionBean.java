/*
 * Holds one selectable choice as its text plus a flag that the setters let a caller toggle.
 */
package com.dalmeto.ztd.bean.input;

public class OptionBean {
    // 选项的内容
    private String option;
    // true表示被选中
    private boolean select;

    public String getOption() {
        return option;
    }

    public boolean isSelect() {
        return select;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
