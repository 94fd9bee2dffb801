/*
 * Binds NewRDCommissionedPop's four item containers. Each one is kept in a field of this class and
 * gets a DebouncingOnClickListener that forwards to target.onClick. The history text and close
 * icon are only looked up, because the pop sets their listeners in initialize. unbind clears the
 * pop's fields, then removes the four click listeners through the views kept here.
 */
package com.dalmeto.ztd.ui.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;

public class NewRDCommissionedPop_ViewBinding implements Unbinder {
  public NewRDCommissionedPop target;

  /**
   * These four views are kept so that unbind can still reach them after it has nulled the pop's
   * fields.
   */
  public View viewRDCommissionRequirements;

  public View viewFundApplication;

  public View viewVenueApplication;

  public View viewCooperativeSubsidy;

  /**
   * target is final so the anonymous listeners can capture it. They call the pop through that
   * captured reference, not this.target, until unbind detaches them.
   */
  public NewRDCommissionedPop_ViewBinding(final NewRDCommissionedPop target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, with a message naming both the field and
    // onClick. castView then checks that the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.tvRDCommissionRequirements, "field 'tvRDCommissionRequirements' and method 'onClick'");
    target.tvRDCommissionRequirements = Utils.castView(view, R.id.tvRDCommissionRequirements, "field 'tvRDCommissionRequirements'", RelativeLayout.class);
    viewRDCommissionRequirements = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession before calling
    // doClick. This is in addition to the @SingleClick annotation on the pop's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFundApplication, "field 'tvFundApplication' and method 'onClick'");
    target.tvFundApplication = Utils.castView(view, R.id.tvFundApplication, "field 'tvFundApplication'", RelativeLayout.class);
    viewFundApplication = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVenueApplication, "field 'tvVenueApplication' and method 'onClick'");
    target.tvVenueApplication = Utils.castView(view, R.id.tvVenueApplication, "field 'tvVenueApplication'", RelativeLayout.class);
    viewVenueApplication = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCooperativeSubsidy, "field 'tvCooperativeSubsidy' and method 'onClick'");
    target.tvCooperativeSubsidy = Utils.castView(view, R.id.tvCooperativeSubsidy, "field 'tvCooperativeSubsidy'", RelativeLayout.class);
    viewCooperativeSubsidy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No click listener is set on these two views, because the pop attaches its own handlers for
    // them.
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewRDCommissionedPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared before the listeners are detached, which works because the listeners
    // are reached through this class's own view fields.
    target.tvRDCommissionRequirements = null;
    target.tvFundApplication = null;
    target.tvVenueApplication = null;
    target.tvCooperativeSubsidy = null;
    target.tvHistory = null;
    target.ivClose = null;

    // Detaching the listeners stops clicks from reaching a pop whose view fields are now null.
    viewRDCommissionRequirements.setOnClickListener(null);
    viewRDCommissionRequirements = null;
    viewFundApplication.setOnClickListener(null);
    viewFundApplication = null;
    viewVenueApplication.setOnClickListener(null);
    viewVenueApplication = null;
    viewCooperativeSubsidy.setOnClickListener(null);
    viewCooperativeSubsidy = null;
  }
}
