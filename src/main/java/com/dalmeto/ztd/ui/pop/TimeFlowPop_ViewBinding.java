/*
 * Binds TimeFlowPop's flow field to the FlowTagLayout in the source view, and unbind clears it; a
 * second unbind throws.
 */
package com.dalmeto.ztd.ui.pop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.flow.FlowTagLayout;

public class TimeFlowPop_ViewBinding implements Unbinder {
  public TimeFlowPop target;

  public TimeFlowPop_ViewBinding(TimeFlowPop target, View source) {
    this.target = target;

    target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", FlowTagLayout.class);
  }

  @Override
  public void unbind() {
    TimeFlowPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flow = null;
  }
}
