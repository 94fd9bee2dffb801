/*
 * Wires the service fragment's views and click handlers. The constructor looks up nine views into
 * the fragment's fields. Taps on both pen icons and both save buttons go through debounced
 * listeners to the fragment's onClick, which switches on the view id. Unbind nulls every field and
 * detaches the four listeners, and may be called only once.
 */
package com.dalmeto.ztd.ui.activity.supplyAndDemandRelease;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;

public class MyServiceFragment_ViewBinding implements Unbinder {
  private MyServiceFragment target;

  /**
   * The four clickable views are kept here, apart from the fragment's fields, so unbind can remove
   * their listeners after those fields are nulled.
   */
  private View tvSaveAddressView;

  private View ivAddressView;

  private View tvSaveTelView;

  private View ivTelView;

  public MyServiceFragment_ViewBinding(final MyServiceFragment target, View source) {
    this.target = target;

    View view;
    target.listService = Utils.findRequiredViewAsType(source, R.id.list_service, "field 'listService'", RecyclerView.class);
    // Looked up as a plain view first because it serves both the field and the click handler; the
    // cast then fails if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_save_address, "field 'tvSaveAddress' and method 'onClick'");
    target.tvSaveAddress = Utils.castView(view, R.id.tv_save_address, "field 'tvSaveAddress'", TextView.class);
    tvSaveAddressView = view;
    // The debouncing listener drops a repeat click that lands before the first has been handled,
    // so a quick double tap on save does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_address, "field 'ivAddress' and method 'onClick'");
    target.ivAddress = Utils.castView(view, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    ivAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_save_tel, "field 'tvSaveTel' and method 'onClick'");
    target.tvSaveTel = Utils.castView(view, R.id.tv_save_tel, "field 'tvSaveTel'", TextView.class);
    tvSaveTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_tel, "field 'ivTel' and method 'onClick'");
    target.ivTel = Utils.castView(view, R.id.iv_tel, "field 'ivTel'", ImageView.class);
    ivTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    target.llTel = Utils.findRequiredViewAsType(source, R.id.ll_tel, "field 'llTel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyServiceFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target first makes any second unbind throw.
    this.target = null;

    target.listService = null;
    target.tvSaveAddress = null;
    target.address = null;
    target.ivAddress = null;
    target.llAddress = null;
    target.tvSaveTel = null;
    target.tel = null;
    target.ivTel = null;
    target.llTel = null;

    // Listeners are removed so the views no longer hold the fragment through these handlers.
    tvSaveAddressView.setOnClickListener(null);
    tvSaveAddressView = null;
    ivAddressView.setOnClickListener(null);
    ivAddressView = null;
    tvSaveTelView.setOnClickListener(null);
    tvSaveTelView = null;
    ivTelView.setOnClickListener(null);
    ivTelView = null;
  }
}
