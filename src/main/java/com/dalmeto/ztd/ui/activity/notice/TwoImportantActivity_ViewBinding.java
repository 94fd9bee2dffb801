/*
 * Connects TwoImportantActivity's list and empty view to the views in a given root by id, and
 * clears them again. Both lookups are optional, so a missing id leaves the field null. unbind
 * releases the target and may be called only once.
 */
package com.dalmeto.ztd.ui.activity.notice;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.EmptyView;

import butterknife.internal.Utils;

public class TwoImportantActivity_ViewBinding implements Unbinder {
  public TwoImportantActivity target;

  public TwoImportantActivity_ViewBinding(TwoImportantActivity target, View source) {
    this.target = target;

    target.twoimportantLv = Utils.findOptionalViewAsType(source, R.id.twoimportant_lv, "field 'twoimportantLv'", ListView.class);
    target.emptyView = Utils.findOptionalViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    TwoImportantActivity target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.twoimportantLv = null;
    target.emptyView = null;
  }
}
