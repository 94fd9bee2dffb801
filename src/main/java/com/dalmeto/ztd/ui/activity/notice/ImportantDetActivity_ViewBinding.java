/*
 * Connects ImportantDetActivity's view fields to the views in a given root by resource id, and
 * clears them again. The constructor assigns every field at once. unbind sets them back to null
 * and drops the target, and it can run only once per instance.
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

import com.dalmeto.ztd.R;

import butterknife.internal.Utils;

public class ImportantDetActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  public ImportantDetActivity target;

  /**
   * Every lookup except vg is optional and leaves the field null when the id is absent from
   * source; the class argument checks the type of each view found.
   */
  public ImportantDetActivity_ViewBinding(ImportantDetActivity target, View source) {
    this.target = target;

    target.aapdTitle = Utils.findOptionalViewAsType(source, R.id.aapd_title, "field 'aapdTitle'", TextView.class);
    target.aapdPub = Utils.findOptionalViewAsType(source, R.id.aapd_pub, "field 'aapdPub'", TextView.class);
    target.aapdRev = Utils.findOptionalViewAsType(source, R.id.aapd_rev, "field 'aapdRev'", TextView.class);
    target.aapdPubTime = Utils.findOptionalViewAsType(source, R.id.aapd_pub_time, "field 'aapdPubTime'", TextView.class);
    target.aapdContent = Utils.findOptionalViewAsType(source, R.id.aapd_content, "field 'aapdContent'", TextView.class);
    target.draft = Utils.findOptionalViewAsType(source, R.id.edit_draft, "field 'draft'", Button.class);
    target.examineNo = Utils.findOptionalViewAsType(source, R.id.edit_examine_no, "field 'examineNo'", Button.class);
    target.examineOk = Utils.findOptionalViewAsType(source, R.id.edit_examine_ok, "field 'examineOk'", Button.class);
    target.aapdImgRv = Utils.findOptionalViewAsType(source, R.id.aapdr_img, "field 'aapdImgRv'", RecyclerView.class);
    target.imgLl = Utils.findOptionalViewAsType(source, R.id.aapd_img_ll, "field 'imgLl'", RelativeLayout.class);
    // vg is the only required view; findRequiredView throws if view_grey is missing, so the layout
    // must contain it.
    target.vg = Utils.findRequiredView(source, R.id.view_grey, "field 'vg'");
    target.titleImg = Utils.findOptionalViewAsType(source, R.id.aapd_title_img, "field 'titleImg'", ImageView.class);
    target.titleTx = Utils.findOptionalViewAsType(source, R.id.aapd_title_tx, "field 'titleTx'", TextView.class);
    target.titleTime = Utils.findOptionalViewAsType(source, R.id.aapd_title_time, "field 'titleTime'", TextView.class);
    target.draftLl = Utils.findOptionalViewAsType(source, R.id.edit_draft_ll, "field 'draftLl'", LinearLayout.class);
    target.detailsState = Utils.findOptionalViewAsType(source, R.id.details_state, "field 'detailsState'", LinearLayout.class);
    target.detailsContent = Utils.findOptionalViewAsType(source, R.id.details_content, "field 'detailsContent'", LinearLayout.class);
    target.examineLl = Utils.findOptionalViewAsType(source, R.id.edit_examine_ll, "field 'examineLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ImportantDetActivity target = this.target;
    // A second call to unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so the guard above catches any later call.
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
    target.imgLl = null;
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
