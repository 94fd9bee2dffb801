/*
 * Binds NewMsgActivity's views: the constructor finds the recycler, empty view and swipe layout in
 * the source view and writes them into the activity's public fields, and unbind sets those fields
 * back to null.
 */
package com.dalmeto.ztd.ui.activity.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmeto.lib.framework.widget.BaseSwipeLayout;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.LoadMoreRecyclerView;

public class NewMsgActivity_ViewBinding implements Unbinder {
  public NewMsgActivity activity;

  public NewMsgActivity_ViewBinding(NewMsgActivity activity, View source) {
    this.activity = activity;
    activity.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", LoadMoreRecyclerView.class);
    activity.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    activity.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", BaseSwipeLayout.class);
  }

  @Override
  public void unbind() {
    NewMsgActivity target = this.activity;
    // The activity reference is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.recycler = null;
    target.emptyView = null;
    target.swipe = null;
  }
}
