/*
 * Fills the recycler, empty-view and swipe fields of a RectifyMsgActivity with views found by id
 * under a root view, and nulls them again on unbind. Each lookup checks that the view exists and
 * has the expected class, so a layout missing one of these ids, or holding another type there,
 * fails in the constructor.
 */
package com.dalmeto.ztd.ui.activity.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmeto.lib.framework.widget.BaseSwipeLayout;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.LoadMoreRecyclerView;

public class RectifyMsgActivity_ViewBinding implements Unbinder {
  public RectifyMsgActivity target;

  public RectifyMsgActivity_ViewBinding(RectifyMsgActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", LoadMoreRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", BaseSwipeLayout.class);
  }

  @Override
  public void unbind() {
    RectifyMsgActivity target = this.target;
    // Binding is one-shot: unbind works once, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.emptyView = null;
    target.swipe = null;
  }
}
