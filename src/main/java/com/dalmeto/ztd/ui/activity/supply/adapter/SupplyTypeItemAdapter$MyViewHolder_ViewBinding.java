/*
 * Binds the picture, title and clickable container of a supply-type cell from its inflated view.
 * On unbind it nulls all three, so the holder drops its views.
 */
package com.dalmeto.ztd.ui.activity.supply.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;

public class SupplyTypeItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SupplyTypeItemAdapter.MyViewHolder target;

  public SupplyTypeItemAdapter$MyViewHolder_ViewBinding(SupplyTypeItemAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the cell layout lacks the id or the view has a different
    // type.
    target.supplytypeImg = Utils.findRequiredViewAsType(source, R.id.supplytype_img, "field 'supplytypeImg'", ImageView.class);
    target.supplytypeName = Utils.findRequiredViewAsType(source, R.id.supplytype_name, "field 'supplytypeName'", TextView.class);
    target.supplytypeItem = Utils.findRequiredViewAsType(source, R.id.supplytype_item, "field 'supplytypeItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SupplyTypeItemAdapter.MyViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target first makes a repeated unbind hit the check above.
    this.target = null;

    target.supplytypeImg = null;
    target.supplytypeName = null;
    target.supplytypeItem = null;
  }
}
