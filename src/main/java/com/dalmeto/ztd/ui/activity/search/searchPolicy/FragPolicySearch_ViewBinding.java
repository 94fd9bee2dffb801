/*
 * Binds the recycler, empty view and swipe layout of FragPolicySearch's layout into its fields,
 * and unbind clears them again. A missing id or a wrong view type makes the constructor throw.
 * unbind may run only once for each binding object.
 */
package com.dalmeto.ztd.ui.activity.search.searchPolicy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmeto.lib.framework.widget.BaseSwipeLayout;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.LoadMoreRecyclerView;

public class FragPolicySearch_ViewBinding implements Unbinder {
  public FragPolicySearch target;

  public FragPolicySearch_ViewBinding(FragPolicySearch target, View source) {
    this.target = target;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", LoadMoreRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", BaseSwipeLayout.class);
  }

  @Override
  public void unbind() {
    FragPolicySearch target = this.target;
    // Nulling the target first means a second unbind call throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.emptyView = null;
    target.swipe = null;
  }
}
