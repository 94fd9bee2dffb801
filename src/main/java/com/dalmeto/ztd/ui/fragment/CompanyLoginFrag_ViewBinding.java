/*
 * Wires CompanyLoginFrag's five view fields and its onClick handler to the inflated login layout,
 * and undoes both in unbind(). The login and forget-password views are kept in fields so that
 * their click listeners can be removed later.
 */
package com.dalmeto.ztd.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;

public class CompanyLoginFrag_ViewBinding implements Unbinder {
  public CompanyLoginFrag target;

  public View loginView;

  public View forgetPwdView;

  public CompanyLoginFrag_ViewBinding(final CompanyLoginFrag target, View source) {
    this.target = target;

    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    View view;
    // The view is fetched once and serves both as the login field and as the source of clicks
    // forwarded to target.onClick.
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    loginView = view;
    // ButterKnife's debouncing listener drops a click that comes right after one it has just
    // passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pwd, "field 'forgetPwd' and method 'onClick'");
    target.forgetPwd = Utils.castView(view, R.id.forget_pwd, "field 'forgetPwd'", LinearLayout.class);
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pwdShow = Utils.findRequiredViewAsType(source, R.id.pwd_show, "field 'pwdShow'", CheckBox.class);
  }

  @Override
  public void unbind() {
    CompanyLoginFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etPwd = null;
    target.login = null;
    target.forgetPwd = null;
    target.pwdShow = null;

    // Removing the listeners stops these views from calling into a fragment that is no longer
    // bound.
    loginView.setOnClickListener(null);
    loginView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
  }
}
