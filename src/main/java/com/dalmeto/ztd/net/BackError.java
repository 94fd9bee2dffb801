/*
 * Callback that receives an error message as a String.
 */
package com.dalmeto.ztd.net;

public interface BackError {

    void setErrorMsg(String msg);
}
