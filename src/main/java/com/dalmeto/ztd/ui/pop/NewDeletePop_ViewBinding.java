/*
 * ButterKnife binding that fills NewDeletePop's four view fields and nulls them on unbind; the
 * dialog attaches its own click listeners. Each findRequiredViewAsType throws when an id is
 * missing or has another type. A second unbind throws because target was already cleared.
 */
package com.dalmeto.ztd.ui.pop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;

public class NewDeletePop_ViewBinding implements Unbinder {
  public NewDeletePop target;

  public NewDeletePop_ViewBinding(NewDeletePop target, View source) {
    this.target = target;

    target.btnQuit = Utils.findRequiredViewAsType(source, R.id.btn_quit, "field 'btnQuit'", TextView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    NewDeletePop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnQuit = null;
    target.btnOk = null;
    target.root = null;
    target.tvMsg = null;
  }
}
