/*
 * Connects FragPolicy's three @BindView fields to views found by id in a root view. unbind
 * releases them again.
 */
package com.dalmeto.ztd.ui.activity.fundingChannel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmeto.lib.framework.widget.BaseSwipeLayout;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.LoadMoreRecyclerView;

public class FragPolicy_ViewBinding implements Unbinder {
  public FragPolicy target;

  public FragPolicy_ViewBinding(FragPolicy target, View source) {
    this.target = target;

    // findRequiredViewAsType reports the quoted field name when the view is missing or has the
    // wrong type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", LoadMoreRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", BaseSwipeLayout.class);
  }

  @Override
  public void unbind() {
    FragPolicy target = this.target;
    // Only one unbind is allowed: the target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.emptyView = null;
    target.swipe = null;
  }
}
