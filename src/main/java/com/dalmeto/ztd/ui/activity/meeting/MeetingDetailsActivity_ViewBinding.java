/*
 * Binds MeetingDetailsActivity's layout views into its fields. The constructor looks up each id in
 * source and casts it to the expected type, including the EmptyView and LrLableLayout widgets.
 * Only the two examine buttons get click listeners, both routed to target.onClick with debouncing,
 * and only those two views are also kept on this object. unbind clears the target reference first,
 * then nulls every bound field and detaches the two listeners, so a second call throws.
 */
package com.dalmeto.ztd.ui.activity.meeting;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.LrLableLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MeetingDetailsActivity_ViewBinding implements Unbinder {
  public MeetingDetailsActivity target;

  public View meetingExamineNoView;

  public View meetingExamineOkView;

  /**
   * source is the root to search; a missing id or wrong view class throws at bind time, so layout
   * edits must keep these ids and types.
   */
  public MeetingDetailsActivity_ViewBinding(final MeetingDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.meetingTitleTx = Utils.findRequiredViewAsType(source, R.id.meeting_title_tx, "field 'meetingTitleTx'", TextView.class);
    target.detailsState = Utils.findRequiredViewAsType(source, R.id.details_state, "field 'detailsState'", LinearLayout.class);
    target.meetingTitle = Utils.findRequiredViewAsType(source, R.id.meeting_title, "field 'meetingTitle'", TextView.class);
    target.meetingPub = Utils.findRequiredViewAsType(source, R.id.meeting_pub, "field 'meetingPub'", TextView.class);
    target.meetingRev = Utils.findRequiredViewAsType(source, R.id.meeting_rev, "field 'meetingRev'", TextView.class);
    target.meetingPubTime = Utils.findRequiredViewAsType(source, R.id.meeting_pub_time, "field 'meetingPubTime'", TextView.class);
    target.meetingContent = Utils.findRequiredViewAsType(source, R.id.meeting_content, "field 'meetingContent'", TextView.class);
    target.meetingImg = Utils.findRequiredViewAsType(source, R.id.meeting_img, "field 'meetingImg'", RecyclerView.class);
    target.meetingImgLl = Utils.findRequiredViewAsType(source, R.id.meeting_img_ll, "field 'meetingImgLl'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", LrLableLayout.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", LrLableLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", LrLableLayout.class);
    target.meetingCancel = Utils.findRequiredViewAsType(source, R.id.meeting_cancel, "field 'meetingCancel'", TextView.class);
    target.meetingCancelRev = Utils.findRequiredViewAsType(source, R.id.meeting_cancel_rev, "field 'meetingCancelRev'", TextView.class);
    target.meetingCancelTime = Utils.findRequiredViewAsType(source, R.id.meeting_cancel_time, "field 'meetingCancelTime'", TextView.class);
    target.meetingCancelLl = Utils.findRequiredViewAsType(source, R.id.meeting_cancel_ll, "field 'meetingCancelLl'", LinearLayout.class);
    target.meetingUserBottom = Utils.findRequiredViewAsType(source, R.id.meeting_user_bottom, "field 'meetingUserBottom'", RecyclerView.class);
    target.meetingUserBottomRl = Utils.findRequiredViewAsType(source, R.id.meeting_user_bottom_rl, "field 'meetingUserBottomRl'", RelativeLayout.class);
    // findRequiredView and castView are called separately because the raw View is also needed to
    // attach the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.meeting_examine_no, "field 'meetingExamineNo' and method 'onClick'");
    target.meetingExamineNo = Utils.castView(view, R.id.meeting_examine_no, "field 'meetingExamineNo'", Button.class);
    meetingExamineNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.meeting_examine_ok, "field 'meetingExamineOk' and method 'onClick'");
    target.meetingExamineOk = Utils.castView(view, R.id.meeting_examine_ok, "field 'meetingExamineOk'", Button.class);
    meetingExamineOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.editExamineLl = Utils.findRequiredViewAsType(source, R.id.edit_examine_ll, "field 'editExamineLl'", LinearLayout.class);
    target.editDraftLl = Utils.findRequiredViewAsType(source, R.id.edit_draft_ll, "field 'editDraftLl'", LinearLayout.class);
    target.atvPolicyIsdelete = Utils.findRequiredViewAsType(source, R.id.atv_policy_isdelete, "field 'atvPolicyIsdelete'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    // Field bottomTitleFl is bound to id bottom_title_ll as a FrameLayout; the id and field names
    // differ, so search by id when editing the layout.
    target.bottomTitleFl = Utils.findRequiredViewAsType(source, R.id.bottom_title_ll, "field 'bottomTitleFl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MeetingDetailsActivity target = this.target;
    // Checked before anything is cleared, so calling unbind again fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meetingTitleTx = null;
    target.detailsState = null;
    target.meetingTitle = null;
    target.meetingPub = null;
    target.meetingRev = null;
    target.meetingPubTime = null;
    target.meetingContent = null;
    target.meetingImg = null;
    target.meetingImgLl = null;
    target.tvTime = null;
    target.tvDuration = null;
    target.tvAddress = null;
    target.meetingCancel = null;
    target.meetingCancelRev = null;
    target.meetingCancelTime = null;
    target.meetingCancelLl = null;
    target.meetingUserBottom = null;
    target.meetingUserBottomRl = null;
    target.meetingExamineNo = null;
    target.meetingExamineOk = null;
    target.editExamineLl = null;
    target.editDraftLl = null;
    target.atvPolicyIsdelete = null;
    target.emptyView = null;
    target.bottomTitleFl = null;

    // Only these two views had listeners attached in the constructor, so only they are detached
    // here.
    meetingExamineNoView.setOnClickListener(null);
    meetingExamineNoView = null;
    meetingExamineOkView.setOnClickListener(null);
    meetingExamineOkView = null;
  }
}
