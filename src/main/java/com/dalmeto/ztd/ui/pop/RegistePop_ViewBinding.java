/*
 * Finds tv_park, tv_account, iv_confirm and root in RegistePop's layout and assigns them to its
 * fields, and unbind clears them. No listeners are attached here because RegistePop sets the
 * confirm click itself.
 */
package com.dalmeto.ztd.ui.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalmeto.ztd.R;

import butterknife.internal.Utils;

public class RegistePop_ViewBinding implements Unbinder {
    public RegistePop target;

    public RegistePop_ViewBinding(RegistePop target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type.
        target.tvPark = Utils.findRequiredViewAsType(source, R.id.tv_park, "field 'tvPark'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.ivConfirm = Utils.findRequiredViewAsType(source, R.id.iv_confirm, "field 'ivConfirm'", ImageView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RegistePop target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so a second unbind fails at the check above.
        this.target = null;

        target.tvPark = null;
        target.tvAccount = null;
        target.ivConfirm = null;
        target.root = null;

    }
}
