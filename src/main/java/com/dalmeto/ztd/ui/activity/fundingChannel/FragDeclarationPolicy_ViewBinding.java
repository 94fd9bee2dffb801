package com.dalmeto.ztd.ui.activity.fundingChannel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.dalmeto.lib.framework.widget.BaseRecyclerView;
import com.dalmeto.lib.framework.widget.BaseSwipeLayout;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.DragFloatActionButton;
import com.dalmeto.ztd.widget.EmptyView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import o1.c;

public class FragDeclarationPolicy_ViewBinding implements Unbinder {
  public FragDeclarationPolicy target;

  public FragDeclarationPolicy_ViewBinding(FragDeclarationPolicy target, View source) {
    this.target = target;

    target.swipe = c.c(source, R.ViewIds.swipe, "field 'swipe'", BaseSwipeLayout.class);
    target.ll_root_title = c.c(source, R.ViewIds.ll_root_title, "field 'll_root_title'", LinearLayout.class);
    target.bar = c.c(source, R.ViewIds.bar, "field 'bar'", AppBarLayout.class);
    target.title = c.c(source, R.ViewIds.title, "field 'title'", TextView.class);
    target.title2 = c.c(source, R.ViewIds.title2, "field 'title2'", TextView.class);
    target.rv = c.c(source, R.ViewIds.rv, "field 'rv'", BaseRecyclerView.class);
    target.emptyView = c.c(source, R.ViewIds.empty_view, "field 'emptyView'", EmptyView.class);
    target.indexTabs = c.c(source, R.ViewIds.index_tabs, "field 'indexTabs'", TabLayout.class);
    target.viewPager = c.c(source, R.ViewIds.view_pager, "field 'viewPager'", ViewPager.class);
    target.dragBtn = c.c(source, R.ViewIds.drag_btn, "field 'dragBtn'", DragFloatActionButton.class);
  }

  @Override
  public void unbind() {
    FragDeclarationPolicy target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so anything that touches them, such as network callbacks
    // or offset changes, must run only while bound.
    target.swipe = null;
    target.ll_root_title = null;
    target.bar = null;
    target.title = null;
    target.title2 = null;
    target.rv = null;
    target.emptyView = null;
    target.indexTabs = null;
    target.viewPager = null;
    target.dragBtn = null;
  }
}
