/*
 * Looks up the five views of one custom-attendee row holder from its item view, then nulls them on
 * unbind; the constructor must run before the holder's fields are used.
 */
package com.dalmeto.ztd.ui.activity.meeting.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dalmeto.ztd.R;

/**
 * @describe: 自定义添加会议人员 分页的ui控制
 */
public class MeetingCustomAdapter$MyViewHolder_ViewBinding implements Unbinder {

    public MeetingCustomAdapter.MyViewHolder target;

    /**
     * Each lookup throws if its id is missing from the row layout or the view has another type, so
     * the layout and the field types must agree.
     */
    public MeetingCustomAdapter$MyViewHolder_ViewBinding(MeetingCustomAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.customDel = Utils.findRequiredViewAsType(source,R.id.custom_del,"field 'customDel'", ImageView.class);

        // Name, job and phone are EditText because the adapter reads typed input back from them
        // through text watchers.
        target.customuserName = Utils.findRequiredViewAsType(source,R.id.customuser_name,"field 'customuserName'", EditText.class);

        target.customuserJob = Utils.findRequiredViewAsType(source,R.id.customuser_job,"field 'customuserJob'", EditText.class);

        target.customuserPhone = Utils.findRequiredViewAsType(source,R.id.customuser_phone,"field 'customuserPhone'", EditText.class);

        target.userNumb = Utils.findRequiredViewAsType(source,R.id.user_numb,"field 'userNumb'", TextView.class);
    }

    @Override
    public void unbind() {
        MeetingCustomAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind throws instead of nulling the
        // holder's fields twice.
        this.target = null;

        target.customDel = null;

        target.customuserName = null;

        target.customuserJob = null;

        target.customuserPhone = null;

        target.userNumb = null;
    }
}
