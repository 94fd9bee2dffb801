/*
 * Fills the title, name, time and content TextView fields of a RectifyMsgDetailActivity with views
 * found by id under a root view, and nulls them again on unbind. Each lookup checks that the view
 * exists and is a TextView, so a layout missing one of these ids, or holding another view there,
 * fails in the constructor.
 */
package com.dalmeto.ztd.ui.activity.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;

public class RectifyMsgDetailActivity_ViewBinding implements Unbinder {
  public RectifyMsgDetailActivity target;

  public RectifyMsgDetailActivity_ViewBinding(RectifyMsgDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    RectifyMsgDetailActivity target = this.target;
    // unbind works only once; the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}
