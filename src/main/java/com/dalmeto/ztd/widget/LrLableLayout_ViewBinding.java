/*
 * Connects a LrLableLayout to its five child views by looking up their ids under a source view and
 * storing them in the layout's public fields. unbind clears those fields again. Every lookup is
 * required, so a missing id or a wrong view type makes construction fail.
 */
package com.dalmeto.ztd.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dalmeto.ztd.R;

public class LrLableLayout_ViewBinding implements Unbinder {
  public LrLableLayout target;

  public LrLableLayout_ViewBinding(LrLableLayout target, View source) {
    this.target = target;

    target.mTvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'mTvKey'", TextView.class);
    target.mEtValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'mEtValue'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.line, "field 'vLine'");
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    LrLableLayout target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvKey = null;
    target.mEtValue = null;
    target.vLine = null;
    target.imgLeft = null;
    target.imgRight = null;
  }
}
