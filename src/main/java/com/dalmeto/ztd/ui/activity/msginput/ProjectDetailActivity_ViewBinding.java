/*
 * Binds each view of ProjectDetailActivity by id from the given source view and routes clicks on
 * ll_btn to the activity's onClick through a debouncing listener. unbind reverses this by nulling
 * every bound field and removing the click listener, and it may run only once per binding.
 */
package com.dalmeto.ztd.ui.activity.msginput;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.EmptyView;

public class ProjectDetailActivity_ViewBinding implements Unbinder {
    public ProjectDetailActivity target;

    /**
     * Holds the ll_btn view so unbind can remove its click listener.
     */
    public View view2131297021;

    public ProjectDetailActivity_ViewBinding(final ProjectDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.project_title = Utils.findRequiredViewAsType(source, R.id.project_title, "field 'project_title'", TextView.class);
        target.project_content = Utils.findRequiredViewAsType(source, R.id.project_content, "field 'project_content'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        // Found as a plain View first so the same reference can be cast for the field, stored for
        // unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.ll_btn, "field 'llBtn' and method 'onClick'");
        target.llBtn = Utils.castView(view, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
        view2131297021 = view;
        // DebouncingOnClickListener drops rapid repeat taps before calling onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ProjectDetailActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStartTime = null;
        target.tvEndTime = null;
        target.rlTitle = null;
        target.title = null;
        target.project_title = null;
        target.project_content = null;
        target.tvName = null;
        target.tvContent = null;
        target.llContent = null;
        target.btnSubmit = null;
        target.tv_tip = null;
        target.llBtn = null;
        target.emptyView = null;
        target.flContent = null;

        view2131297021.setOnClickListener(null);
        view2131297021 = null;
    }
}
