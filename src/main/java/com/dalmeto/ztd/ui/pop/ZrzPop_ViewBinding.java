/*
 * Fills ZrzPop's eight view fields from the source view and sends taps on the delete button, the
 * type field and the confirm button to the pop's onViewClicked. Each clickable view is found,
 * cast, saved in its own field and given a debouncing listener; the rest are only looked up and
 * cast. A missing view or a wrong type makes a lookup fail. unbind nulls every target field, then
 * detaches the three listeners and drops the saved views; target is nulled first, so a second call
 * throws IllegalStateException.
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

public class ZrzPop_ViewBinding implements Unbinder {
    public ZrzPop target;

    /**
     * One saved view per clickable control; the five plain fields need none because no listener is
     * attached to them.
     */
    public View btnDelView;
    public View etTypeView;
    public View btnOkView;

    public ZrzPop_ViewBinding(final ZrzPop pop, View source) {
        this.target = pop;
        View view;
        // The same View is used both for the btnDel field and for its listener.
        view = Utils.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'onViewClicked'");
        pop.btnDel = Utils.castView(view, R.id.btn_del, "field 'btnDel'", ImageView.class);
        btnDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                pop.onViewClicked(view);
            }
        });
        // Name, phone and remark are bound for reading only, with no listener.
        pop.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        pop.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        pop.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        // The type field goes through the listener path like the buttons, which is why etTypeView
        // exists.
        view = Utils.findRequiredView(source, R.id.et_type, "field 'etType' and method 'onViewClicked'");
        pop.etType = Utils.castView(view, R.id.et_type, "field 'etType'", TextView.class);
        etTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                pop.onViewClicked(view);
            }
        });
        pop.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        pop.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
        btnOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                pop.onViewClicked(view);
            }
        });
        // root is looked up last; like the plain fields, it gets no listener.
        pop.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ZrzPop target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnDel = null;
        target.tvName = null;
        target.etName = null;
        target.etPhone = null;
        target.etType = null;
        target.etRemark = null;
        target.btnOk = null;
        target.root = null;

        // Listeners are removed from the saved views because the target fields were already set to
        // null above.
        btnDelView.setOnClickListener(null);
        btnDelView = null;
        etTypeView.setOnClickListener(null);
        etTypeView = null;
        btnOkView.setOnClickListener(null);
        btnOkView = null;
    }
}
