/*
 * Binds ConstcatAddActivity's views by id. Only the position text view gets a debounced click
 * listener, which goes to the activity's onClick that opens JobTitleActivity. unbind clears the
 * fields and that listener, and throws if it is called a second time.
 */
package com.dalmeto.ztd.ui.activity.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.dalmeto.ztd.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ConstcatAddActivity_ViewBinding implements Unbinder {
  public ConstcatAddActivity target;

  public View tvTitleView;

  /**
   * Each lookup throws when its id is missing from source, so the layout must contain all six ids.
   */
  public ConstcatAddActivity_ViewBinding(final ConstcatAddActivity target, View source) {
    this.target = target;

    View view;
    target.etContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'etContactName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view is kept so unbind can remove its listener later.
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwdConfirm = Utils.findRequiredViewAsType(source, R.id.et_pwd_confirm, "field 'etPwdConfirm'", EditText.class);
    target.mySwitch = Utils.findRequiredViewAsType(source, R.id.my_switch, "field 'mySwitch'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    ConstcatAddActivity target_ = this.target;
    // target is set to null first, so a repeated unbind reaches the exception.
    if(target_ == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      target = null;
      target_.etContactName = null;
      target_.tvTitle = null;
      target_.etTel = null;
      target_.etPwd = null;
      target_.etPwdConfirm = null;
      target_.mySwitch = null;
      tvTitleView.setOnClickListener(null);
      tvTitleView = null;
    }
  }
}
