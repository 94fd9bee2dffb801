/*
 * Finds the three required TextViews by id in the source view and assigns them to tvTitle, tvTime
 * and tvDesc, failing inside Utils if one is missing or is not a TextView. unbind sets them and
 * the target to null, and throws IllegalStateException when called again.
 */
package com.dalmeto.ztd.ui.activity.report;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalmeto.ztd.R;

import butterknife.internal.Utils;

public class CyqbDetailActivity_ViewBinding implements Unbinder {
  public CyqbDetailActivity target;

  public CyqbDetailActivity_ViewBinding(CyqbDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    CyqbDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvDesc = null;
  }
}
