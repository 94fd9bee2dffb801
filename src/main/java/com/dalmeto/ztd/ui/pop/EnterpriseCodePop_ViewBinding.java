/*
 * Butterknife binding for EnterpriseCodePop that resolves each required view by id in the inflated
 * layout and assigns it to the dialog's public fields. unbind nulls those fields again and is
 * valid only once per binding.
 */
package com.dalmeto.ztd.ui.pop;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;

public class EnterpriseCodePop_ViewBinding implements Unbinder {
  public EnterpriseCodePop target;

  public EnterpriseCodePop_ViewBinding(EnterpriseCodePop target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // class, naming the field in the message.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.ivConfirm = Utils.findRequiredViewAsType(source, R.id.iv_confirm, "field 'ivConfirm'", ImageView.class);
    target.ivLogout = Utils.findRequiredViewAsType(source, R.id.iv_logout, "field 'ivLogout'", ImageView.class);
    target.flMsg = Utils.findRequiredViewAsType(source, R.id.fl_msg, "field 'flMsg'", FrameLayout.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  /**
   * Clearing target first turns a repeated unbind into an IllegalStateException rather than a
   * silent second pass.
   */
  @Override
  public void unbind() {
    EnterpriseCodePop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.ivConfirm = null;
    target.ivLogout = null;
    target.flMsg = null;
    target.etMsg = null;
    target.root = null;
  }
}
