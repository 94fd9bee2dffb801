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

import o1.b;
import o1.c;

/**
 * Connects the fragment's fields and its three click handlers to views found under source, and
 * undoes both in unbind.
 */
public class FragPolicyChild_ViewBinding implements Unbinder {
    public FragPolicyChild target;

    /**
     * The three filter frames are held here as well as in the fragment, so unbind can still reach
     * them after the fragment fields are nulled.
     */
    public View viewFlStateFunding;

    public View viewFlLocalFunds;

    public View viewFlIndustry;

    public FragPolicyChild_ViewBinding(final FragPolicyChild target, View source) {
        this.target = target;

        View view;
        view = c.b(source, R.id.fl_state_funding, "field 'flStateFunding' and method 'onClick'");
        target.flStateFunding = c.a(view, R.id.fl_state_funding, "field 'flStateFunding'", FrameLayout.class);
        viewFlStateFunding = view;
        // All three frames route clicks to the same onClick, which tells them apart by view id.
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        view = c.b(source, R.id.fl_local_funds, "field 'flLocalFunds' and method 'onClick'");
        target.flLocalFunds = c.a(view, R.id.fl_local_funds, "field 'flLocalFunds'", FrameLayout.class);
        viewFlLocalFunds = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        view = c.b(source, R.id.fl_industry, "field 'flIndustry' and method 'onClick'");
        target.flIndustry = c.a(view, R.id.fl_industry, "field 'flIndustry'", FrameLayout.class);
        viewFlIndustry = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        target.cb_funding = c.c(source, R.id.cb_funding, "field 'cb_funding'", CheckBox.class);
        target.cb_funds = c.c(source, R.id.cb_funds, "field 'cb_funds'", CheckBox.class);
        target.cb_industry = c.c(source, R.id.cb_industry, "field 'cb_industry'", CheckBox.class);
        target.ll_filter = c.c(source, R.id.ll_filter, "field 'll_filter'", LinearLayout.class);
        target.flList = c.c(source, R.id.fl_list, "field 'flList'", FrameLayout.class);
        target.indexTabs = c.c(source, R.id.index_tabs, "field 'indexTabs'", TabLayout.class);
        target.viewPager = c.c(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        // line is kept as a plain View; both popups use it as their drop-down anchor.
        target.line = c.b(source, R.id.line, "field 'line'");
        target.emptyView = c.c(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    }

    @Override
    public void unbind() {
        FragPolicyChild target = this.target;
        // A second unbind throws, because the first one clears target.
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

        // Listeners are detached so these views no longer call into the fragment.
        viewFlStateFunding.setOnClickListener(null);
        viewFlStateFunding = null;
        viewFlLocalFunds.setOnClickListener(null);
        viewFlLocalFunds = null;
        viewFlIndustry.setOnClickListener(null);
        viewFlIndustry = null;
    }
}
