/*
 * Binds PolicyDetailActivity's view fields in ButterKnife style. The constructor looks up each
 * required view by id in the source view and writes it straight into the target's fields. unbind
 * clears those fields and the target reference, and a second unbind throws. The field names in the
 * description strings only appear in error messages, so they should match the real fields.
 */
package com.dalmeto.ztd.ui.activity.corporateofferspolicy;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmeto.lib.framework.widget.BaseRecyclerView;
import com.dalmeto.ztd.R;

public class PolicyDetailActivity_ViewBinding implements Unbinder {
  public PolicyDetailActivity target;

  public PolicyDetailActivity_ViewBinding(PolicyDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and its
    // message names the field given here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", WebView.class);
    target.tvPubName = Utils.findRequiredViewAsType(source, R.id.tv_pubName, "field 'tvPubName'", TextView.class);
    target.callMe = Utils.findRequiredViewAsType(source, R.id.call_me, "field 'callMe'", FrameLayout.class);
    target.fileList = Utils.findRequiredViewAsType(source, R.id.file_list, "field 'fileList'", BaseRecyclerView.class);
  }

  @Override
  public void unbind() {
    PolicyDetailActivity target = this.target;
    // The target is nulled on the first unbind, so a repeated call fails here rather than clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is dropped first; the fields are then cleared through the local
    // copy.
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
    target.webContent = null;
    target.tvPubName = null;
    target.callMe = null;
    target.fileList = null;
  }
}
