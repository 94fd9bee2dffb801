/*
 * Assigns the fragment's toolbar field from the comment_toolbar view in the given root. unbind
 * clears that field and the held target, and a second unbind throws IllegalStateException.
 */
package com.dalmeto.ztd.ui.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.TitleBar;

import butterknife.internal.Utils;

public class FragPolicys_ViewBinding implements Unbinder {
  public FragPolicys target;

  public FragPolicys_ViewBinding(FragPolicys target, View source) {
    this.target = target;

    // Fails with an exception if the id is missing from the layout or the view is not a TitleBar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.comment_toolbar, "field 'toolbar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    FragPolicys target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
