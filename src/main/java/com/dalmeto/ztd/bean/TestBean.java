/*
 * Declares an empty class with no fields, methods or constructors.
 */
package com.dalmeto.ztd.bean;

public class TestBean {
}
