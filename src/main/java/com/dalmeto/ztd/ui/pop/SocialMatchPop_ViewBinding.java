/*
 * Binds SocialMatchPop's view fields and click handlers to an inflated layout using Butterknife.
 * The constructor looks up each id in the source view, casts it into the pop's public fields, and
 * attaches debounced click listeners to city, hy, btn_quit, btn_ok and lc that all forward to
 * onClick. unbind reverses this by clearing the fields and detaching those listeners.
 */
package com.dalmeto.ztd.ui.pop;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;

public class SocialMatchPop_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the binding as already released.
   */
  public SocialMatchPop target;

  /**
   * The five clickable views are kept here so that unbind can remove their listeners even after
   * the pop's fields have been cleared.
   */
  public View cityView;
  public View hyView;
  public View quitView;
  public View okView;
  public View lcView;

  public SocialMatchPop_ViewBinding(final SocialMatchPop target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so each bound id must exist in
    // pop_social.
    view = Utils.findRequiredView(source, R.id.city, "field 'city' and method 'onClick'");
    target.city = Utils.castView(view, R.id.city, "field 'city'", FrameLayout.class);
    cityView = view;
    // The debouncing listener filters rapid repeat taps before they reach the pop's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are bound without listeners.
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hy, "field 'hy' and method 'onClick'");
    target.hy = Utils.castView(view, R.id.hy, "field 'hy'", LinearLayout.class);
    hyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_hy = Utils.findRequiredViewAsType(source, R.id.tv_hy, "field 'tv_hy'", TextView.class);
    target.tv_lc = Utils.findRequiredViewAsType(source, R.id.tv_lc, "field 'tv_lc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_quit, "field 'btn_quit' and method 'onClick'");
    target.btn_quit = Utils.castView(view, R.id.btn_quit, "field 'btn_quit'", TextView.class);
    quitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onClick'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lc, "field 'lc' and method 'onClick'");
    target.lc = Utils.castView(view, R.id.lc, "field 'lc'", FrameLayout.class);
    lcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_amout = Utils.findRequiredViewAsType(source, R.id.ll_amout, "field 'll_amout'", LinearLayout.class);
    target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    target.amount_min = Utils.findRequiredViewAsType(source, R.id.amount_min, "field 'amount_min'", EditText.class);
    target.amount_max = Utils.findRequiredViewAsType(source, R.id.amount_max, "field 'amount_max'", EditText.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", EditText.class);
  }

  @Override
  public void unbind() {
    SocialMatchPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.city = null;
    target.tv_city = null;
    target.tv_title = null;
    target.hy = null;
    target.tv_hy = null;
    target.tv_lc = null;
    target.btn_quit = null;
    target.btn_ok = null;
    target.lc = null;
    target.ll_amout = null;
    target.ll_price = null;
    target.amount_min = null;
    target.amount_max = null;
    target.amount = null;

    cityView.setOnClickListener(null);
    cityView = null;
    hyView.setOnClickListener(null);
    hyView = null;
    quitView.setOnClickListener(null);
    quitView = null;
    okView.setOnClickListener(null);
    okView = null;
    lcView.setOnClickListener(null);
    lcView = null;
  }
}
