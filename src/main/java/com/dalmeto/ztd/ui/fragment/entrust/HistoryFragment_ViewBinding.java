/*
 * Assigns HistoryFragment's list view and empty view from the inflated layout, throwing with the
 * field name if either is missing or of the wrong type. unbind nulls both fields and the target,
 * and throws if it was already called.
 */
package com.dalmeto.ztd.ui.fragment.entrust;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.XListView;

public class HistoryFragment_ViewBinding implements Unbinder {

    public HistoryFragment target;

    public HistoryFragment_ViewBinding(HistoryFragment target, View view) {
        this.target = target;

        target.mApLv = Utils.findRequiredViewAsType(view, R.id.history_lv, "field 'mApLv'", XListView.class);
        target.emptyView = Utils.findRequiredViewAsType(view, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    }

    @Override
    public void unbind() {
        HistoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mApLv = null;
        target.emptyView = null;
    }
}
