/*
 * Binds the six views of a UserManageDialogAdapter.MyViewHolder from an item_userdel row. Each
 * view is looked up, type-checked and stored on the holder, and unbind clears them all. A missing
 * id or a view of another type makes findRequiredViewAsType throw, naming the field.
 */
package com.dalmeto.ztd.ui.activity.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalmeto.ztd.R;

import butterknife.internal.Utils;

public class UserManageDialogAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public UserManageDialogAdapter.MyViewHolder holder;

    public UserManageDialogAdapter$MyViewHolder_ViewBinding(UserManageDialogAdapter.MyViewHolder holder,
                                                            View source) {
        this.holder = holder;

        // ivConPic and userDefault use the same ids as the item_user row, iv_con_pic and
        // iv_con_default, but are looked up in this adapter's own layout.
        holder.ivConPic = Utils.findRequiredViewAsType(source, R.id.iv_con_pic, "field 'ivConPic'", ImageView.class);
        holder.userDefault = Utils.findRequiredViewAsType(source, R.id.iv_con_default, "field 'userDefault'", ImageView.class);
        holder.tvConName = Utils.findRequiredViewAsType(source, R.id.tv_con_name, "field 'tvConName'", TextView.class);
        holder.tvConJob = Utils.findRequiredViewAsType(source, R.id.tv_con_job, "field 'tvConJob'", TextView.class);
        holder.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        holder.enteruserLl = Utils.findRequiredViewAsType(source, R.id.enteruser_ll, "field 'enteruserLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        UserManageDialogAdapter.MyViewHolder holder = this.holder;
        // The first unbind nulls holder, so calling it again throws instead of clearing twice.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.ivConPic = null;
        holder.userDefault = null;
        holder.tvConName = null;
        holder.tvConJob = null;
        holder.phone = null;
        holder.enteruserLl = null;
    }
}
