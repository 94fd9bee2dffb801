/*
 * Looks up the recycler, empty-state view and swipe layout by id in the given root view and
 * assigns them to the fragment's fields. The quoted text names the field in the error raised when
 * a view is missing or has another type. unbind clears all three fields and drops the fragment, so
 * calling it twice throws IllegalStateException.
 */
package com.dalmeto.ztd.ui.fragment.notice;

import android.view.View;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dalmeto.lib.framework.widget.BaseSwipeLayout;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.LoadMoreRecyclerView;

public class ProjectFragment_ViewBinding implements Unbinder {
  public ProjectFragment target;

  public ProjectFragment_ViewBinding(ProjectFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", LoadMoreRecyclerView.class
    );
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class
    );
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", BaseSwipeLayout.class
    );
  }

  @Override
  public void unbind() {
    ProjectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.emptyView = null;
    target.swipe = null;
  }
}
