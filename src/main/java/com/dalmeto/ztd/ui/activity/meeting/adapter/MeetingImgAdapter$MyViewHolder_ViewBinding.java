/*
 * Looks up the single photo view of a sign-in photo row from its item view and nulls it again on
 * unbind.
 */
package com.dalmeto.ztd.ui.activity.meeting.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dalmeto.ztd.R;

/**
 * @describe: 会议签到照片 分页的ui控制
 */
public class MeetingImgAdapter$MyViewHolder_ViewBinding implements Unbinder {

    public MeetingImgAdapter.MyViewHolder target;

    public MeetingImgAdapter$MyViewHolder_ViewBinding(MeetingImgAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Throws if img_item is missing from the row layout or is not an ImageView.
        target.item_img = Utils.findRequiredViewAsType(source,R.id.img_item,"field 'item_img'", ImageView.class);
    }

    @Override
    public void unbind() {
        MeetingImgAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw.
        this.target = null;

        target.item_img = null;
    }
}
