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

import binding.ButterKnifeUtils;

/**
 * Assigns the activity's view fields from the inflated layout; unbind clears them again.
 */
public class ImportantDetActivity_ViewBinding implements Unbinder {
  public ImportantDetActivity target;

  /**
   * Each field is looked up by its view id and, except vg, cast to its declared type. The quoted
   * field name is passed into the lookup, so a missing or wrongly typed view can be reported by
   * that name.
   */
  public ImportantDetActivity_ViewBinding(ImportantDetActivity target, View source) {
    this.target = target;

    target.aapdTitle = ButterKnifeUtils.findViewAsType(source, R.ViewIds.aapd_title, "field 'aapdTitle'", TextView.class);
    target.aapdPub = ButterKnifeUtils.findViewAsType(source, R.ViewIds.aapd_pub, "field 'aapdPub'", TextView.class);
    target.aapdRev = ButterKnifeUtils.findViewAsType(source, R.ViewIds.aapd_rev, "field 'aapdRev'", TextView.class);
    target.aapdPubTime = ButterKnifeUtils.findViewAsType(source, R.ViewIds.aapd_pub_time, "field 'aapdPubTime'", TextView.class);
    target.aapdContent = ButterKnifeUtils.findViewAsType(source, R.ViewIds.aapd_content, "field 'aapdContent'", TextView.class);
    target.draft = ButterKnifeUtils.findViewAsType(source, R.ViewIds.edit_draft, "field 'draft'", Button.class);
    target.examineNo = ButterKnifeUtils.findViewAsType(source, R.ViewIds.edit_examine_no, "field 'examineNo'", Button.class);
    target.examineOk = ButterKnifeUtils.findViewAsType(source, R.ViewIds.edit_examine_ok, "field 'examineOk'", Button.class);
    target.aapdImgRv = ButterKnifeUtils.findViewAsType(source, R.ViewIds.aapdr_img, "field 'aapdImgRv'", RecyclerView.class);
    target.imgLl = ButterKnifeUtils.findViewAsType(source, R.ViewIds.aapd_img_ll, "field 'imgLl'", RelativeLayout.class);
    target.vg = ButterKnifeUtils.findView(source, R.ViewIds.view_grey, "field 'vg'");
    target.titleImg = ButterKnifeUtils.findViewAsType(source, R.ViewIds.aapd_title_img, "field 'titleImg'", ImageView.class);
    target.titleTx = ButterKnifeUtils.findViewAsType(source, R.ViewIds.aapd_title_tx, "field 'titleTx'", TextView.class);
    target.titleTime = ButterKnifeUtils.findViewAsType(source, R.ViewIds.aapd_title_time, "field 'titleTime'", TextView.class);
    target.draftLl = ButterKnifeUtils.findViewAsType(source, R.ViewIds.edit_draft_ll, "field 'draftLl'", LinearLayout.class);
    target.detailsState = ButterKnifeUtils.findViewAsType(source, R.ViewIds.details_state, "field 'detailsState'", LinearLayout.class);
    target.detailsContent = ButterKnifeUtils.findViewAsType(source, R.ViewIds.details_content, "field 'detailsContent'", LinearLayout.class);
    target.examineLl = ButterKnifeUtils.findViewAsType(source, R.ViewIds.edit_examine_ll, "field 'examineLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ImportantDetActivity target = this.target;
    // Binding is one-shot: target is cleared below, so a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views after unbind.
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
