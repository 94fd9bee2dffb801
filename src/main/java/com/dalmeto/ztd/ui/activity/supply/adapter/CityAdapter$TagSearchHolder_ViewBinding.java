/*
 * Binds the tag text view of a city row holder from the row view and nulls it on unbind. A second
 * unbind throws, because the first one clears the target.
 */
package com.dalmeto.ztd.ui.activity.supply.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;

public class CityAdapter$TagSearchHolder_ViewBinding implements Unbinder {
  private CityAdapter.TagSearchHolder target;

  public CityAdapter$TagSearchHolder_ViewBinding(CityAdapter.TagSearchHolder target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no view with this id or that view is not a TextView.
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
  }

  @Override
  public void unbind() {
    CityAdapter.TagSearchHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tag = null;
  }
}
