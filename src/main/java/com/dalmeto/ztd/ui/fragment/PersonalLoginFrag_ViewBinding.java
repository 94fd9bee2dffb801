/*
 * Assigns eleven view fields of PersonalLoginFrag from views found by id in the root. Taps on the
 * code, login and forget-password views are routed to the fragment's onClick through debouncing
 * listeners. Those three views are also kept in fields, so unbind can detach their listeners.
 * unbind nulls every bound field, clears the listeners and drops the target, and a second call
 * throws IllegalStateException.
 */
package com.dalmeto.ztd.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalmeto.ztd.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PersonalLoginFrag_ViewBinding implements Unbinder {
  public PersonalLoginFrag target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  public View getVCodeView;

  public View loginView;

  public View forgetPwdView;

  /**
   * target is final so the anonymous click listeners below can capture it.
   */
  public PersonalLoginFrag_ViewBinding(final PersonalLoginFrag target, View source) {
    this.target = target;

    target.rbPwdLog = Utils.findRequiredViewAsType(source, R.id.rb_pwd_log, "field 'rbPwdLog'", RadioButton.class);
    target.rbVerificationLog = Utils.findRequiredViewAsType(source, R.id.rb_verification_log, "field 'rbVerificationLog'", RadioButton.class);
    target.rgLogWay = Utils.findRequiredViewAsType(source, R.id.rg_log_way, "field 'rgLogWay'", RadioGroup.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.pwdShow = Utils.findRequiredViewAsType(source, R.id.pwd_show, "field 'pwdShow'", CheckBox.class);
    // Clickable views are found as plain views first and then cast, so the same instance receives
    // both the field and the listener. DebouncingOnClickListener suppresses taps that arrive in
    // quick succession.
    View view = Utils.findRequiredView(source, R.id.getVCode, "field 'getVCode' and method 'onClick'");
    target.getVCode = Utils.castView(view, R.id.getVCode, "field 'getVCode'", TextView.class);
    getVCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tvPwd'", TextView.class);
    // The local view variable is reused for each clickable view in turn.
    view= Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view= Utils.findRequiredView(source, R.id.forget_pwd, "field 'forgetPwd' and method 'onClick'");
    target.forgetPwd = Utils.castView(view, R.id.forget_pwd, "field 'forgetPwd'", LinearLayout.class);
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvF = Utils.findRequiredViewAsType(source, R.id.tv_f, "field 'tvF'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalLoginFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbPwdLog = null;
    target.rbVerificationLog = null;
    target.rgLogWay = null;
    target.etAccount = null;
    target.etPwd = null;
    target.pwdShow = null;
    target.getVCode = null;
    target.tvPwd = null;
    target.login = null;
    target.forgetPwd = null;
    target.tvF = null;

    // The anonymous listeners capture the fragment, so clearing them removes that reference from
    // the views. The null checks rely on the constructor having set all three fields.
    getVCodeView.setOnClickListener(null);
    getVCodeView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
  }
}
