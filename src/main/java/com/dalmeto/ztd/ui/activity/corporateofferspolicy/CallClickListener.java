/*
 * Click listener for the call button that forwards every click to
 * PolicyDetailActivity.onCallClick; its onClick carries a permission annotation naming CALL_PHONE
 * with code 0x02.
 */
package com.dalmeto.ztd.ui.activity.corporateofferspolicy;

import android.Manifest;
import android.view.View;

import permission.PermissionAnnotation;

class CallClickListener implements View.OnClickListener {
    private final PolicyDetailActivity activity;

    CallClickListener(PolicyDetailActivity activity_) {
        activity = activity_;
    }

    @PermissionAnnotation(code = 0x02,
            value = Manifest.permission.CALL_PHONE)
    @Override
    public void onClick(View v) {
        PolicyDetailActivity.onCallClick(activity);
    }
}
