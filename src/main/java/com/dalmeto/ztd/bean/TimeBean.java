package com.dalmeto.ztd.bean;

/**
 * An entry of the financing time filter (getRztimes). No caller reads its fields.
 */
public class TimeBean {
}
