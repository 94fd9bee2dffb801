package com.dalmeto.ztd.bean;

/**
 * Detail of a monitored company (DataService.getCompanyDetail). No caller reads its fields.
 */
public class CompanyDetailBean {
}
