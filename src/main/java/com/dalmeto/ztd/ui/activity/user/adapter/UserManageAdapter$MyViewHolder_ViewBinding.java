/*
 * Binds the nine views of a UserManageAdapter.MyViewHolder from an inflated item_user row. The
 * constructor finds each id in source, checks its type and assigns the matching holder field, and
 * unbind sets them all back to null. findRequiredViewAsType throws when an id is absent or has the
 * wrong view type, quoting the field name in the message, so the layout must contain every id
 * listed here.
 */
package com.dalmeto.ztd.ui.activity.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalmeto.ztd.R;

import butterknife.internal.Utils;

public class UserManageAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public UserManageAdapter.MyViewHolder holder;

    public UserManageAdapter$MyViewHolder_ViewBinding(UserManageAdapter.MyViewHolder holder,
                                                      View source) {
        this.holder = holder;

        // Several of these ids, such as tv_con_name and enteruser_ll, also appear in
        // UserManageDialogAdapter's row, but each adapter inflates its own layout.
        holder.userName = Utils.findRequiredViewAsType(source, R.id.tv_con_name, "field 'userName'", TextView.class);
        holder.userPic = Utils.findRequiredViewAsType(source, R.id.iv_con_pic, "field 'userPic'", ImageView.class);
        holder.userDefault = Utils.findRequiredViewAsType(source, R.id.iv_con_default, "field 'userDefault'", ImageView.class);
        holder.call = Utils.findRequiredViewAsType(source, R.id.enter_call, "field 'call'", ImageView.class);
        holder.userJob = Utils.findRequiredViewAsType(source, R.id.tv_con_job, "field 'userJob'", TextView.class);
        holder.meetingType = Utils.findRequiredViewAsType(source, R.id.meeting_text_type, "field 'meetingType'", TextView.class);
        holder.typeLl = Utils.findRequiredViewAsType(source, R.id.meeting_text_type_ll, "field 'typeLl'", LinearLayout.class);
        holder.typeImg = Utils.findRequiredViewAsType(source, R.id.meeting_type_img, "field 'typeImg'", ImageView.class);
        holder.enteruserLl = Utils.findRequiredViewAsType(source, R.id.enteruser_ll, "field 'enteruserLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        UserManageAdapter.MyViewHolder holder = this.holder;
        // Guards against a double unbind: the first call clears holder, so a second one throws.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.userName = null;
        holder.userPic = null;
        holder.userDefault = null;
        holder.call = null;
        holder.userJob = null;
        holder.meetingType = null;
        holder.typeLl = null;
        holder.typeImg = null;
        holder.enteruserLl = null;
    }
}
