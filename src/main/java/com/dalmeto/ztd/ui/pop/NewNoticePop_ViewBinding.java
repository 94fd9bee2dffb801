/*
 * Finds NewNoticePop's four views by id in the source and assigns them to its fields. A missing id
 * or wrong view type throws at once. unbind clears the fields and the target, and a repeated
 * unbind throws IllegalStateException.
 */
package com.dalmeto.ztd.ui.pop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;

public class NewNoticePop_ViewBinding implements Unbinder {
  public NewNoticePop target;

  public NewNoticePop_ViewBinding(NewNoticePop target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewNoticePop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMsg = null;
    target.btnOk = null;
    target.root = null;
  }
}
