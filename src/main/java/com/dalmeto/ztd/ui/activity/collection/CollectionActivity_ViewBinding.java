/*
 * Connects CollectionActivity's two view fields to views found by id in a given root, and clears
 * them again. The constructor fills ancVp and ancTb; unbind nulls them and drops the target, so
 * unbind may run only once.
 */
package com.dalmeto.ztd.ui.activity.collection;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;
import com.google.android.material.tabs.TabLayout;

public class CollectionActivity_ViewBinding implements Unbinder {
    public CollectionActivity target;

    public CollectionActivity_ViewBinding(CollectionActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view has another type; the
        // quoted field name appears in that error.
        target.ancVp = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'ancVp'",
                ViewPager.class);
        target.ancTb = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'ancTb'",
                TabLayout.class);
    }

    @Override
    public void unbind() {
        CollectionActivity target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ancVp = null;
        target.ancTb = null;
    }
}
