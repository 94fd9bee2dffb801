/*
 * ButterKnife binding for HyPop's single FlowTagLayout field. findRequiredViewAsType throws when
 * the flow id is missing or has another type, and a second unbind throws because target is already
 * null.
 */
package com.dalmeto.ztd.ui.pop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.flow.FlowTagLayout;

public class HyPop_ViewBinding implements Unbinder {
  public HyPop target;

  public HyPop_ViewBinding(HyPop target, View source) {
    this.target = target;

    target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", FlowTagLayout.class);
  }

  @Override
  public void unbind() {
    HyPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flow = null;
  }
}
