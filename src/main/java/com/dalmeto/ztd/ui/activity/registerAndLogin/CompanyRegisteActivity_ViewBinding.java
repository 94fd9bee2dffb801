/*
 * Connects CompanyRegisteActivity's fields to views in the source layout and routes taps on the
 * industry label to its onClick. Each lookup is required, so the layout must already contain every
 * id when the constructor runs. unbind clears the bindings and may run only once.
 */
package com.dalmeto.ztd.ui.activity.registerAndLogin;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;

public class CompanyRegisteActivity_ViewBinding implements Unbinder {

  public CompanyRegisteActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's field has been nulled.
   */
  public View tvIndustryView;

  public CompanyRegisteActivity_ViewBinding(final CompanyRegisteActivity target, View source) {
    this.target = target;

    View view;
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_industry, "field 'tvIndustry' and method 'onClick'");
    target.tvIndustry = Utils.castView(view, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    tvIndustryView = view;
    // The debouncing listener stops rapid repeat taps from opening the industry picker several
    // times.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            target.onClick();
          }
        });
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwdConfirm = Utils.findRequiredViewAsType(source, R.id.et_pwd_confirm, "field 'etPwdConfirm'", EditText.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyRegisteActivity target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.etCompanyName = null;
    target.tvIndustry = null;
    target.etAccount = null;
    target.etPwd = null;
    target.etPwdConfirm = null;
    target.cb = null;
    target.tv = null;

    tvIndustryView.setOnClickListener(null);
    tvIndustryView = null;
  }
}
