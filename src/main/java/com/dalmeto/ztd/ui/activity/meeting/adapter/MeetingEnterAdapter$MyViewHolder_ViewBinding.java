/*
 * Looks up the eight views of one invited-attendee row from the row view and nulls them all on
 * unbind. These are the name, avatar, default badge, call button and job, plus the sign-in status
 * text, container and icon.
 */
package com.dalmeto.ztd.ui.activity.meeting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dalmeto.ztd.R;

/**
 * @describe: 发起会议跳转邀请人员界面 分页的ui控制
 */
public class MeetingEnterAdapter$MyViewHolder_ViewBinding implements Unbinder {

    public MeetingEnterAdapter.MyViewHolder target;

    public MeetingEnterAdapter$MyViewHolder_ViewBinding(MeetingEnterAdapter.MyViewHolder target, View source) {
        this.target = target;

        // tv_con_name, iv_con_pic, iv_con_default and tv_con_job are also looked up by the
        // participant-selection row binding, so both row layouts must keep these ids.
        target.userName = Utils.findRequiredViewAsType(source,R.id.tv_con_name,"field 'userName'", TextView.class);

        target.userPic = Utils.findRequiredViewAsType(source,R.id.iv_con_pic,"field 'userPic'", ImageView.class);

        target.userDefault = Utils.findRequiredViewAsType(source,R.id.iv_con_default,"field 'userDefault'", ImageView.class);

        // enter_call must be an ImageView; the adapter attaches the dial click to it.
        target.call = Utils.findRequiredViewAsType(source,R.id.enter_call,"field 'call'", ImageView.class);

        target.userJob = Utils.findRequiredViewAsType(source,R.id.tv_con_job,"field 'userJob'", TextView.class);

        target.meetingType = Utils.findRequiredViewAsType(source,R.id.meeting_text_type,"field 'meetingType'", TextView.class);

        // The status container is a LinearLayout because the adapter hides it and changes its
        // background as a whole.
        target.typeLl = Utils.findRequiredViewAsType(source,R.id.meeting_text_type_ll,"field 'typeLl'", LinearLayout.class);

        target.typeImg = Utils.findRequiredViewAsType(source,R.id.meeting_type_img,"field 'typeImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        MeetingEnterAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind throw.
        this.target = null;

        target.userName = null;

        target.userPic = null;

        target.userDefault = null;

        target.call = null;

        target.userJob = null;

        target.meetingType = null;

        target.typeLl = null;

        target.typeImg = null;
    }
}
