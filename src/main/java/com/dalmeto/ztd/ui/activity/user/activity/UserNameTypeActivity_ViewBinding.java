/*
 * Connects UserNameTypeActivity's seven annotated views to the inflated layout and clears them on
 * unbind. No click handlers are bound here; the screen sets its own listeners in code.
 */
package com.dalmeto.ztd.ui.activity.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dalmeto.ztd.R;

public class UserNameTypeActivity_ViewBinding implements Unbinder {
    public UserNameTypeActivity target;

    public UserNameTypeActivity_ViewBinding(UserNameTypeActivity target, View source) {
        this.target = target;

        // Each findRequired lookup throws if the id is absent from source, so a layout missing any
        // of these views fails at bind time.
        target.usernametypeTitle = Utils.findRequiredViewAsType(source, R.id.usernametype_title, "field 'usernametypeTitle'", TextView.class);
        target.usernametypeContent = Utils.findRequiredViewAsType(source, R.id.usernametype_content, "field 'usernametypeContent'", TextView.class);
        target.usernametypeUptime = Utils.findRequiredViewAsType(source, R.id.usernametype_uptime, "field 'usernametypeUptime'", TextView.class);
        target.usernametypeTime = Utils.findRequiredViewAsType(source, R.id.usernametype_time, "field 'usernametypeTime'", TextView.class);
        target.usernametypeName = Utils.findRequiredViewAsType(source, R.id.usernametype_name, "field 'usernametypeName'", TextView.class);
        target.usernametypeNamechange = Utils.findRequiredViewAsType(source, R.id.usernametype_namechange, "field 'usernametypeNamechange'", TextView.class);
        target.usernametypePic = Utils.findRequiredViewAsType(source, R.id.usernametype_pic, "field 'usernametypePic'", ImageView.class);
    }

    @Override
    public void unbind() {
        UserNameTypeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a second unbind hits the check above and throws
        // instead of running twice.
        this.target = null;

        // After these assignments the activity keeps no reference to the layout's views.
        target.usernametypeTitle = null;
        target.usernametypeContent = null;
        target.usernametypeUptime = null;
        target.usernametypeTime = null;
        target.usernametypeName = null;
        target.usernametypeNamechange = null;
        target.usernametypePic = null;
    }
}
