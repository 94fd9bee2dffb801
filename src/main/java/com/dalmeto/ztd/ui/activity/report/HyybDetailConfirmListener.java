/*
 * Passes the title and description confirmed in the order dialog to the activity's presenter as a
 * report order.
 */
package com.dalmeto.ztd.ui.activity.report;

import com.dalmeto.ztd.ui.pop.HybgPop;

public class HyybDetailConfirmListener implements HybgPop.ConfirmListener{
  public final HyybDetailActivity activity;

  public HyybDetailConfirmListener(HyybDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onConfirm(String title, String desc) {
    // Reads hyybPresenter at confirm time, so it must already have been created in the activity's
    // initialize.
    activity.hyybPresenter.orderHyybReport(title,desc);
  }
}
