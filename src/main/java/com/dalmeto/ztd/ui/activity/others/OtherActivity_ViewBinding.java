/*
 * Wires the three entry views of OtherActivity to its onClick method, and removes that wiring on
 * unbind. The views are kept in fields only so that unbind can reach them again.
 */
package com.dalmeto.ztd.ui.activity.others;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;

public class OtherActivity_ViewBinding implements Unbinder {
    public OtherActivity target;
    public View meetingView;
    public View serviceView;
    public View entrustView;

    public OtherActivity_ViewBinding(OtherActivity target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.ohter_meeting, "method 'onClick'");
        meetingView = view;
        // DebouncingOnClickListener skips a click that comes right after one it has just handled,
        // so a fast double tap opens one screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // This target is the constructor parameter, not the field, so nulling the field in
                // unbind does not detach it. That is why unbind also removes each listener.
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ohter_service, "method 'onClick'");
        serviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ohter_weituo, "method 'onClick'");
        entrustView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        meetingView.setOnClickListener(null);
        meetingView = null;
        serviceView.setOnClickListener(null);
        serviceView = null;
        entrustView.setOnClickListener(null);
        entrustView = null;
    }
}
