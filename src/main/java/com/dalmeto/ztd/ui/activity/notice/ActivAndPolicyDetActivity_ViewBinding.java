/*
 * Binds the views of ActivAndPolicyDetActivity to its fields and later clears them. The
 * constructor looks up each id in the given root view and assigns the result to the matching
 * field, checked against that field's type. unbind sets the same fields back to null and can run
 * only once.
 */
package com.dalmeto.ztd.ui.activity.notice;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmeto.ztd.R;

/**
 * Its constructor must run after the activity's layout is set, because every lookup is required.
 */
public class ActivAndPolicyDetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were already cleared.
   */
  public ActivAndPolicyDetActivity target;

  public ActivAndPolicyDetActivity_ViewBinding(ActivAndPolicyDetActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted field text is used only in that error message.
    target.aapdTitle = Utils.findRequiredViewAsType(source, R.id.aapd_title, "field 'aapdTitle'", TextView.class);
    target.aapdPub = Utils.findRequiredViewAsType(source, R.id.aapd_pub, "field 'aapdPub'", TextView.class);
    target.aapdRev = Utils.findRequiredViewAsType(source, R.id.aapd_rev, "field 'aapdRev'", TextView.class);
    target.aapdPubTime = Utils.findRequiredViewAsType(source, R.id.aapd_pub_time, "field 'aapdPubTime'", TextView.class);
    target.aapdContent = Utils.findRequiredViewAsType(source, R.id.aapd_content, "field 'aapdContent'", TextView.class);
    target.draft = Utils.findRequiredViewAsType(source, R.id.edit_draft, "field 'draft'", Button.class);
    target.examineNo = Utils.findRequiredViewAsType(source, R.id.edit_examine_no, "field 'examineNo'", Button.class);
    target.examineOk = Utils.findRequiredViewAsType(source, R.id.edit_examine_ok, "field 'examineOk'", Button.class);
    target.aapdImgRv = Utils.findRequiredViewAsType(source, R.id.aapdr_img, "field 'aapdImgRv'", RecyclerView.class);
    target.aapdLinkRv = Utils.findRequiredViewAsType(source, R.id.aap_link_file, "field 'aapdLinkRv'", RecyclerView.class);
    target.aapdAboutRv = Utils.findRequiredViewAsType(source, R.id.aap_about_file, "field 'aapdAboutRv'", RecyclerView.class);
    target.imgLl = Utils.findRequiredViewAsType(source, R.id.aapd_img_ll, "field 'imgLl'", RelativeLayout.class);
    target.linkLl = Utils.findRequiredViewAsType(source, R.id.aap_link_ll, "field 'linkLl'", RelativeLayout.class);
    target.aboutLl = Utils.findRequiredViewAsType(source, R.id.aap_about_ll, "field 'aboutLl'", RelativeLayout.class);
    // The field is a plain View, so it is looked up without a type check.
    target.vg = Utils.findRequiredView(source, R.id.view_grey, "field 'vg'");
    target.titleImg = Utils.findRequiredViewAsType(source, R.id.aapd_title_img, "field 'titleImg'", ImageView.class);
    target.titleTx = Utils.findRequiredViewAsType(source, R.id.aapd_title_tx, "field 'titleTx'", TextView.class);
    target.titleTime = Utils.findRequiredViewAsType(source, R.id.aapd_title_time, "field 'titleTime'", TextView.class);
    target.draftLl = Utils.findRequiredViewAsType(source, R.id.edit_draft_ll, "field 'draftLl'", LinearLayout.class);
    target.detailsState = Utils.findRequiredViewAsType(source, R.id.details_state, "field 'detailsState'", LinearLayout.class);
    target.detailsContent = Utils.findRequiredViewAsType(source, R.id.details_content, "field 'detailsContent'", LinearLayout.class);
    target.examineLl = Utils.findRequiredViewAsType(source, R.id.edit_examine_ll, "field 'examineLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ActivAndPolicyDetActivity target = this.target;
    // A second unbind call fails here instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above stops any repeated call.
    this.target = null;

    target.aapdTitle = null;
    target.aapdPub = null;
    target.aapdRev = null;
    target.aapdPubTime = null;
    target.aapdContent = null;
    target.draft = null;
    target.examineNo = null;
    target.examineOk = null;
    target.aapdImgRv = null;
    target.aapdLinkRv = null;
    target.aapdAboutRv = null;
    target.imgLl = null;
    target.linkLl = null;
    target.aboutLl = null;
    target.vg = null;
    target.titleImg = null;
    target.titleTx = null;
    target.titleTime = null;
    target.draftLl = null;
    target.detailsState = null;
    target.detailsContent = null;
    target.examineLl = null;
  }
}
