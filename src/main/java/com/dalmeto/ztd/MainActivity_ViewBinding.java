/*
 * Binds MainActivity's view fields from the inflated layout and routes clicks on the four tab
 * buttons to onViewClicked. The constructor looks up each required view, casting it to the field's
 * type. It also keeps the four button views so that unbind can clear their listeners. unbind nulls
 * every field and may run only once.
 */
package com.dalmeto.ztd;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import butterknife.Unbinder;

import com.dalmeto.ztd.widget.UnslideViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  /**
   * The button views are kept apart from target's fields because unbind nulls the target's fields
   * first and still needs these views to remove their listeners.
   */
  public View rbAgencyView;

  public View rbPolicyView;

  public View rbInformationView;

  public View rbMineView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, quoting the field description, when the id is missing or the
    // view has another type, so a layout mismatch shows up at bind time.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", UnslideViewPager.class);
    view = Utils.findRequiredView(source, R.id.rb_1, "field 'rbAgency' and method 'onViewClicked'");
    target.rbAgency = Utils.castView(view, R.id.rb_1, "field 'rbAgency'", RadioButton.class);
    rbAgencyView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself, so
    // a fast double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_2, "field 'rbPolicy' and method 'onViewClicked'");
    target.rbPolicy = Utils.castView(view, R.id.rb_2, "field 'rbPolicy'", RadioButton.class);
    rbPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_3, "field 'rbInformation' and method 'onViewClicked'");
    target.rbInformation = Utils.castView(view, R.id.rb_3, "field 'rbInformation'", RadioButton.class);
    rbInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_4, "field 'rbMine' and method 'onViewClicked'");
    target.rbMine = Utils.castView(view, R.id.rb_4, "field 'rbMine'", RadioButton.class);
    rbMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.rbAgency = null;
    target.rbPolicy = null;
    target.rbInformation = null;
    target.rbMine = null;
    target.llBottom = null;

    // Clearing the listeners releases the anonymous classes that hold the MainActivity reference.
    rbAgencyView.setOnClickListener(null);
    rbAgencyView = null;
    rbPolicyView.setOnClickListener(null);
    rbPolicyView = null;
    rbInformationView.setOnClickListener(null);
    rbInformationView = null;
    rbMineView.setOnClickListener(null);
    rbMineView = null;
  }
}
