/*
 * Binds WebActivity's web field to the required WebView with id web in the source view, failing
 * inside Utils if it is missing or of another type. unbind clears the field once and throws
 * IllegalStateException on any later call.
 */
package com.dalmeto.ztd.ui.activity.registerAndLogin;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.dalmeto.ztd.R;

import butterknife.internal.Utils;

public class WebActivity_ViewBinding implements Unbinder {
  public WebActivity target;

  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
  }
}
