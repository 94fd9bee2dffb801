/*
 * Copies the tab layout, pager and frame views of a SupplyAndDemandReleaseActivity layout into its
 * fields, and nulls them on unbind. Each lookup throws if its id is missing or the view has the
 * wrong type, so initialize can use these fields without null checks.
 */
package com.dalmeto.ztd.ui.activity.supplyAndDemandRelease;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.dalmeto.ztd.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class SupplyAndDemandReleaseActivity_ViewBinding implements Unbinder {
  public SupplyAndDemandReleaseActivity target;

  public SupplyAndDemandReleaseActivity_ViewBinding(SupplyAndDemandReleaseActivity target, View source) {
    this.target = target;

    target.tabInput = Utils.findRequiredViewAsType(source, R.id.tab_input, "field 'tabInput'", TabLayout.class);
    target.vpInput = Utils.findRequiredViewAsType(source, R.id.vp_input, "field 'vpInput'", ViewPager.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SupplyAndDemandReleaseActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabInput = null;
    target.vpInput = null;
    target.fl = null;

  }
}
