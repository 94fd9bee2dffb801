/*
 * Binds the list_classify recycler of ClassifyChildListActivity's layout into its field, and
 * unbind clears it. A missing id or a wrong view type makes the constructor throw.
 */
package com.dalmeto.ztd.ui.activity.supply;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmeto.lib.framework.widget.BaseRecyclerView;
import com.dalmeto.ztd.R;

public class ClassifyChildListActivity_ViewBinding implements Unbinder {
  public ClassifyChildListActivity target;

  public ClassifyChildListActivity_ViewBinding(ClassifyChildListActivity target, View source) {
    this.target = target;

    target.list_classify = Utils.findRequiredViewAsType(source, R.id.list_classify, "field 'list_classify'", BaseRecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassifyChildListActivity target = this.target;
    // The target is nulled before the field is cleared, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_classify = null;
  }
}
