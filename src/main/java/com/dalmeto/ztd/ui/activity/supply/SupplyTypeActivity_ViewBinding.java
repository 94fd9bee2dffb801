/*
 * Connects a SupplyTypeActivity to six views of its layout: the constructor finds each required id
 * in source, casts it and stores it on the activity, and unbind nulls the same fields. No
 * listeners are attached, so unbind only clears fields. It may run once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.dalmeto.ztd.ui.activity.supply;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.EmptyView;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class SupplyTypeActivity_ViewBinding implements Unbinder {
    public SupplyTypeActivity target;

    public SupplyTypeActivity_ViewBinding(SupplyTypeActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent from source, naming the field in the message.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.supplyTypeSearch = Utils.findRequiredViewAsType(source, R.id.supply_type_search, "field 'supplyTypeSearch'", TextView.class);
        target.supplyTypeAdd = Utils.findRequiredViewAsType(source, R.id.supply_type_add, "field 'supplyTypeAdd'", TextView.class);
        target.leftLv = Utils.findRequiredViewAsType(source, R.id.supply_type_types, "field 'leftLv'", ListView.class);
        target.rightLv = Utils.findRequiredViewAsType(source, R.id.supply_type_detail, "field 'rightLv'", StickyListHeadersListView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    }

    @Override
    public void unbind() {
        SupplyTypeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.supplyTypeSearch = null;
        target.supplyTypeAdd = null;
        target.leftLv = null;
        target.rightLv = null;
        target.emptyView = null;
    }
}
