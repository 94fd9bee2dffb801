/*
 * Fills the four view fields of a user search row holder from the row's view and clears them
 * again. The constructor finds each id inside source, and unbind() nulls the fields and can run
 * only once.
 */
package com.dalmeto.ztd.ui.activity.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;

public class UserSearchAdapter$UserSearchHolder_ViewBinding implements Unbinder {
  public UserSearchAdapter.UserSearchHolder target;

  public UserSearchAdapter$UserSearchHolder_ViewBinding(UserSearchAdapter.UserSearchHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not the requested type,
    // so the row layout must contain all four ids.
    target.usersearchHead = Utils.findRequiredViewAsType(source, R.id.usersearch_head, "field 'usersearchHead'", ImageView.class);
    target.usersearchName = Utils.findRequiredViewAsType(source, R.id.usersearch_name, "field 'usersearchName'", TextView.class);
    target.usersearchPhone = Utils.findRequiredViewAsType(source, R.id.usersearch_phone, "field 'usersearchPhone'", TextView.class);
    target.usersearchAction = Utils.findRequiredViewAsType(source, R.id.usersearch_action, "field 'usersearchAction'", TextView.class);
  }

  @Override
  public void unbind() {
    UserSearchAdapter.UserSearchHolder target = this.target;
    // A second call to unbind() finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usersearchHead = null;
    target.usersearchName = null;
    target.usersearchPhone = null;
    target.usersearchAction = null;
  }
}
