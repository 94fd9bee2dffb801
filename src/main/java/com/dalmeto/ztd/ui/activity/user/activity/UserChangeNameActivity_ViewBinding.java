/*
 * Connects UserChangeNameActivity to its layout. The constructor looks up the name field and the
 * confirm button and routes debounced button clicks to onClick; unbind detaches both.
 */
package com.dalmeto.ztd.ui.activity.user.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;

public class UserChangeNameActivity_ViewBinding implements Unbinder {
    public UserChangeNameActivity target;

    public View viewUsernameOk;

    public UserChangeNameActivity_ViewBinding(final UserChangeNameActivity target, View source) {
        this.target = target;

        View view;
        target.usernameChange = Utils.findRequiredViewAsType(source, R.id.username_change, "field 'usernameChange'", EditText.class);
        // The button is kept only in viewUsernameOk, not on the activity, so unbind can still
        // reach it to remove its listener.
        view = Utils.findRequiredView(source, R.id.username_ok, "method 'onClick'");
        viewUsernameOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        UserChangeNameActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.usernameChange = null;

        viewUsernameOk.setOnClickListener(null);
        viewUsernameOk = null;
    }
}
