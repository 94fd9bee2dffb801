/*
 * Connects the four view fields of an AapdAboutAdapter row holder to views found in the row
 * layout, and sets them back to null on unbind.
 */
package com.dalmeto.ztd.ui.activity.notice.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;

public class AapdAboutAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public AapdAboutAdapter.MyViewHolder target;

    public AapdAboutAdapter$MyViewHolder_ViewBinding(AapdAboutAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is missing from source or the view is not of the
        // given class, and the quoted text names the field in that error.
        target.typeImg = Utils.findRequiredViewAsType(source, R.id.file_type_ic, "field 'typeImg'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'name'", TextView.class);
        target.deleImg = Utils.findRequiredViewAsType(source, R.id.file_dele, "field 'deleImg'", ImageView.class);
        target.itemAbout = Utils.findRequiredViewAsType(source, R.id.item_about_file, "field 'itemAbout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AapdAboutAdapter.MyViewHolder target = this.target;
        // Nulling the stored target before clearing the fields makes a second unbind throw here
        // instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.typeImg = null;
        target.name = null;
        target.deleImg = null;
        target.itemAbout = null;
    }
}
