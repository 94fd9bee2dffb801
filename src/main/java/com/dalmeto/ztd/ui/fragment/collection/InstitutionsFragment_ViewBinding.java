/*
 * Fills InstitutionsFragment's three bound fields with views looked up by id in source, and clears
 * them again on unbind. Butter Knife's findRequiredViewAsType throws if a view is missing or has
 * another type, so the layout must hold agency_list, empty_view and swipe. unbind drops target
 * before clearing the fields, so a second call throws IllegalStateException.
 */
package com.dalmeto.ztd.ui.fragment.collection;

import android.view.View;

import butterknife.Unbinder;

import com.dalmeto.lib.framework.widget.BaseSwipeLayout;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.LoadMoreRecyclerView;

import butterknife.internal.Utils;

public class InstitutionsFragment_ViewBinding implements Unbinder {
  public InstitutionsFragment target;

  public InstitutionsFragment_ViewBinding(InstitutionsFragment target, View source) {
    this.target = target;

    target.agenctList = Utils.findRequiredViewAsType(source, R.id.agency_list, "field 'agenctList'", LoadMoreRecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", BaseSwipeLayout.class);
  }

  @Override
  public void unbind() {
    InstitutionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agenctList = null;
    target.mEmptyView = null;
    target.swipe = null;
  }
}
