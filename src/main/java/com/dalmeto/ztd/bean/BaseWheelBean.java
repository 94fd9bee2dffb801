package com.dalmeto.ztd.bean;

/**
 * Base of the beans shown as wheel-picker rows (StepBean). It adds no member of its own.
 */
public class BaseWheelBean {
}
