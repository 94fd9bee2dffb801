/*
 * Binds ZrzSubPop's five option TextViews and makes every one of them call the pop's onViewClicked
 * when tapped. The constructor repeats the same four steps for each ID: find the view, cast it
 * into the pop's field, save the raw view and attach a debouncing listener. A missing view or a
 * wrong type stops binding with an error. unbind first nulls target and the pop's fields, then
 * detaches each listener and drops the saved views. Because target is cleared at the start, a
 * second unbind throws IllegalStateException.
 */
package com.dalmeto.ztd.ui.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;

public class ZrzSubPop_ViewBinding implements Unbinder {
    public ZrzSubPop target;

    /**
     * Each saved view matches one pop field, so unbind can still reach the view to detach its
     * listener after the field is null.
     */
    public View tvGqView;
    public View tvZcView;
    public View tvYhrzView;
    public View tvJsView;
    public View tvOtherView;

    public ZrzSubPop_ViewBinding(final ZrzSubPop pop, View source) {
        this.target = pop;
        View view;
        // The description string names both the field and the handler, so a lookup error shows
        // where the view was needed.
        view = Utils.findRequiredView(source, R.id.tv_gq, "field 'tvGq' and method 'onViewClicked'");
        pop.tvGq = Utils.castView(view, R.id.tv_gq, "field 'tvGq'", TextView.class);
        tvGqView = view;
        // All five listeners call the same method, so the handler has to tell the options apart by
        // the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                pop.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zc, "field 'tvZc' and method 'onViewClicked'");
        pop.tvZc = Utils.castView(view, R.id.tv_zc, "field 'tvZc'", TextView.class);
        tvZcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                pop.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yhrz, "field 'tvYhrz' and method 'onViewClicked'");
        pop.tvYhrz = Utils.castView(view, R.id.tv_yhrz, "field 'tvYhrz'", TextView.class);
        tvYhrzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                pop.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_js, "field 'tvJs' and method 'onViewClicked'");
        pop.tvJs = Utils.castView(view, R.id.tv_js, "field 'tvJs'", TextView.class);
        tvJsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                pop.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
        pop.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
        tvOtherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                pop.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        ZrzSubPop target = this.target;
        // Checking target before anything else stops a second unbind from calling
        // setOnClickListener on views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGq = null;
        target.tvZc = null;
        target.tvYhrz = null;
        target.tvJs = null;
        target.tvOther = null;

        // Removing the listeners means the option views no longer reference the pop after
        // unbinding.
        tvGqView.setOnClickListener(null);
        tvGqView = null;
        tvZcView.setOnClickListener(null);
        tvZcView = null;
        tvYhrzView.setOnClickListener(null);
        tvYhrzView = null;
        tvJsView.setOnClickListener(null);
        tvJsView = null;
        tvOtherView.setOnClickListener(null);
        tvOtherView = null;
    }
}
