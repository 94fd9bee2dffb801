/*
 * Connects ForgetPwdActivity's fields to views found in source and sends taps on the code button
 * and the confirm button to a single onClick, which tells them apart by id. Each lookup is
 * required, so a layout missing any of these ids fails at binding. unbind releases everything and
 * may run only once.
 */
package com.dalmeto.ztd.ui.activity.registerAndLogin;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {

  public ForgetPwdActivity target;

  /**
   * Both clickable views are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  public View getVCodeView;
  public View btnSureView;

  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etPwdConfirm = Utils.findRequiredViewAsType(source, R.id.et_pwd_confirm, "field 'etPwdConfirm'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getVCode, "field 'getVCode' and method 'onClick'");
    target.getVCode = Utils.castView(view, R.id.getVCode, "field 'getVCode'", TextView.class);
    getVCodeView = view;
    // The debouncing listener stops a quick double tap from sending two code requests.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            target.onClick(view);
          }
        });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", TextView.class);
    btnSureView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            target.onClick(view);
          }
        });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // Throws on a second call, because target was already cleared by the first.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.etAccount = null;
    target.etNewPwd = null;
    target.etPwdConfirm = null;
    target.etPwd = null;
    target.getVCode = null;
    target.btnSure = null;

    getVCodeView.setOnClickListener(null);
    getVCodeView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
