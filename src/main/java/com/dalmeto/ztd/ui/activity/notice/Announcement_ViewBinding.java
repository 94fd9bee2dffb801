/*
 * Binds Announcement's pager and tab views to its fields, failing if either is missing from the
 * layout, and nulls both fields on a single unbind call.
 */
package com.dalmeto.ztd.ui.activity.notice;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;
import com.google.android.material.tabs.TabLayout;

public class Announcement_ViewBinding implements Unbinder {
  public Announcement target;

  public Announcement_ViewBinding(Announcement target, View source) {
    this.target = target;

    target.ancVp = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'ancVp'", ViewPager.class);
    target.ancTb = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'ancTb'", TabLayout.class);
  }

  @Override
  public void unbind() {
    Announcement target = this.target;
    // A second unbind throws because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ancVp = null;
    target.ancTb = null;
  }
}
