package com.dalmeto.ztd.bean;

/**
 * A slice of the intellectual-property pie (DataService.getZscqSs). No caller reads its fields.
 */
public class PieBean {
}
