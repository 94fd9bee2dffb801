/*
 * Finds NewMsgPop's five views by id in the inflated source and stores them in its public fields.
 * findRequiredViewAsType throws if an id is missing or the view has another type. unbind nulls
 * those fields and the stored target.
 */
package com.dalmeto.ztd.ui.pop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;

public class NewMsgPop_ViewBinding implements Unbinder {
  public NewMsgPop target;

  public NewMsgPop_ViewBinding(NewMsgPop target, View source) {
    this.target = target;

    target.btnQuit = Utils.findRequiredViewAsType(source, R.id.btn_quit, "field 'btnQuit'", TextView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    NewMsgPop target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnQuit = null;
    target.btnOk = null;
    target.root = null;
    target.tvMsg = null;
    target.tvTitle = null;
  }
}
