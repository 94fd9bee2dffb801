/*
 * Wires a FinancingActivity to its layout. The constructor looks up the tab strip, pager and
 * button in the source view and stores them in the activity's public fields. It also gives the
 * button a debounced click handler that calls the activity's onClick. unbind clears those fields
 * and removes the handler, and it works only once: a second call throws IllegalStateException.
 */
package com.dalmeto.ztd.ui.activity.financing;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;
import com.google.android.material.tabs.TabLayout;

public class FinancingActivity_ViewBinding implements Unbinder {
  public FinancingActivity target;

  public View view_FinancingActivity;

  public FinancingActivity_ViewBinding(final FinancingActivity target, View source) {
    this.target = target;

    View view;
    target.financingTabs = Utils.findRequiredViewAsType(source, R.id.financing_tabs, "field 'financingTabs'", TabLayout.class);
    target.financingPager = Utils.findRequiredViewAsType(source, R.id.financing_pager, "field 'financingPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.financing_btn, "field 'financingBtn' and method 'onClick'");
    target.financingBtn = Utils.castView(view, R.id.financing_btn, "field 'financingBtn'", FrameLayout.class);
    // The button is kept here so unbind can still remove its listener after target.financingBtn
    // has been set to null.
    view_FinancingActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FinancingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.financingTabs = null;
    target.financingPager = null;
    target.financingBtn = null;

    view_FinancingActivity.setOnClickListener(null);
    view_FinancingActivity = null;
  }
}
