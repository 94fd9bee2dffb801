/*
 * Callbacks a presenter uses to drive a screen: loading dialog control and failure and error
 * results.
 */
package com.dalmeto.lib.framework.base;

import com.dalmeto.lib.framework.bean.ErrorBean;

public interface BaseView {
    //加载动画
    void showDialog(String msg);

    void dismissDialog();

    //网络错误
    void onFailure(String msg);

    //返回错误
    void onError(ErrorBean msg);

    void showResDialog(int msg);
}
