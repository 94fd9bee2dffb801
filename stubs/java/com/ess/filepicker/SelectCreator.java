// Stand-in for ESS FilePicker's com.ess.filepicker.SelectCreator, which no reachable registry
// serves. The in-tree app.ui.common.ActivityFragmentRef is the library's FilePicker entry; this is
// the chooser it creates. Only the members the app's code calls; written from its callers.
package com.ess.filepicker;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ess.filepicker.activity.SelectFileByScanActivity;
import com.ess.filepicker.model.SelectOptions;

import app.ui.common.ActivityFragmentRef;

/**
 * Opens the file chooser; the picked files come back to onActivityResult under
 * "extra_result_selection".
 */
public class SelectCreator {
    private final ActivityFragmentRef picker;
    private final SelectOptions options = SelectOptions.getInstance();
    private int requestCode;

    /**
     * The app only asks for the scanning chooser ("choose_type_scan"), the one this stand-in has.
     */
    public SelectCreator(ActivityFragmentRef picker, String chooseType) {
        this.picker = picker;
    }

    public SelectCreator setMaxCount(int maxCount) {
        options.maxCount = maxCount;
        return this;
    }

    public SelectCreator setFileTypes(String... fileTypes) {
        options.fileTypes = fileTypes;
        return this;
    }

    public SelectCreator setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public void start() {
        Activity activity = picker.getActivity();
        Fragment fragment = picker.getFragment();
        Intent intent = new Intent(activity, SelectFileByScanActivity.class);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
