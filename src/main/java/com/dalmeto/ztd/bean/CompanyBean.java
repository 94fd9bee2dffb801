package com.dalmeto.ztd.bean;

/**
 * A company of the warning, attention and credit lists (DataService). No caller reads its fields.
 */
public class CompanyBean {
}
