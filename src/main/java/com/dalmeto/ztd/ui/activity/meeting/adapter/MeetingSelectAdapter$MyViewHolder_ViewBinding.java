/*
 * Looks up the five views of one participant-selection row from the row view and nulls them on
 * unbind: name, avatar, default badge, participate button and job.
 */
package com.dalmeto.ztd.ui.activity.meeting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dalmeto.ztd.R;

/**
 * @describe: 参会人员 分页的ui控制
 */
public class MeetingSelectAdapter$MyViewHolder_ViewBinding implements Unbinder {

    public MeetingSelectAdapter.MyViewHolder target;

    public MeetingSelectAdapter$MyViewHolder_ViewBinding(MeetingSelectAdapter.MyViewHolder target, View source) {
        this.target = target;

        // These ids match those of the invited-attendee row binding, so both row layouts must keep
        // them.
        target.userName = Utils.findRequiredViewAsType(source,R.id.tv_con_name,"field 'userName'", TextView.class);

        target.userPic = Utils.findRequiredViewAsType(source,R.id.iv_con_pic,"field 'userPic'", ImageView.class);

        target.userDefault = Utils.findRequiredViewAsType(source,R.id.iv_con_default,"field 'userDefault'", ImageView.class);

        // user_ok is bound as a TextView because the adapter only changes its text, color and
        // background.
        target.userOk = Utils.findRequiredViewAsType(source,R.id.user_ok,"field 'userOk'", TextView.class);

        target.userJob = Utils.findRequiredViewAsType(source,R.id.tv_con_job,"field 'userJob'", TextView.class);
    }

    @Override
    public void unbind() {
        MeetingSelectAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw.
        this.target = null;

        target.userName = null;

        target.userPic = null;

        target.userDefault = null;

        target.userOk = null;

        target.userJob = null;
    }
}
