/*
 * Finds six TextViews under a source view and stores them in a HydtDetailActivity's fields, and
 * clears those fields again. The constructor fills the fields, and unbind nulls them and drops the
 * target.
 */
package com.dalmeto.ztd.ui.activity.report;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;

public class HydtDetailActivity_ViewBinding implements Unbinder {
  public HydtDetailActivity target;

  public HydtDetailActivity_ViewBinding(HydtDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the source hierarchy or the view found is
    // not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvSm = Utils.findRequiredViewAsType(source, R.id.tv_sm, "field 'tvSm'", TextView.class);
  }

  @Override
  public void unbind() {
    HydtDetailActivity target = this.target;
    // Because the target is nulled on the first call, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvDesc = null;
    target.tvSource = null;
    target.tvSm = null;
  }
}
