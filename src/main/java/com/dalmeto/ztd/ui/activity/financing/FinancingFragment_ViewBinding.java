/*
 * Binds the fragment's recycler, empty view and swipe layout from the source view into its public
 * fields. onFirstLoad configures these views, so binding must come before that call. unbind sets
 * target and the three fields to null.
 */
package com.dalmeto.ztd.ui.activity.financing;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmeto.lib.framework.widget.BaseSwipeLayout;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.LoadMoreRecyclerView;

public class FinancingFragment_ViewBinding implements Unbinder {
  public FinancingFragment target;

  public FinancingFragment_ViewBinding(FinancingFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", LoadMoreRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", BaseSwipeLayout.class);
  }

  @Override
  public void unbind() {
    FinancingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, a second unbind throws IllegalStateException at the check above.
    this.target = null;

    target.recycler = null;
    target.emptyView = null;
    target.swipe = null;
  }
}
