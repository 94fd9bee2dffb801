/*
 * Looks up each row view of a message tab holder by ID and stores it in the matching holder field,
 * then sets those fields back to null on unbind.
 */
package com.dalmeto.ztd.ui.activity.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;

public class MsgTabAdapter$MsgTabHolder_ViewBinding implements Unbinder {
  public MsgTabAdapter$MsgTabHolder target;

  public MsgTabAdapter$MsgTabHolder_ViewBinding(MsgTabAdapter$MsgTabHolder target, View source) {
    this.target = target;

    // A missing ID, or a view of another type, fails at once; the quoted field name goes into that
    // error message.
    target.imgRes = Utils.findRequiredViewAsType(source, R.id.img_res, "field 'imgRes'", ImageView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    MsgTabAdapter$MsgTabHolder target = this.target;
    // A second unbind throws here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRes = null;
    target.tvHeader = null;
    target.tvTime = null;
    target.tvMsg = null;
    target.tvNum = null;
  }
}
