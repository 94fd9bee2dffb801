/*
 * Connects SupplyTypeNewActivity's six view fields to views found by id under a given root, and
 * clears them again. The constructor fills each field through Butter Knife's
 * findRequiredViewAsType, which throws when a view is missing or has the wrong type. unbind nulls
 * every field, and a second call throws IllegalStateException.
 */
package com.dalmeto.ztd.ui.activity.supply;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalmeto.ztd.R;

import butterknife.internal.Utils;

public class SupplyTypeNewActivity_ViewBinding implements Unbinder {
  public SupplyTypeNewActivity target;

  public SupplyTypeNewActivity_ViewBinding(SupplyTypeNewActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.supplyTypeSearch = Utils.findRequiredViewAsType(source, R.id.supply_type_search, "field 'supplyTypeSearch'", TextView.class);
    target.supplyTypeAdd = Utils.findRequiredViewAsType(source, R.id.supply_type_add, "field 'supplyTypeAdd'", TextView.class);
    target.rvL = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rvL'", RecyclerView.class);
    target.rvR = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rvR'", RecyclerView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    SupplyTypeNewActivity target = this.target;
    // Because target is cleared right after this check, a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.supplyTypeSearch = null;
    target.supplyTypeAdd = null;
    target.rvL = null;
    target.rvR = null;
    target.tvHeader = null;
  }
}
