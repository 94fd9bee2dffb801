/*
 * ButterKnife binder: the constructor finds five views under the given root by id and stores them
 * in the fragment's fields, and unbind later sets those same fields back to null.
 */
package com.dalmeto.ztd.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmeto.lib.framework.widget.BaseSwipeLayout;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.ClearEditText;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.LoadMoreRecyclerView;
import com.dalmeto.ztd.widget.TitleBar;

public class FragAgency_ViewBinding implements Unbinder {
    public FragAgency target;

    public FragAgency_ViewBinding(FragAgency target, View source) {
        this.target = target;

        // Each lookup throws, with an error naming the quoted field, when the id is absent or the
        // view has a different type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.comment_toolbar, "field 'toolbar'", TitleBar.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
        target.agenctList = Utils.findRequiredViewAsType(source, R.id.agency_list, "field 'agenctList'", LoadMoreRecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", BaseSwipeLayout.class);
    }

    @Override
    public void unbind() {
        FragAgency target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.etSearch = null;
        target.agenctList = null;
        target.mEmptyView = null;
        target.swipe = null;
    }
}
