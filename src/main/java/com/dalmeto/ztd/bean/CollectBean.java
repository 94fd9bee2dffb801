package com.dalmeto.ztd.bean;

import java.util.ArrayList;

/**
 * Result of the collection check: a non-empty data list means the item is collected.
 */
public class CollectBean {

    private ArrayList<Object> data;

    public ArrayList<Object> getData() {
        return data;
    }
}
