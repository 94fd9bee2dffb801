/*
 * Binds the close, registe_c and registe_p images of RegisteTypePop to its fields and routes
 * clicks on all three to its onClick through ButterKnife debouncing listeners. The views are also
 * kept here so unbind can detach their listeners after clearing the target's fields.
 */
package com.dalmeto.ztd.ui.pop;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dalmeto.ztd.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisteTypePop_ViewBinding implements Unbinder {
    public RegisteTypePop target;

    public View viewIvClose;
    public View viewRegisteC;
    public View viewRegisteP;

    public RegisteTypePop_ViewBinding(final RegisteTypePop target, View source) {
        this.target = target;

        View view;
        // Each view is found once and then cast, so the same object fills the field and receives
        // the listener. A missing id or a view that is not an ImageView throws with the quoted
        // description.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mClose' and method 'onClick'");
        target.mClose = Utils.castView(view, R.id.iv_close, "field 'mClose'", ImageView.class);
        viewIvClose = view;
        // The debouncing wrapper filters rapid repeat taps before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.registe_c, "field 'mRegisteC' and method 'onClick'");
        target.mRegisteC = Utils.castView(view, R.id.registe_c, "field 'mRegisteC'", ImageView.class);
        viewRegisteC = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.registe_p, "field 'mRegisteP' and method 'onClick'");
        target.mRegisteP = Utils.castView(view, R.id.registe_p, "field 'mRegisteP'", ImageView.class);
        viewRegisteP = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        RegisteTypePop target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields are cleared makes a repeated unbind fail at the check.
        this.target = null;

        target.mClose = null;
        target.mRegisteC = null;
        target.mRegisteP = null;

        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewRegisteC.setOnClickListener(null);
        viewRegisteC = null;
        viewRegisteP.setOnClickListener(null);
        viewRegisteP = null;
    }
}
