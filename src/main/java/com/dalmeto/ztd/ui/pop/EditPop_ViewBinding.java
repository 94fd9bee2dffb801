/*
 * Butterknife binding for EditPop: the constructor looks up each annotated view by id inside the
 * inflated source view and assigns it to the dialog's public fields. unbind reverses this by
 * nulling every field, and it may run only once per binding.
 */
package com.dalmeto.ztd.ui.pop;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;

public class EditPop_ViewBinding implements Unbinder {
  public EditPop target;

  public EditPop_ViewBinding(EditPop target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has the wrong class, and the
    // quoted field name appears in that error message.
    target.btnQuit = Utils.findRequiredViewAsType(source, R.id.btn_quit, "field 'btnQuit'", TextView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
    target.flMsg = Utils.findRequiredViewAsType(source, R.id.fl_msg, "field 'flMsg'", FrameLayout.class);
  }

  /**
   * Drops the target reference first, so a second call finds it null and throws instead of
   * clearing twice.
   */
  @Override
  public void unbind() {
    EditPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnQuit = null;
    target.btnOk = null;
    target.root = null;
    target.tvMsg = null;
    target.tvTitle = null;
    target.etMsg = null;
    target.flMsg = null;
  }
}
