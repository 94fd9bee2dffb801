/*
 * Connects ZdbgaPop's fields to views found under the source view and sends taps on both buttons
 * to the pop's single onViewClicked handler. The constructor finds each button, casts it, keeps
 * the raw view and installs a click listener; root is bound without a listener. unbind clears the
 * target's fields, then detaches the listeners and drops the stored views. It throws
 * IllegalStateException on a second call, because the first call nulls target.
 */
package com.dalmeto.ztd.ui.pop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;

public class ZdbgaPop_ViewBinding implements Unbinder {
    public ZdbgaPop target;

    /**
     * Kept apart from pop.btnOk so that unbind can still reach the button to detach its listener
     * after it has nulled the target's fields.
     */
    public View btnOkView;
    public View btnQuitView;

    public ZdbgaPop_ViewBinding(final ZdbgaPop pop, View source) {
        this.target = pop;
        View view;
        // A single lookup serves both the field and the click handler; the description string
        // names both in error messages.
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        pop.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
        btnOkView = view;
        // The debouncing listener ignores a tap that comes before the previous tap's debounce has
        // reset, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                pop.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_quit, "field 'btnQuit' and method 'onViewClicked'");
        pop.btnQuit = Utils.castView(view, R.id.btn_quit, "field 'btnQuit'", TextView.class);
        btnQuitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                pop.onViewClicked(view);
            }
        });
        pop.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ZdbgaPop target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnOk = null;
        target.btnQuit = null;
        target.root = null;

        // Detaching the listeners means the views no longer reference the pop after unbinding.
        btnOkView.setOnClickListener(null);
        btnOkView = null;
        btnQuitView.setOnClickListener(null);
        btnQuitView = null;
    }
}
