/*
 * Binds the privacy screen's single TextView into a PolicyActivity with ButterKnife and clears it
 * again on unbind.
 */
package com.dalmeto.ztd.ui.activity.user.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalmeto.ztd.R;

import butterknife.internal.Utils;

public class PolicyActivity_ViewBinding implements Unbinder {
  public PolicyActivity target;

  public PolicyActivity_ViewBinding(PolicyActivity target, View source) {
    this.target = target;

    target.policyTx = Utils.findRequiredViewAsType(source, R.id.policy_tx, "field 'policyTx'", TextView.class);
  }

  @Override
  public void unbind() {
    PolicyActivity target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.policyTx = null;
  }
}
