/*
 * Looks up the three row views of an AapdrFileAdapter holder by id and assigns them to its fields,
 * then nulls them again on unbind.
 */
package com.dalmeto.ztd.ui.activity.corporateofferspolicy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalmeto.ztd.R;

import butterknife.internal.Utils;

public class AapdrFileAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private AapdrFileAdapter.MyViewHolder target;

    public AapdrFileAdapter$MyViewHolder_ViewBinding(AapdrFileAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each lookup fails if the view is missing or has another class, and the error message
        // names the field.
        target.typeImg = Utils.findRequiredViewAsType(source, R.id.file_type_ic, "field 'typeImg'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'name'", TextView.class);
        target.deleImg = Utils.findRequiredViewAsType(source, R.id.file_dele, "field 'deleImg'", ImageView.class);
    }

    public void unbind() {
        AapdrFileAdapter.MyViewHolder target = this.target;
        // A second unbind throws, because the first one drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.typeImg = null;
        target.name = null;
        target.deleImg = null;
    }
}
