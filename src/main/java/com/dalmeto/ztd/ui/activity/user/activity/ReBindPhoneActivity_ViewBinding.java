/*
 * ButterKnife binding for ReBindPhoneActivity. The constructor looks up each required view in the
 * given root and assigns it to the activity's fields, failing if a view is missing or of the wrong
 * type. Only the code label gets a listener: a debounced click that calls the activity's onClick.
 * unbind clears those fields and the listener, and it may run only once.
 */
package com.dalmeto.ztd.ui.activity.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;

public class ReBindPhoneActivity_ViewBinding implements Unbinder {
  public ReBindPhoneActivity target;

  /**
   * Kept here so unbind can remove the click listener after the activity's own field has been
   * nulled.
   */
  public View viewGetVCode;

  public ReBindPhoneActivity_ViewBinding(final ReBindPhoneActivity target, View source) {
    this.target = target;

    target.bindTel = Utils.findRequiredViewAsType(source, R.id.bind_tel, "field 'bindTel'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.getVCode, "field 'getVCode' and method 'onClick'");
    target.getVCode = Utils.castView(view, R.id.getVCode, "field 'getVCode'", TextView.class);
    viewGetVCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.bindphoneOk = Utils.findRequiredViewAsType(source, R.id.bindphone_ok, "field 'bindphoneOk'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReBindPhoneActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindTel = null;
    target.etPhone = null;
    target.etPwd = null;
    target.getVCode = null;
    target.bindphoneOk = null;

    viewGetVCode.setOnClickListener(null);
    viewGetVCode = null;
  }
}
