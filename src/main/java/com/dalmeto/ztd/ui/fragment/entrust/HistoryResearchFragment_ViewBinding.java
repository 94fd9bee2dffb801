/*
 * Butter Knife binding that finds the list and the empty view by id in the given root view and
 * assigns them to the fragment's fields. unbind clears both fields and the stored target.
 */
package com.dalmeto.ztd.ui.fragment.entrust;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.XListView;

public class HistoryResearchFragment_ViewBinding implements Unbinder {
    public HistoryResearchFragment target;

    public HistoryResearchFragment_ViewBinding(HistoryResearchFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
        // another type.
        target.mApLv = Utils.findRequiredViewAsType(source, R.id.history_lv, "field 'mApLv'", XListView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    }

    @Override
    public void unbind() {
        HistoryResearchFragment target = this.target;
        // A second unbind throws, because the first call already dropped the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mApLv = null;
        target.emptyView = null;
    }
}
