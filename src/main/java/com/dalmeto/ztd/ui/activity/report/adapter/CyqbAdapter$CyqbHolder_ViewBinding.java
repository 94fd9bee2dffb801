/*
 * Binds the three TextViews of a CyqbAdapter row holder from its item view and clears them again
 * on unbind. The constructor must run before the holder's fields are read, and unbind may run only
 * once.
 */
package com.dalmeto.ztd.ui.activity.report.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalmeto.ztd.R;

import butterknife.internal.Utils;

public class CyqbAdapter$CyqbHolder_ViewBinding implements Unbinder {
  public CyqbAdapter.CyqbHolder target;

  public CyqbAdapter$CyqbHolder_ViewBinding(CyqbAdapter.CyqbHolder target, View source) {
    this.target = target;

    // Each lookup throws if the item layout lacks the id or the view has another type, so the row
    // layout must contain all three views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnLoad = Utils.findRequiredViewAsType(source, R.id.btn_load, "field 'btnLoad'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    CyqbAdapter.CyqbHolder target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnLoad = null;
    target.tvContent = null;
  }
}
