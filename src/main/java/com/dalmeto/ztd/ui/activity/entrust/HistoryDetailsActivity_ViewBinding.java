/*
 * Connects HistoryDetailsActivity's ViewPager and TabLayout fields to views found by id under the
 * given root, and clears them again in unbind. The constructor throws when either view is missing
 * or has the wrong type.
 */
package com.dalmeto.ztd.ui.activity.entrust;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.dalmeto.ztd.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class HistoryDetailsActivity_ViewBinding implements Unbinder {
    public HistoryDetailsActivity target;

    public HistoryDetailsActivity_ViewBinding(HistoryDetailsActivity target, View source) {
        this.target = target;

        target.auditVp = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'auditVp'", ViewPager.class);
        target.auditTb = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'auditTb'", TabLayout.class);
    }

    @Override
    public void unbind() {
        HistoryDetailsActivity target = this.target;
        // After the first unbind, target is null, so any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.auditVp = null;
        target.auditTb = null;
    }
}
