/*
 * Connects FragMine's view fields and click handling to its layout. The constructor finds each
 * view by id in source; seven are only assigned to fields, while fifteen also get a debounced
 * click listener that passes the clicked view to target.onClick. Each clickable view is also kept
 * in this object's own field, so unbind can remove its listener later. unbind clears the target's
 * twenty-one view fields, then detaches and forgets the fifteen listener views, and throws if it
 * is called twice.
 */
package com.dalmeto.ztd.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalmeto.ztd.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragMine_ViewBinding implements Unbinder {
  public FragMine target;

  /**
   * The view fields from here to mineUserView hold the views that received click listeners; they
   * are used only by unbind to remove those listeners.
   */
  public View mineLoginView;

  public View mineToRightView;

  public View mineParkView;

  public View mineNewsView;

  public View mineCustomerView;

  public View mineEvaluationView;

  public View mineCollectionView;

  public View mineChannelsView;

  public View mineServiceView;

  public View mineEntrustView;

  public View minePersonnelView;

  public View mineFeedbackView;

  public View mineSettingsView;

  public View llTabsView;

  /**
   * mine_user is clickable but has no matching field in FragMine, so this reference is the only
   * way unbind can reach it.
   */
  public View mineUserView;

  /**
   * The lookups fail at once if a required id is missing or has the wrong view type, so a layout
   * change shows up when the view is bound.
   */
  public FragMine_ViewBinding(FragMine target, View source) {
    this.target = target;

    target.mineTitel = Utils.findRequiredViewAsType(source, R.id.mine_titel, "field 'mineTitel'", TextView.class);
    target.mineHeanImg = Utils.findRequiredViewAsType(source, R.id.mine_hean_img, "field 'mineHeanImg'", ImageView.class);
    // view is reused for each clickable view: it is found first, cast into the target field,
    // stored for unbind, then given its listener.
    View view;
    // The description string is used only in the error message if the id cannot be found.
    view = Utils.findRequiredView(source, R.id.mine_login, "field 'mineLogin' and method 'onClick'");
    target.mineLogin = Utils.castView(view, R.id.mine_login, "field 'mineLogin'", TextView.class);
    mineLoginView = view;
    // The debouncing listener ignores repeated taps that arrive in quick succession, so one quick
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the constructor's target argument rather than this.target, so
        // clearing this.target in unbind does not stop it; only removing the listener does.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_to_right, "field 'mineToRight' and method 'onClick'");
    target.mineToRight = Utils.castView(view, R.id.mine_to_right, "field 'mineToRight'", ImageView.class);
    mineToRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_park, "field 'minePark' and method 'onClick'");
    target.minePark = Utils.castView(view, R.id.mine_park, "field 'minePark'", TextView.class);
    mineParkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_news, "field 'mineNews' and method 'onClick'");
    target.mineNews = Utils.castView(view, R.id.mine_news, "field 'mineNews'", TextView.class);
    mineNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_customer, "field 'mineCustomer' and method 'onClick'");
    target.mineCustomer = Utils.castView(view, R.id.mine_customer, "field 'mineCustomer'", TextView.class);
    mineCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_evaluation, "field 'mineEvaluation' and method 'onClick'");
    target.mineEvaluation = Utils.castView(view, R.id.mine_evaluation, "field 'mineEvaluation'", TextView.class);
    mineEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_collection, "field 'mineCollection' and method 'onClick'");
    target.mineCollection = Utils.castView(view, R.id.mine_collection, "field 'mineCollection'", TextView.class);
    mineCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_channels, "field 'mineChannels' and method 'onClick'");
    target.mineChannels = Utils.castView(view, R.id.mine_channels, "field 'mineChannels'", TextView.class);
    mineChannelsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_service, "field 'mineService' and method 'onClick'");
    target.mineService = Utils.castView(view, R.id.mine_service, "field 'mineService'", TextView.class);
    mineServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_entrust, "field 'mineEntrust' and method 'onClick'");
    target.mineEntrust = Utils.castView(view, R.id.mine_entrust, "field 'mineEntrust'", TextView.class);
    mineEntrustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_personnel, "field 'minePersonnel' and method 'onClick'");
    target.minePersonnel = Utils.castView(view, R.id.mine_personnel, "field 'minePersonnel'", TextView.class);
    minePersonnelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_feedback, "field 'mineFeedback' and method 'onClick'");
    target.mineFeedback = Utils.castView(view, R.id.mine_feedback, "field 'mineFeedback'", TextView.class);
    mineFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_settings, "field 'mineSettings' and method 'onClick'");
    target.mineSettings = Utils.castView(view, R.id.mine_settings, "field 'mineSettings'", TextView.class);
    mineSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvLab and ivLab are assigned to fields only and get no click handling.
    target.tvLab = Utils.findRequiredViewAsType(source, R.id.tv_lab, "field 'tvLab'", TextView.class);
    target.ivLab = Utils.findRequiredViewAsType(source, R.id.iv_lab, "field 'ivLab'", ImageView.class);
    // llTabs is a layout container that is both assigned to a field and made clickable with the
    // same onClick.
    view = Utils.findRequiredView(source, R.id.ll_tabs, "field 'llTabs' and method 'onClick'");
    target.llTabs = Utils.castView(view, R.id.ll_tabs, "field 'llTabs'", LinearLayout.class);
    llTabsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three views are plain field lookups with no listeners.
    target.labs = Utils.findRequiredViewAsType(source, R.id.labs, "field 'labs'", LinearLayout.class);
    target.flView = Utils.findRequiredViewAsType(source, R.id.fl_view, "field 'flView'", FrameLayout.class);
    target.mineSubstitute = Utils.findRequiredViewAsType(source, R.id.mine_substitute, "field 'mineSubstitute'", TextView.class);
    // This lookup has no cast and no target field, because mine_user is bound only for its click.
    view = Utils.findRequiredView(source, R.id.mine_user, "method 'onClick'");
    mineUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every one of the fifteen listeners calls the same target.onClick, which receives the
        // tapped view as its argument.
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FragMine target = this.target;
    // A null target means the bindings are already cleared; a second unbind fails here instead of
    // touching views that are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the object counts as unbound from this point on.
    this.target = null;

    // Setting the twenty-one fields to null releases the target's hold on the view hierarchy.
    target.mineTitel = null;
    target.mineHeanImg = null;
    target.mineLogin = null;
    target.mineToRight = null;
    target.minePark = null;
    target.mineNews = null;
    target.mineCustomer = null;
    target.mineEvaluation = null;
    target.mineCollection = null;
    target.mineChannels = null;
    target.mineService = null;
    target.mineEntrust = null;
    target.minePersonnel = null;
    target.mineFeedback = null;
    target.mineSettings = null;
    target.tvLab = null;
    target.ivLab = null;
    target.llTabs = null;
    target.labs = null;
    target.flView = null;
    target.mineSubstitute = null;

    // Each listener is removed before its view reference is dropped, because the listener still
    // holds the fragment and would keep it reachable from the view.
    mineLoginView.setOnClickListener(null);
    mineLoginView = null;
    mineToRightView.setOnClickListener(null);
    mineToRightView = null;
    mineParkView.setOnClickListener(null);
    mineParkView = null;
    mineNewsView.setOnClickListener(null);
    mineNewsView = null;
    mineCustomerView.setOnClickListener(null);
    mineCustomerView = null;
    mineEvaluationView.setOnClickListener(null);
    mineEvaluationView = null;
    mineCollectionView.setOnClickListener(null);
    mineCollectionView = null;
    mineChannelsView.setOnClickListener(null);
    mineChannelsView = null;
    mineServiceView.setOnClickListener(null);
    mineServiceView = null;
    mineEntrustView.setOnClickListener(null);
    mineEntrustView = null;
    minePersonnelView.setOnClickListener(null);
    minePersonnelView = null;
    mineFeedbackView.setOnClickListener(null);
    mineFeedbackView = null;
    mineSettingsView.setOnClickListener(null);
    mineSettingsView = null;
    llTabsView.setOnClickListener(null);
    llTabsView = null;
    // mineUserView is detached the same way as the others even though FragMine never had a field
    // for it.
    mineUserView.setOnClickListener(null);
    mineUserView = null;
  }
}
