package com.dalmeto.ztd.bean;

/**
 * A tile of the home grid: its icon resource and its title.
 */
public class PicBean {

    private int pic;
    private String title;

    public PicBean(int pic, String title) {
        this.pic = pic;
        this.title = title;
    }

    public int getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }
}
