/*
 * Looks up the six views of the price popup in its inflated layout and stores them in
 * PriceChoosePop's fields, and unbind clears those fields. No click listeners are set here because
 * the popup wires its own buttons in initialize.
 */
package com.dalmeto.ztd.ui.pop;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalmeto.ztd.R;

import butterknife.internal.Utils;

public class PriceChoosePop_ViewBinding implements Unbinder {
    public PriceChoosePop target;

    public PriceChoosePop_ViewBinding(PriceChoosePop target, View source) {
        this.target = target;

        // Each lookup throws when its id is absent or the view has a different type, naming the
        // field from the description string.
        target.etMin = Utils.findRequiredViewAsType(source, R.id.et_min, "field 'etMin'", EditText.class);
        target.etMax = Utils.findRequiredViewAsType(source, R.id.et_max, "field 'etMax'", EditText.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
        target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", TextView.class);
        target.flMin = Utils.findRequiredViewAsType(source, R.id.fl_min, "field 'flMin'", FrameLayout.class);
        target.flMax = Utils.findRequiredViewAsType(source, R.id.fl_max, "field 'flMax'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        PriceChoosePop target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind fail at the check above.
        this.target = null;

        target.etMin = null;
        target.etMax = null;
        target.btnCancel = null;
        target.btnSure = null;
        target.flMin = null;
        target.flMax = null;
    }
}
