/*
 * Copies the views of a ReleaseFragment layout into the fragment's fields, sends release-button
 * clicks to the fragment's onClick, and undoes all of this on unbind. The constructor looks up
 * each id in the source view and throws if a view is missing or has the wrong type. unbind clears
 * every field and the button's listener, and it may run only once per binding.
 */
package com.dalmeto.ztd.ui.activity.supplyAndDemandRelease;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalmeto.lib.framework.widget.BaseSwipeLayout;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.LoadMoreRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReleaseFragment_ViewBinding implements Unbinder {
  public ReleaseFragment target;

  /**
   * Keeps the button's view separately so unbind can still remove its listener after
   * target.btnRelease has been set to null.
   */
  public View btnReleaseView;

  public ReleaseFragment_ViewBinding(final ReleaseFragment target, View source) {
    this.target = target;

    View view;
    target.listGx = Utils.findRequiredViewAsType(source, R.id.list_gx, "field 'listGx'", LoadMoreRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", BaseSwipeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_release, "field 'btnRelease' and method 'onClick'");
    target.btnRelease = Utils.castView(view, R.id.btn_release, "field 'btnRelease'", TextView.class);
    btnReleaseView = view;
    // The debouncing listener drops a quick second tap, so the fragment's onClick runs once
    // instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.flView = Utils.findRequiredViewAsType(source, R.id.fl_view, "field 'flView'", LinearLayout.class);
    target.rgSelect = Utils.findRequiredViewAsType(source, R.id.rg_select, "field 'rgSelect'", RadioGroup.class);
    target.rgMine = Utils.findRequiredViewAsType(source, R.id.rg_mine, "field 'rgMine'", RadioButton.class);
    target.rgAll = Utils.findRequiredViewAsType(source, R.id.rg_all, "field 'rgAll'", RadioButton.class);
  }

  @Override
  public void unbind() {
    ReleaseFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listGx = null;
    target.emptyView = null;
    target.swipe = null;
    target.btnRelease = null;
    target.flView = null;
    target.rgSelect = null;
    target.rgMine = null;
    target.rgAll = null;

    btnReleaseView.setOnClickListener(null);
    btnReleaseView = null;
  }
}
