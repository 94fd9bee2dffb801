/*
 * Binds the list activity's recycler, empty view and swipe layout by ID on construction. Unbind
 * nulls the three fields and may run only once.
 */
package com.dalmeto.ztd.ui.activity.msginput;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmeto.lib.framework.widget.BaseSwipeLayout;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.LoadMoreRecyclerView;

public class MsgInputActivity_ViewBinding implements Unbinder {
  public MsgInputActivity target;

  public MsgInputActivity_ViewBinding(MsgInputActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the layout lacks the ID or holds a view
    // of another type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", LoadMoreRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", BaseSwipeLayout.class);
  }

  @Override
  public void unbind() {
    MsgInputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.emptyView = null;
    target.swipe = null;
  }
}
