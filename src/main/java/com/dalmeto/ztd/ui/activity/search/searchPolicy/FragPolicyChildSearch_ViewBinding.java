/*
 * Binds the views of a FragPolicyChildSearch layout into the fragment's fields and routes clicks
 * on three filter containers to the fragment's onClick. The constructor looks up each id in the
 * source view and casts it to the field's type. It keeps its own references to the three clickable
 * views so that unbind can detach their listeners later. unbind clears every field it set and can
 * run only once for each binding object.
 */
package com.dalmeto.ztd.ui.activity.search.searchPolicy;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.EmptyView;
import com.google.android.material.tabs.TabLayout;

public class FragPolicyChildSearch_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; while it is null, a further unbind call is
   * refused.
   */
  public FragPolicyChildSearch target;

  /**
   * Kept here because unbind nulls the fragment's own field before it removes this view's
   * listener.
   */
  public View stateFundingView;
  public View localFundsView;
  public View industryView;

  public FragPolicyChildSearch_ViewBinding(final FragPolicyChildSearch target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the layout, so a layout without this
    // container fails when it is bound, not later on first use.
    View flStateFundingView = Utils.findRequiredView(source, R.id.fl_state_funding, "field 'flStateFunding' and method 'onClick'");
    target.flStateFunding = Utils.castView(flStateFundingView, R.id.fl_state_funding, "field 'flStateFunding'", FrameLayout.class);
    this.stateFundingView = flStateFundingView;
    // The debouncing listener drops a rapid repeat tap before it reaches onClick, so one tap on
    // the state funding, local funds or industry container gives one onClick call.
    flStateFundingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    View flLocalFundsView = Utils.findRequiredView(source, R.id.fl_local_funds, "field 'flLocalFunds' and method 'onClick'");
    target.flLocalFunds = Utils.castView(flLocalFundsView, R.id.fl_local_funds, "field 'flLocalFunds'", FrameLayout.class);
    this.localFundsView = flLocalFundsView;
    flLocalFundsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    View flIndustryView = Utils.findRequiredView(source, R.id.fl_industry, "field 'flIndustry' and method 'onClick'");
    target.flIndustry = Utils.castView(flIndustryView, R.id.fl_industry, "field 'flIndustry'", FrameLayout.class);
    this.industryView = flIndustryView;
    flIndustryView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    target.cb_funding = Utils.findRequiredViewAsType(source, R.id.cb_funding, "field 'cb_funding'", CheckBox.class);
    target.cb_funds = Utils.findRequiredViewAsType(source, R.id.cb_funds, "field 'cb_funds'", CheckBox.class);
    target.cb_industry = Utils.findRequiredViewAsType(source, R.id.cb_industry, "field 'cb_industry'", CheckBox.class);
    target.ll_filter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'll_filter'", LinearLayout.class);
    target.flList = Utils.findRequiredViewAsType(source, R.id.fl_list, "field 'flList'", FrameLayout.class);
    target.indexTabs = Utils.findRequiredViewAsType(source, R.id.index_tabs, "field 'indexTabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // Bound as a plain View with no cast, so any widget type with this id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    FragPolicyChildSearch target = this.target;
    // Reading the target into a local and nulling the field makes a second unbind call throw
    // instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field that the constructor assigned is reset, so the fragment holds no views once
    // it is unbound.
    target.flStateFunding = null;
    target.flLocalFunds = null;
    target.flIndustry = null;
    target.cb_funding = null;
    target.cb_funds = null;
    target.cb_industry = null;
    target.ll_filter = null;
    target.flList = null;
    target.indexTabs = null;
    target.viewPager = null;
    target.line = null;
    target.emptyView = null;

    // Listeners are removed through the stored references, because the fragment's fields were
    // already cleared above.
    stateFundingView.setOnClickListener(null);
    stateFundingView = null;
    localFundsView.setOnClickListener(null);
    localFundsView = null;
    industryView.setOnClickListener(null);
    industryView = null;
  }
}
