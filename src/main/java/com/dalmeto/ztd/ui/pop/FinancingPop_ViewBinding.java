/*
 * Butterknife binding for FinancingPop: besides assigning the bound views to the dialog's fields,
 * it attaches debounced click listeners for quit, ok and the mode frame that all forward to
 * target.onClick. The three clickable views are kept in their own fields so unbind can detach
 * those listeners after nulling the target's fields.
 */
package com.dalmeto.ztd.ui.pop;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;

public class FinancingPop_ViewBinding implements Unbinder {
  public FinancingPop target;

  /**
   * Held so unbind can remove the listener even after the target's matching field has been
   * cleared.
   */
  public View btnQuitView;

  public View btnOkView;

  public View flFinancingView;

  public FinancingPop_ViewBinding(final FinancingPop target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.financingWay = Utils.findRequiredViewAsType(source, R.id.financing_way, "field 'financingWay'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", EditText.class);
    View view;
    // findRequiredView throws when the id is missing; castView then checks the class before the
    // view is stored on the target.
    view = Utils.findRequiredView(source, R.id.btn_quit, "field 'btnQuit' and method 'onClick'");
    target.btnQuit = Utils.castView(view, R.id.btn_quit, "field 'btnQuit'", TextView.class);
    btnQuitView = view;
    // DebouncingOnClickListener drops extra clicks until it re-enables itself on the main thread,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a view only; no click listener is attached to it here.
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_financing, "field 'fl_financing' and method 'onClick'");
    target.fl_financing = Utils.castView(view, R.id.fl_financing, "field 'fl_financing'", FrameLayout.class);
    flFinancingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
  }

  /**
   * Clears target first so a repeated call throws, then nulls the fields and detaches the three
   * listeners so the views no longer hold references to the dialog.
   */
  @Override
  public void unbind() {
    FinancingPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.phone = null;
    target.financingWay = null;
    target.des = null;
    target.btnQuit = null;
    target.btnOk = null;
    target.select = null;
    target.fl_financing = null;
    target.tvDes = null;

    btnQuitView.setOnClickListener(null);
    btnQuitView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    flFinancingView.setOnClickListener(null);
    flFinancingView = null;
  }
}
