/*
 * Connects LoginActivity to its layout: the constructor looks up each view by id under source,
 * casts it and writes it into the activity's public fields. For the seven ids handled by
 * LoginActivity.onClick it also attaches a click listener that forwards to that method. Each of
 * those clickable views is kept in a field of this class so unbind can detach its listener later.
 * unbind nulls every field it set and the target, so a second unbind throws.
 */
package com.dalmeto.ztd.ui.activity.registerAndLogin;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;
import com.google.android.material.tabs.TabLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there detects a repeated unbind.
   */
  public LoginActivity target;

  /**
   * Held only so unbind can remove the click listener; the six View fields below follow the same
   * pattern.
   */
  public View forgetPwdView;

  public View tvRegisterView;

  public View cLoginView;

  public View pGetVCodeView;

  public View pLoginView;

  public View imgLeftView;

  public View tvRightView;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the description string when the id is absent under source, so a
    // layout missing any of these views stops binding at that point.
    view = Utils.findRequiredView(source, R.id.forget_pwd, "field 'forgetPwd' and method 'onClick'");
    // castView checks the found view against LinearLayout and reports the field name if the view
    // is of another type.
    target.forgetPwd = Utils.castView(view, R.id.forget_pwd, "field 'forgetPwd'", LinearLayout.class);
    forgetPwdView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous click's
    // re-enable has run on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and type-checked in a single call.
    target.c_et_account = Utils.findRequiredViewAsType(source, R.id.c_et_account, "field 'c_et_account'", EditText.class);
    target.c_et_pwd = Utils.findRequiredViewAsType(source, R.id.c_et_pwd, "field 'c_et_pwd'", EditText.class);
    target.c_pwd_show = Utils.findRequiredViewAsType(source, R.id.c_pwd_show, "field 'c_pwd_show'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.c_login, "field 'c_login' and method 'onClick'");
    target.c_login = Utils.castView(view, R.id.c_login, "field 'c_login'", TextView.class);
    cLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tab_log_way = Utils.findRequiredViewAsType(source, R.id.tab_log_way, "field 'tab_log_way'", TabLayout.class);
    target.p_et_account = Utils.findRequiredViewAsType(source, R.id.p_et_account, "field 'p_et_account'", EditText.class);
    target.p_et_pwd = Utils.findRequiredViewAsType(source, R.id.p_et_pwd, "field 'p_et_pwd'", EditText.class);
    target.p_pwd_show = Utils.findRequiredViewAsType(source, R.id.p_pwd_show, "field 'p_pwd_show'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.p_getVCode, "field 'p_getVCode' and method 'onClick'");
    target.p_getVCode = Utils.castView(view, R.id.p_getVCode, "field 'p_getVCode'", TextView.class);
    pGetVCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.p_login, "field 'p_login' and method 'onClick'");
    target.p_login = Utils.castView(view, R.id.p_login, "field 'p_login'", TextView.class);
    pLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_left, "field 'img_left' and method 'onClick'");
    target.img_left = Utils.castView(view, R.id.img_left, "field 'img_left'", ImageView.class);
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.company_login = Utils.findRequiredViewAsType(source, R.id.company_login, "field 'company_login'", LinearLayout.class);
    target.person_login = Utils.findRequiredViewAsType(source, R.id.person_login, "field 'person_login'", LinearLayout.class);
    target.flView = Utils.findRequiredViewAsType(source, R.id.fl_view, "field 'flView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // The target is cleared first, so any later unbind fails on this check before touching the
    // already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgetPwd = null;
    target.tvRegister = null;
    target.c_et_account = null;
    target.c_et_pwd = null;
    target.c_pwd_show = null;
    target.c_login = null;
    target.tab_log_way = null;
    target.p_et_account = null;
    target.p_et_pwd = null;
    target.p_pwd_show = null;
    target.p_getVCode = null;
    target.p_login = null;
    target.img_left = null;
    target.tv_right = null;
    target.company_login = null;
    target.person_login = null;
    target.flView = null;

    // Listeners are removed through the views stored in this class, because the activity's fields
    // were nulled just above.
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    cLoginView.setOnClickListener(null);
    cLoginView = null;
    pGetVCodeView.setOnClickListener(null);
    pGetVCodeView = null;
    pLoginView.setOnClickListener(null);
    pLoginView = null;
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
