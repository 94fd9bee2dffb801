/*
 * Butter Knife binding for one file row. The constructor finds the icon, the name text and the
 * clickable row layout by id in the item view and stores them in the holder; unbind clears them.
 */
package com.dalmeto.ztd.ui.fragment.entrust.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;

public class DemandDetailsFileAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public DemandDetailsFileAdapter.MyViewHolder target;

    public DemandDetailsFileAdapter$MyViewHolder_ViewBinding(DemandDetailsFileAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the view is missing or has a different type, so
        // the row layout must contain all three ids.
        target.typeImg = Utils.findRequiredViewAsType(source, R.id.file_type_ic, "field 'typeImg'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'name'", TextView.class);
        target.aboutFile = Utils.findRequiredViewAsType(source, R.id.item_about_file, "field 'aboutFile'", RelativeLayout.class);

    }

    @Override
    public void unbind() {
        DemandDetailsFileAdapter.MyViewHolder target = this.target;
        // Unbinding twice throws, since the first call drops the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.typeImg = null;
        target.name = null;
        target.aboutFile = null;
    }
}
