/*
 * Wires the meeting list activity's list view and empty-state view from a source view in the
 * constructor, and clears both fields again on unbind.
 */
package com.dalmeto.ztd.ui.activity.meeting;

import android.view.View;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.XListView;

/**
 * @describe: 会议列表界面 页面的ui控制
 */
public class MeetingListActivity_ViewBinding implements Unbinder {

    public MeetingListActivity target;

    public MeetingListActivity_ViewBinding(MeetingListActivity target, View source) {
        this.target = target;

        // The lookup throws if meeting_lv is absent or is not an XListView, so the layout must
        // keep that id and type.
        target.meetingLv = Utils.findRequiredViewAsType(source,R.id.meeting_lv,"field 'meetingLv'", XListView.class);

        target.emptyView = Utils.findRequiredViewAsType(source,R.id.empty_view,"field 'emptyView'", EmptyView.class);
    }

    @Override
    public void unbind() {
        MeetingListActivity target = this.target;
        // Unbind works only once: a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.meetingLv = null;
        target.emptyView = null;

    }
}
