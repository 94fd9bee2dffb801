/*
 * Binds the ten views of RDCommissionedPop to its fields and routes taps on the quit and ok
 * buttons to its onClick through ButterKnife debouncing listeners. The two button views are also
 * kept in this class so unbind can remove their listeners after it nulls every field it set.
 */
package com.dalmeto.ztd.ui.pop;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalmeto.ztd.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RDCommissionedPop_ViewBinding implements Unbinder {
    public RDCommissionedPop target;

    public View viewBtnQuit;
    public View viewBtnOk;

    public RDCommissionedPop_ViewBinding(final RDCommissionedPop target, View source) {
        this.target = target;
        View view;
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        target.financingWay = Utils.findRequiredViewAsType(source, R.id.financing_way, "field 'financingWay'", TextView.class);
        target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", EditText.class);
        // Each button is looked up once as a plain view and then cast for the field, so the same
        // view object both fills btnQuit and carries the listener.
        view = Utils.findRequiredView(source, R.id.btn_quit, "field 'btnQuit' and method 'onClick'");
        // castView throws if the view is not a TextView, using the field description in its
        // message.
        target.btnQuit = Utils.castView(view, R.id.btn_quit, "field 'btnQuit'", TextView.class);
        viewBtnQuit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
        viewBtnOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The remaining fields need no listener, so each is fetched and type-checked in one call.
        target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", ImageView.class);
        target.fl_financing = Utils.findRequiredViewAsType(source, R.id.fl_financing, "field 'fl_financing'", FrameLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    }

    @Override
    public void unbind() {
        RDCommissionedPop target = this.target;
        // Guards against use when no target is bound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.name = null;
        target.phone = null;
        target.financingWay = null;
        target.des = null;
        target.btnQuit = null;
        target.btnOk = null;
        target.select = null;
        target.fl_financing = null;
        target.tvTitle = null;
        target.tvDes = null;

        // Listeners are removed through the views held here, since the target's button fields were
        // nulled just above.
        viewBtnQuit.setOnClickListener(null);
        viewBtnQuit = null;
        viewBtnOk.setOnClickListener(null);
        viewBtnOk = null;
    }
}
