/*
 * Binds the three views that UserSearchActivity marks with @BindView. The constructor looks each
 * id up in source, checks its type and stores it on the activity, and unbind clears them again.
 * Utils.findRequiredViewAsType throws if an id is missing or belongs to another view type, and
 * names the field in the message.
 */
package com.dalmeto.ztd.ui.activity.user.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.ClearEditText;
import com.dalmeto.ztd.widget.EmptyView;

import butterknife.internal.Utils;

public class UserSearchActivity_ViewBinding implements Unbinder {
    public UserSearchActivity target;

    public UserSearchActivity_ViewBinding(UserSearchActivity target, View source) {
        this.target = target;

        target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", ClearEditText.class);
        target.usersearchLv = Utils.findRequiredViewAsType(source, R.id.usersearch_lv, "field 'usersearchLv'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    }

    @Override
    public void unbind() {
        UserSearchActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.filterEdit = null;
        target.usersearchLv = null;
        target.emptyView = null;
    }
}
