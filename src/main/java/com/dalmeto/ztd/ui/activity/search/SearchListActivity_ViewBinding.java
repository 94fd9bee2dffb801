/*
 * Connects SearchListActivity's layout to its fields and click handler. The constructor looks up
 * each required view by id and casts it to the field's type. It gives the back, search and desc
 * views debounced listeners that all call onViewClicked, and keeps those three views so unbind can
 * remove the listeners. unbind nulls the activity's fields and listeners and throws if called a
 * second time.
 */
package com.dalmeto.ztd.ui.activity.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.ClearEditText;
import com.dalmeto.ztd.widget.EmptyView;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class SearchListActivity_ViewBinding implements Unbinder {
  public SearchListActivity target;

  /**
   * Held only so the listener can be detached in unbind.
   */
  public View viewImgBack;

  public View viewBtnSearch;

  public View viewTvDesc;

  public SearchListActivity_ViewBinding(final SearchListActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, the error message names both the field and the handler method.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // Repeated taps go through DebouncingOnClickListener before the handler runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", TextView.class);
    viewBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noteLlSearch = Utils.findRequiredViewAsType(source, R.id.note_ll_search, "field 'noteLlSearch'", RelativeLayout.class);
    target.indexTabs = Utils.findRequiredViewAsType(source, R.id.index_tabs, "field 'indexTabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    // tv_desc is routed to the same onViewClicked as the back and search views.
    view = Utils.findRequiredView(source, R.id.tv_desc, "field 'tvDesc' and method 'onViewClicked'");
    target.tvDesc = Utils.castView(view, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    viewTvDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llViewpager = Utils.findRequiredViewAsType(source, R.id.ll_viewpager, "field 'llViewpager'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchListActivity target = this.target;
    // A repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.etSearch = null;
    target.btnSearch = null;
    target.noteLlSearch = null;
    target.indexTabs = null;
    target.viewPager = null;
    target.emptyView = null;
    target.tvDesc = null;
    target.llViewpager = null;

    // Clearing the listeners drops the anonymous classes' hold on the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
    viewTvDesc.setOnClickListener(null);
    viewTvDesc = null;
  }
}
