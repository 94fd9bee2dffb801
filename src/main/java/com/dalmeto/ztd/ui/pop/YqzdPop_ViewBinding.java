/*
 * Butterknife binding for YqzdPop. It fills each view field from the source layout and attaches
 * debounced click listeners to btn_del and btn_ok, both forwarding to onViewClicked. unbind nulls
 * the fields and detaches the listeners.
 */
package com.dalmeto.ztd.ui.pop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;

public class YqzdPop_ViewBinding implements Unbinder {
  public YqzdPop target;

  /**
   * Held so unbind can clear the two buttons' listeners after the pop's own fields are nulled.
   */
  public View delView;
  public View okView;

  public YqzdPop_ViewBinding(final YqzdPop target, View source) {
    this.target = target;

    View view;
    // Missing ids make findRequiredView throw, so btn_del and the other ids must all be present in
    // pop_yqzd.
    view = Utils.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'onViewClicked'");
    target.btnDel = Utils.castView(view, R.id.btn_del, "field 'btnDel'", ImageView.class);
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etDuty = Utils.findRequiredViewAsType(source, R.id.et_duty, "field 'etDuty'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    YqzdPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDel = null;
    target.tvName = null;
    target.etName = null;
    target.etPhone = null;
    target.etDuty = null;
    target.etRemark = null;
    target.btnOk = null;
    target.root = null;

    delView.setOnClickListener(null);
    delView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
