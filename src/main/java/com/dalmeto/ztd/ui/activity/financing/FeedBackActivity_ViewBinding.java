/*
 * Fills FeedBackActivity's four @BindView fields from a root view and clears them again on unbind,
 * keeping the target so that unbind can reach it.
 */
package com.dalmeto.ztd.ui.activity.financing;

import android.view.View;

import butterknife.Unbinder;

import com.dalmeto.lib.framework.widget.BaseSwipeLayout;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.LoadMoreRecyclerView;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class FeedBackActivity_ViewBinding implements Unbinder {
  public FeedBackActivity target;

  public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view id is missing or has a different type, naming the
    // field in the message.
    target.tabTags = Utils.findRequiredViewAsType(source, R.id.tab_tags, "field 'tabTags'", TabLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", LoadMoreRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", BaseSwipeLayout.class);
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // Unbinding works only once: target is set to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabTags = null;
    target.recycler = null;
    target.emptyView = null;
    target.swipe = null;
  }
}
