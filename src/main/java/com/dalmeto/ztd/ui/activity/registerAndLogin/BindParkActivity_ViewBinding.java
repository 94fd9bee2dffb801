/*
 * Implements ButterKnife's Unbinder for BindParkActivity: the constructor finds the recycler,
 * empty view and tip text view in the source view and assigns them to the activity's fields, and
 * unbind clears them again.
 */
package com.dalmeto.ztd.ui.activity.registerAndLogin;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalmeto.lib.framework.widget.BaseRecyclerView;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.EmptyView;

import butterknife.internal.Utils;

public class BindParkActivity_ViewBinding implements Unbinder {
    public BindParkActivity target;

    public BindParkActivity_ViewBinding(BindParkActivity target, View source) {
        this.target = target;

        // These lookups require each id to exist in the source view with the stated type.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", BaseRecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
        target.tvParkTip = Utils.findRequiredViewAsType(source, R.id.tv_park_tip, "field 'tvParkTip'", TextView.class);
    }

    @Override
    public void unbind() {
        BindParkActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.emptyView = null;
        target.tvParkTip = null;
    }
}
