/*
 * Binds the single tag text view of an area row holder from the row view, and clears it on unbind
 * so the holder no longer points at the view.
 */
package com.dalmeto.ztd.ui.activity.supply.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;

public class AreasAdapter$TagSearchHolder_ViewBinding implements Unbinder {
  private AreasAdapter.TagSearchHolder target;

  public AreasAdapter$TagSearchHolder_ViewBinding(AreasAdapter.TagSearchHolder target,
      View source) {
    this.target = target;

    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
  }

  @Override
  public void unbind() {
    AreasAdapter.TagSearchHolder target = this.target;
    if (target == null) {
      // Unbind may run only once, because the target is nulled on the first call.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tag = null;
  }
}
