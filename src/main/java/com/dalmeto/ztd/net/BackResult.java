/*
 * Callback that reports a single integer flag as its result.
 */
package com.dalmeto.ztd.net;

public interface BackResult {

    void setResult(int flag);
}
