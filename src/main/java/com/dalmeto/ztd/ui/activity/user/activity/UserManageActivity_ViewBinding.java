/*
 * Binds UserManageActivity's list, add button and empty view from a layout and sends debounced
 * add-button clicks to the no-argument onClick. unbind undoes all of it and can run only once.
 */
package com.dalmeto.ztd.ui.activity.user.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.EmptyView;

public class UserManageActivity_ViewBinding implements Unbinder {
    public UserManageActivity target;

    public View viewUsermanageAdd;

    public UserManageActivity_ViewBinding(final UserManageActivity target, View source) {
        this.target = target;

        View view;
        // All three ids are required; a layout missing any of them makes this constructor throw.
        target.usermanageLv = Utils.findRequiredViewAsType(source, R.id.usermanage_lv, "field 'usermanageLv'", RecyclerView.class);
        // The add button is looked up once and used both as the usermanageAdd field and as the
        // click source kept in viewUsermanageAdd.
        view = Utils.findRequiredView(source, R.id.usermanage_add, "field 'usermanageAdd' and method 'onClick'");
        target.usermanageAdd = Utils.castView(view, R.id.usermanage_add, "field 'usermanageAdd'", TextView.class);
        viewUsermanageAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    }

    @Override
    public void unbind() {
        UserManageActivity target = this.target;
        // Target is cleared before the fields, so a repeated unbind throws instead of clearing
        // views a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.usermanageLv = null;
        target.usermanageAdd = null;
        target.emptyView = null;

        viewUsermanageAdd.setOnClickListener(null);
        viewUsermanageAdd = null;
    }
}
