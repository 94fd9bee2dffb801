/*
 * Butter Knife binding for one process-record row. The constructor finds the time, creator, remark
 * and type text views, plus the remark container, by id and stores them in the holder; unbind
 * clears all five and the target.
 */
package com.dalmeto.ztd.ui.fragment.entrust.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;

public class ProjectProcessAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public ProjectProcessAdapter.MyViewHolder target;

    public ProjectProcessAdapter$MyViewHolder_ViewBinding(ProjectProcessAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Every lookup is required, so the row layout must contain all five ids with matching view
        // types, or binding throws.
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.createMemberTv = Utils.findRequiredViewAsType(source, R.id.createMember_tv, "field 'createMemberTv'", TextView.class);
        target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remarkTv'", TextView.class);
        target.dataTypeTv = Utils.findRequiredViewAsType(source, R.id.dataType_tv, "field 'dataTypeTv'", TextView.class);
        target.remarkLl = Utils.findRequiredViewAsType(source, R.id.remark_ll, "field 'remarkLl'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        ProjectProcessAdapter.MyViewHolder target = this.target;
        // Unbinding a second time throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timeTv = null;
        target.createMemberTv = null;
        target.remarkTv = null;
        target.dataTypeTv = null;
        target.remarkLl = null;
    }
}
