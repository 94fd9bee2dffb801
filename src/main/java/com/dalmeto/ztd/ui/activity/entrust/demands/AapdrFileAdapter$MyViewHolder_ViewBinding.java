/*
 * Connects an AapdrFileAdapter row holder to its row views: the constructor finds the type icon,
 * name text and delete icon by id in the given source view and stores each in the holder, and
 * unbind sets those fields and the stored target back to null.
 */
package com.dalmeto.ztd.ui.activity.entrust.demands;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalmeto.ztd.R;

import butterknife.internal.Utils;

public class AapdrFileAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public AapdrFileAdapter.MyViewHolder target;

  public AapdrFileAdapter$MyViewHolder_ViewBinding(AapdrFileAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.typeImg = Utils.findRequiredViewAsType(source, R.id.file_type_ic, "field 'typeImg'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'name'", TextView.class);
    target.deleImg = Utils.findRequiredViewAsType(source, R.id.file_dele, "field 'deleImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    AapdrFileAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so unbinding can happen only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeImg = null;
    target.name = null;
    target.deleImg = null;
  }
}
