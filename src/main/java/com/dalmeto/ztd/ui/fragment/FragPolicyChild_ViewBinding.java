/*
 * Binds the fragment's views by id into FragPolicyChild's fields and routes clicks on the three
 * filter frames to its onClick through ButterKnife debouncing listeners. The constructor does all
 * the binding at once. unbind clears the fields and click listeners, and it may run only once.
 */
package com.dalmeto.ztd.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.EmptyView;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragPolicyChild_ViewBinding implements Unbinder {
    /**
     * Holds the target and the three clickable views so that unbind can detach their listeners.
     */
    public FragPolicyChild target;

    public View viewFlStateFunding;

    public View viewFlLocalFunds;

    public View viewFlIndustry;

    public FragPolicyChild_ViewBinding(final FragPolicyChild target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error naming the field and method if the id is missing
        // from source, so the layout must contain every bound id.
        view = Utils.findRequiredView(source, R.id.fl_state_funding, "field 'flStateFunding' and method 'onClick'");
        target.flStateFunding = Utils.castView(view, R.id.fl_state_funding, "field 'flStateFunding'", FrameLayout.class);
        viewFlStateFunding = view;
        // All three filter frames forward to the same onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_local_funds, "field 'flLocalFunds' and method 'onClick'");
        target.flLocalFunds = Utils.castView(view, R.id.fl_local_funds, "field 'flLocalFunds'", FrameLayout.class);
        viewFlLocalFunds = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_industry, "field 'flIndustry' and method 'onClick'");
        target.flIndustry = Utils.castView(view, R.id.fl_industry, "field 'flIndustry'", FrameLayout.class);
        viewFlIndustry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.cb_funding = Utils.findRequiredViewAsType(source, R.id.cb_funding, "field 'cb_funding'", CheckBox.class);
        target.cb_funds = Utils.findRequiredViewAsType(source, R.id.cb_funds, "field 'cb_funds'", CheckBox.class);
        target.cb_industry = Utils.findRequiredViewAsType(source, R.id.cb_industry, "field 'cb_industry'", CheckBox.class);
        target.ll_filter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'll_filter'", LinearLayout.class);
        target.flList = Utils.findRequiredViewAsType(source, R.id.fl_list, "field 'flList'", FrameLayout.class);
        target.indexTabs = Utils.findRequiredViewAsType(source, R.id.index_tabs, "field 'indexTabs'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        // Kept as a plain View because it only serves as the anchor for the popups.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    }

    @Override
    public void unbind() {
        FragPolicyChild target = this.target;
        // A second unbind throws, because the first one clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flStateFunding = null;
        target.flLocalFunds = null;
        target.flIndustry = null;
        target.cb_funding = null;
        target.cb_funds = null;
        target.cb_industry = null;
        target.ll_filter = null;
        target.flList = null;
        target.indexTabs = null;
        target.viewPager = null;
        target.line = null;
        target.emptyView = null;

        // The listeners are detached so the stored views no longer call into the fragment.
        viewFlStateFunding.setOnClickListener(null);
        viewFlStateFunding = null;
        viewFlLocalFunds.setOnClickListener(null);
        viewFlLocalFunds = null;
        viewFlIndustry.setOnClickListener(null);
        viewFlIndustry = null;
    }
}
