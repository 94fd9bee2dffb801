/*
 * Connects a DzzdbgPop to the views of its layout and keeps the two clickable views so their
 * listeners can be removed later. Each button is looked up once, cast to its field type, stored,
 * and given a listener that forwards the click. unbind reverses all of this.
 */
package com.dalmeto.ztd.ui.pop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;

/**
 * Binds six views and wires btn_del and btn_ok to onViewClicked. It uses DebouncingOnClickListener,
 * which suppresses rapid repeat clicks.
 */
public class DzzdbgPop_ViewBinding implements Unbinder {
    public DzzdbgPop target;

    /**
     * Held apart from the popup's fields so unbind can still detach the listeners after those
     * fields are nulled.
     */
    public View delButtonView;
    public View okButtonView;

    public DzzdbgPop_ViewBinding(DzzdbgPop pop, View source) {
        this.target = pop;

        View fuckingView;

        // findRequiredView followed by castView splits the lookup so the same view serves both as
        // the field and as the click target. The message names both uses, so a failure is clearer.
        fuckingView = Utils.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'onViewClicked'");
        pop.btnDel = Utils.castView(fuckingView, R.id.btn_del, "field 'btnDel'", ImageView.class);
        delButtonView = fuckingView;
        fuckingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                pop.onViewClicked(v);
            }
        });

        pop.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        pop.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        pop.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);

        fuckingView = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        pop.btnOk = Utils.castView(fuckingView, R.id.btn_ok, "field 'btnOk'", TextView.class);
        okButtonView = fuckingView;
        fuckingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                pop.onViewClicked(v);
            }
        });

        pop.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DzzdbgPop pop = this.target;
        // A null target means unbind already ran, so a second call throws instead of touching
        // cleared fields.
        if (pop == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        pop.btnDel = null;
        pop.tvName = null;
        pop.tvDesc = null;
        pop.etRemark = null;
        pop.btnOk = null;
        pop.root = null;

        // Removing the listeners drops the anonymous classes' reference to the popup, so the views
        // no longer keep it alive.
        delButtonView.setOnClickListener(null);
        delButtonView = null;

        okButtonView.setOnClickListener(null);
        okButtonView = null;
    }
}
