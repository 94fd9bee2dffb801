/*
 * ButterKnife binding for LabsPop. It fills the six view fields and sends clicks on the fl_pop and
 * btn_change views to onClick through debounced listeners. unbind clears the fields, then detaches
 * both listeners through the views it kept, and throws if called twice.
 */
package com.dalmeto.ztd.ui.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.dalmeto.ztd.R;

public class LabsPop_ViewBinding implements Unbinder {
  public LabsPop target;

  public View flPopView;

  public View btnChangeView;

  public LabsPop_ViewBinding(LabsPop target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.labs = Utils.findRequiredViewAsType(source, R.id.labs, "field 'labs'", LabelsView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    // flPop is declared as a plain View, so no cast is needed and the found view is stored
    // directly.
    view = Utils.findRequiredView(source, R.id.fl_pop, "field 'flPop' and method 'onClick'");
    target.flPop = view;
    flPopView = view;
    // The debouncing listener ignores a repeat click delivered before the previous one is handled,
    // so a double tap cannot start SelectIndustryActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change, "field 'btnChange' and method 'onClick'");
    target.btnChange = Utils.castView(view, R.id.btn_change, "field 'btnChange'", TextView.class);
    btnChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    LabsPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAccount = null;
    target.labs = null;
    target.ivAvatar = null;
    target.flPop = null;
    target.btnChange = null;

    // The kept view references let the listeners be removed even though target's fields are
    // already null.
    flPopView.setOnClickListener(null);
    flPopView = null;
    btnChangeView.setOnClickListener(null);
    btnChangeView = null;
  }
}
