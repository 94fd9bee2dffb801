/*
 * Assigns CyqbActivity's annotated views from the source view and sends clicks on the hy, area and
 * zc buttons to onViewClicked. Every lookup fails inside Utils when a required view is absent or
 * of the wrong type. The three button views are kept in fields so that unbind can detach their
 * click listeners. unbind clears the target once and throws IllegalStateException on any later
 * call.
 */
package com.dalmeto.ztd.ui.activity.report;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalmeto.lib.framework.widget.BaseSwipeLayout;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.LoadMoreRecyclerView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class CyqbActivity_ViewBinding implements Unbinder {
  public CyqbActivity target;

  /**
   * hyButtonView, areaButtonView and zcButtonView each keep a button view that has a click
   * listener, so unbind can remove that listener.
   */
  public View hyButtonView;

  public View areaButtonView;

  public View zcButtonView;

  public CyqbActivity_ViewBinding(CyqbActivity target, View source) {
    this.target = target;

    // Each button is found once as a plain View, cast to LinearLayout for the activity field, kept
    // in its own field and then given its listener.
    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", LoadMoreRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", BaseSwipeLayout.class);
    target.tvHy = Utils.findRequiredViewAsType(source, R.id.tv_hy, "field 'tvHy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_hy, "field 'btnHy' and method 'onViewClicked'");
    target.btnHy = Utils.castView(view, R.id.btn_hy, "field 'btnHy'", LinearLayout.class);
    hyButtonView = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_area, "field 'btnArea' and method 'onViewClicked'");
    target.btnArea = Utils.castView(view, R.id.btn_area, "field 'btnArea'", LinearLayout.class);
    areaButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvZc = Utils.findRequiredViewAsType(source, R.id.tv_zc, "field 'tvZc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_zc, "field 'btnZc' and method 'onViewClicked'");
    target.btnZc = Utils.castView(view, R.id.btn_zc, "field 'btnZc'", LinearLayout.class);
    zcButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    CyqbActivity target = this.target;
    // The target is checked and cleared before anything else, so a second unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.emptyView = null;
    target.swipe = null;
    target.tvHy = null;
    target.btnHy = null;
    target.tvArea = null;
    target.btnArea = null;
    target.tvZc = null;
    target.btnZc = null;

    // Listeners are removed through the stored views, because the activity's button fields have
    // already been set to null above.
    hyButtonView.setOnClickListener(null);
    hyButtonView = null;
    areaButtonView.setOnClickListener(null);
    areaButtonView = null;
    zcButtonView.setOnClickListener(null);
    zcButtonView = null;
  }
}
