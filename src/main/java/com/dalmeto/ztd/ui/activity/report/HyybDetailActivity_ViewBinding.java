/*
 * Connects a HyybDetailActivity to its layout: the constructor looks up nine views and assigns
 * them to the activity's fields. It also gives both buttons one debounced click listener that
 * forwards to onViewClicked. unbind reverses this by nulling the fields and removing those
 * listeners.
 */
package com.dalmeto.ztd.ui.activity.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;

public class HyybDetailActivity_ViewBinding implements Unbinder {
  public HyybDetailActivity target;

  /**
   * The button views are kept here so that unbind can detach their listeners after the target's
   * fields are cleared.
   */
  public View btnReadView;
  public View btnCustomView;

  public HyybDetailActivity_ViewBinding(final HyybDetailActivity target, View source) {
    this.target = target;

    View view;
    target.imgReport = Utils.findRequiredViewAsType(source, R.id.img_report, "field 'imgReport'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOrganization = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'tvOrganization'", TextView.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    // The view is looked up once and then cast, so the same instance is stored in the field and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.btn_read, "field 'btnRead' and method 'onViewClicked'");
    target.btnRead = Utils.castView(view, R.id.btn_read, "field 'btnRead'", TextView.class);
    btnReadView = view;
    // DebouncingOnClickListener drops clicks that follow a handled one in quick succession, so a
    // double tap does not start two downloads or open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_custom, "field 'btnCustom' and method 'onViewClicked'");
    target.btnCustom = Utils.castView(view, R.id.btn_custom, "field 'btnCustom'", TextView.class);
    btnCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    HyybDetailActivity target = this.target;
    // A second unbind throws, because the first one has already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgReport = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvOrganization = null;
    target.tvStyle = null;
    target.tvPage = null;
    target.btnRead = null;
    target.btnCustom = null;
    target.tvDesc = null;

    // Removing the listeners stops the views from holding the activity through the forwarding
    // listeners.
    btnReadView.setOnClickListener(null);
    btnReadView = null;
    btnCustomView.setOnClickListener(null);
    btnCustomView = null;
  }
}
