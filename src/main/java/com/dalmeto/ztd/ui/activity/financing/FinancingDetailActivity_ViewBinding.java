/*
 * Binds the six text views of FinancingDetailActivity from the source view into its public fields.
 * showDetail writes to these fields, so binding has to happen before any detail response is shown.
 * unbind sets target and all six fields to null.
 */
package com.dalmeto.ztd.ui.activity.financing;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;

public class FinancingDetailActivity_ViewBinding implements Unbinder {
  public FinancingDetailActivity target;

  public FinancingDetailActivity_ViewBinding(FinancingDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvSm = Utils.findRequiredViewAsType(source, R.id.tv_sm, "field 'tvSm'", TextView.class);
  }

  @Override
  public void unbind() {
    FinancingDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the fields are cleared, so a repeated unbind fails at the null
    // check and does not clear anything a second time.
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvDesc = null;
    target.tvSource = null;
    target.tvSm = null;
  }
}
