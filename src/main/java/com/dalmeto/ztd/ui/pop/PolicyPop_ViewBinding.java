/*
 * Connects PolicyPop to its inflated layout. It stores tv_msg in tvMsg and routes clicks on both
 * buttons to onViewClicked through ButterKnife debouncing listeners. It also keeps the button
 * views so unbind can detach them.
 */
package com.dalmeto.ztd.ui.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalmeto.ztd.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PolicyPop_ViewBinding implements Unbinder {
    public PolicyPop target;

    public View viewRbLeft;
    public View viewRbRight;

    public PolicyPop_ViewBinding(final PolicyPop target, View source) {
        this.target = target;

        View view;
        // Throws if tv_msg is missing or is not a TextView, and the quoted description names the
        // field in that error.
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rb_left, "method 'onViewClicked'");
        viewRbLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_right, "method 'onViewClicked'");
        viewRbRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        PolicyPop target = this.target;
        // Clearing target first makes a second unbind call fail here instead of touching views
        // that are already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMsg = null;

        viewRbLeft.setOnClickListener(null);
        viewRbLeft = null;
        viewRbRight.setOnClickListener(null);
        viewRbRight = null;
    }
}
