/*
 * Click listener for the title bar's collect icon; each click, marked with a login-check
 * annotation, forwards to PolicyDetailActivity.onCollectClick, which runs setCollect.
 */
package com.dalmeto.ztd.ui.activity.corporateofferspolicy;

import android.view.View;

import aspect.LoginCheck;

class CollectClickListener implements View.OnClickListener {
    private final PolicyDetailActivity activity;

    CollectClickListener(PolicyDetailActivity activity_) {
        activity = activity_;
    }

    @Override
    @LoginCheck
    public void onClick(View v) {
        PolicyDetailActivity.onCollectClick(activity);
    }
}
