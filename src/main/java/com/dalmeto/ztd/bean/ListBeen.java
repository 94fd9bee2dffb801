package com.dalmeto.ztd.bean;

import java.util.ArrayList;

/**
 * One page of a paged list: the items of this page and the number of pages there are.
 */
public class ListBeen<T> {

    private int pageTotal;
    private ArrayList<T> list;

    public int getPageTotal() {
        return pageTotal;
    }

    public ArrayList<T> getList() {
        return list;
    }
}
