/*
 * Binds the two tag layouts of a ZcPop from a source view and releases them again. The constructor
 * looks up provice and city by ID and fails if either is missing or has another type. unbind nulls
 * both fields and works only once; a second call throws IllegalStateException.
 */
package com.dalmeto.ztd.ui.pop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.flow.FlowTagLayout;

public class ZcPop_ViewBinding implements Unbinder {
    public ZcPop target;

    public ZcPop_ViewBinding(ZcPop target, View source) {
        this.target = target;
        target.provice = Utils.findRequiredViewAsType(source, R.id.provice, "field 'provice'", FlowTagLayout.class);
        target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", FlowTagLayout.class);
    }

    @Override
    public void unbind() {
        ZcPop target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.provice = null;
        target.city = null;
    }
}
