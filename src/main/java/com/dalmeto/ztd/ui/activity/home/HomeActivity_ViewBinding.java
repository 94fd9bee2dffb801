/*
 * Butter Knife binder for HomeActivity: it finds thirteen views in the inflated layout, assigns
 * them to the activity's fields, and gives six of them debounced click listeners that all forward
 * to the activity's single onClick. unbind clears the fields and then detaches those listeners, so
 * it can run only once per binder.
 */
package com.dalmeto.ztd.ui.activity.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmeto.lib.framework.widget.BaseRecyclerView;
import com.dalmeto.lib.framework.widget.BaseSwipeLayout;
import com.dalmeto.ztd.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * The six clickable views are also held here, so unbind can remove their listeners after the
   * activity's fields have been nulled.
   */
  private View userIconView;

  private View searchView;

  private View scanView;

  private View msgView;

  private View fundingChannelView;

  private View rDCommissionView;

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws on a type mismatch, so a
    // changed layout fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.user_icon, "field 'userIcon' and method 'onClick'");
    target.userIcon = Utils.castView(view, R.id.user_icon, "field 'userIcon'", ImageView.class);
    userIconView = view;
    // DebouncingOnClickListener drops further clicks until the next frame, so a double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick receives the clicked view itself, the only thing that tells the six sources
        // apart in that one handler.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_search, "field 'flSearch' and method 'onClick'");
    target.flSearch = Utils.castView(view, R.id.fl_search, "field 'flSearch'", FrameLayout.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan, "field 'scan' and method 'onClick'");
    target.scan = Utils.castView(view, R.id.scan, "field 'scan'", ImageView.class);
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg, "field 'msg' and method 'onClick'");
    target.msg = Utils.castView(view, R.id.msg, "field 'msg'", ImageView.class);
    msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewRead stays a plain View and, like rvTabs and tvFlag, gets no listener.
    target.viewRead = Utils.findRequiredView(source, R.id.view_read, "field 'viewRead'");
    target.rvTabs = Utils.findRequiredViewAsType(source, R.id.rv_tabs, "field 'rvTabs'", BaseRecyclerView.class);
    target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.funding_channel, "field 'fundingChannel' and method 'onClick'");
    target.fundingChannel = Utils.castView(view, R.id.funding_channel, "field 'fundingChannel'", ImageView.class);
    fundingChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.r_d_commission, "field 'rDCommission' and method 'onClick'");
    target.rDCommission = Utils.castView(view, R.id.r_d_commission, "field 'rDCommission'", ImageView.class);
    rDCommissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining four views are bound by type only, with no click handling.
    target.indexTabs = Utils.findRequiredViewAsType(source, R.id.index_tabs, "field 'indexTabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", AppBarLayout.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", BaseSwipeLayout.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIcon = null;
    target.flSearch = null;
    target.scan = null;
    target.msg = null;
    target.viewRead = null;
    target.rvTabs = null;
    target.tvFlag = null;
    target.fundingChannel = null;
    target.rDCommission = null;
    target.indexTabs = null;
    target.viewPager = null;
    target.bar = null;
    target.swipe = null;

    // The saved references let the listeners be removed even though the activity's fields are
    // already null; nulling them afterwards releases the views from the binder.
    userIconView.setOnClickListener(null);
    userIconView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    msgView.setOnClickListener(null);
    msgView = null;
    fundingChannelView.setOnClickListener(null);
    fundingChannelView = null;
    rDCommissionView.setOnClickListener(null);
    rDCommissionView = null;
  }
}
