/*
 * Copies three views of the InterestedInActivity layout into that activity's fields, and later
 * clears them. The constructor looks up each view by id in source, and findRequiredViewAsType
 * fails if a view is missing or has another type. unbind nulls the fields and the stored target,
 * so a second call throws.
 */
package com.dalmeto.ztd.ui.activity.supply;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmeto.lib.framework.widget.BaseSwipeLayout;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.LoadMoreRecyclerView;

public class InterestedInActivity_ViewBinding implements Unbinder {
  public InterestedInActivity target;

  public InterestedInActivity_ViewBinding(InterestedInActivity target, View source) {
    this.target = target;

    target.listInterested = Utils.findRequiredViewAsType(source, R.id.list_interested, "field 'listInterested'", LoadMoreRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", BaseSwipeLayout.class);
  }

  @Override
  public void unbind() {
    InterestedInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listInterested = null;
    target.emptyView = null;
    target.swipe = null;
  }
}
