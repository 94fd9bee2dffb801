/*
 * Click handler for the upload area: its onClick carries a permission annotation covering camera
 * and storage reading, then asks the activity to open the single-photo picker by passing event 1.
 */
package com.dalmeto.ztd.ui.activity.park_audit;

import android.Manifest;
import android.view.View;

import permission.PermissionAnnotation;

public class UploadClickListener implements View.OnClickListener {

    private final UploadProofActivity activity;

    public UploadClickListener(UploadProofActivity activity) {
        this.activity = activity;
    }

    @Override
    @PermissionAnnotation(code = 0, value = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void onClick(View view) {
        activity.handlePhotoAction(1);
    }
}
