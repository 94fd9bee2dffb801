package com.dalmeto.ztd.ui.activity.financing;

import android.view.View;

import app.text.ToastUtils;

import aspect.LoginCheck;

/**
 * Handles the right title icon of the detail page. It keeps the activity only for use as the toast
 * context.
 */
public class ClickListener implements View.OnClickListener {

    private final FinancingDetailActivity activity;

    public ClickListener(FinancingDetailActivity financingDetailActivity) {
        this.activity = financingDetailActivity;
    }

    // the login check aspect opens the login screen instead when no token is stored
    @LoginCheck
    @Override
    public void onClick(View v) {
        ToastUtils.showCenterToast(activity.mActivity, "\u767b\u5f55\u4e86~");
    }

}
