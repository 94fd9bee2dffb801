/*
 * Connects the three view fields of FragInformation to views in its layout and disconnects them
 * again. The constructor looks up each view by id in source and checks its type before assigning
 * it. unbind clears those fields and drops the target, so calling it a second time throws
 * IllegalStateException.
 */
package com.dalmeto.ztd.ui.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.TitleBar;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class FragInformation_ViewBinding implements Unbinder {
  public FragInformation target;

  public FragInformation_ViewBinding(FragInformation target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.comment_toolbar, "field 'toolbar'", TitleBar.class);
    target.indexTabs = Utils.findRequiredViewAsType(source, R.id.index_tabs, "field 'indexTabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FragInformation target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.indexTabs = null;
    target.viewPager = null;
  }
}
