/*
 * Binds the popup's two tag flows and two buttons to views found under source, and each view must
 * exist with the expected type. unbind sets the fields back to null and throws if called a second
 * time, because target is cleared on the first call.
 */
package com.dalmeto.ztd.ui.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.flow.FlowTagLayout;

public class AreaChoicePop_ViewBinding implements Unbinder {
    public AreaChoicePop target;

    public AreaChoicePop_ViewBinding(AreaChoicePop target, View source) {
        this.target = target;
        target.flowProvince = Utils.findRequiredViewAsType(source, R.id.flow_province, "field 'flowProvince'", FlowTagLayout.class);
        target.flowCity = Utils.findRequiredViewAsType(source, R.id.flow_city, "field 'flowCity'", FlowTagLayout.class);
        target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnLeft'", TextView.class);
        target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnRight'", TextView.class);
    }

    @Override
    public void unbind() {
        AreaChoicePop target = this.target;
        // target doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flowProvince = null;
        target.flowCity = null;
        target.btnLeft = null;
        target.btnRight = null;
    }
}
