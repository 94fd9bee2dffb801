/*
 * Binds the single ImageView with id img from an item view into a MyImageHolder, and nulls it on
 * unbind. The lookup throws if the view is missing or is not an ImageView. Calling unbind a second
 * time throws.
 */
package com.dalmeto.ztd.ui.activity.supplyAndDemandRelease.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dalmeto.ztd.R;

import butterknife.internal.Utils;

public class MyImageAdapter$MyImageHolder_ViewBinding implements Unbinder {
  public MyImageAdapter.MyImageHolder target;

  public MyImageAdapter$MyImageHolder_ViewBinding(MyImageAdapter.MyImageHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyImageAdapter.MyImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
