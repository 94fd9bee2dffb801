/*
 * Wires SearchActivity's views and its three click targets from the inflated layout. The
 * constructor fills each bound field on the activity and routes taps on the back, search and clean
 * views to onViewClicked. It keeps those three views so unbind can remove their listeners. unbind
 * clears the fields and listeners and may run only once.
 */
package com.dalmeto.ztd.ui.activity.search;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.donkingliang.labels.LabelsView;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.ClearEditText;
import com.dalmeto.ztd.widget.EmptyView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class SearchActivity_ViewBinding implements Unbinder {
  public SearchActivity target;

  /**
   * Held only so unbind can detach this view's listener after the activity's fields are nulled.
   */
  public View viewImgBack;

  public View viewBtnSearch;

  public View viewTvClean;

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, and it is used in the error thrown when
    // the id is missing. castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // Taps go through DebouncingOnClickListener before reaching onViewClicked.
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
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clean, "field 'tvClean' and method 'onViewClicked'");
    target.tvClean = Utils.castView(view, R.id.tv_clean, "field 'tvClean'", TextView.class);
    viewTvClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listHistorySearch = Utils.findRequiredViewAsType(source, R.id.list_history_search, "field 'listHistorySearch'", LabelsView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", CheckBox.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.etSearch = null;
    target.btnSearch = null;
    target.tvTitle = null;
    target.tvClean = null;
    target.listHistorySearch = null;
    target.ivMore = null;
    target.emptyView = null;

    // Detaching the listeners drops the anonymous classes' reference to the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
    viewTvClean.setOnClickListener(null);
    viewTvClean = null;
  }
}
