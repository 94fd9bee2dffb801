/*
 * Permission callback tied to a FragAgency: onAllowed shows a permission popup, and
 * checkParkAndOpen opens the QR scanner only when the enterprise check passes and the park status
 * is "1".
 */
package com.dalmeto.ztd.ui.fragment;

import app.text.PermissionCallback;
import app.text.ToastUtils;
import app.ui.MessageHelper;
import app.widget.PermissionDialogs;

import com.dalmeto.ztd.R;

public class FragAgency$ScanPermissionCallback extends PermissionCallback {

    public final FragAgency agency;
    public FragAgency$ScanPermissionCallback(FragAgency agency) {
        this.agency = agency;
    }

    @Override
    public void onAllowed() {
        PermissionDialogs.showPermissionPopup(agency.getActivity(), 0);
    }

    @Override
    public void checkParkAndOpen() {
        // A true result returns here, so neither the scanner nor the toast is shown.
        if (MessageHelper.checkNoEnterprise(agency.mActivity)) {
            return;
        }
        // Comparing from the literal keeps a null park status from throwing, and null, like any
        // value other than "1", leads to the toast.
        if ("1".equals(FragAgency.getUserInfo(agency).getParkStatus())) {
            FragAgency.openQrScanner(agency);
        } else {
            ToastUtils.showCenterToast(agency.mActivity, agency.mActivity.getString(R.string.not_in_the_park));
        }
    }
}
