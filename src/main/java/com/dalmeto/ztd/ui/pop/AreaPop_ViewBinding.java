/*
 * Binds the area popup's two labels and two tag flows to required views under source, and fails if
 * any id is absent or has another type. unbind nulls those fields and refuses a second call by
 * checking whether target is already cleared.
 */
package com.dalmeto.ztd.ui.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.flow.FlowTagLayout;

public class AreaPop_ViewBinding implements Unbinder {
    public AreaPop target;

    public AreaPop_ViewBinding(AreaPop target, View source) {
        this.target = target;

        target.tvPro = Utils.findRequiredViewAsType(source, R.id.tv_pro, "field 'tvPro'", TextView.class);
        target.provice = Utils.findRequiredViewAsType(source, R.id.provice, "field 'provice'", FlowTagLayout.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", FlowTagLayout.class);
    }

    @Override
    public void unbind() {
        AreaPop target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released while the popup object lives on.
        target.tvPro = null;
        target.provice = null;
        target.tvCity = null;
        target.city = null;
    }
}
