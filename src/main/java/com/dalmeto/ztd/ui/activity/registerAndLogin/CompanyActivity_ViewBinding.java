/*
 * Assigns CompanyActivity's fragment container from the source view in the constructor, and clears
 * it in unbind.
 */
package com.dalmeto.ztd.ui.activity.registerAndLogin;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.dalmeto.ztd.R;

import butterknife.internal.Utils;

public class CompanyActivity_ViewBinding implements Unbinder {
    public CompanyActivity target;

    public CompanyActivity_ViewBinding(CompanyActivity target, View source) {
        this.target = target;

        target.flFragment = Utils.findRequiredViewAsType(source, R.id.fl_fragment, "field 'flFragment'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        CompanyActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flFragment = null;
    }
}
