/*
 * Resolves the proof upload screen: an upload frame, a license image, two approval layouts, a
 * submit text and a set of text views for times, park details and state. inflate builds the layout
 * and passes its LinearLayout root to bind. bind checks twelve ids in a fixed order and throws at
 * the first missing one; otherwise it stores every view it found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmeto.ztd.R;

public final class UploadProofBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flUpload;

  @NonNull
  public final ImageView ivLicense;

  @NonNull
  public final LinearLayout llApprovalStatus;

  @NonNull
  public final LinearLayout llApprovalTitle;

  /**
   * Holds the view found under R.id.submit, so it is that id, not the field name, that has to
   * match the layout.
   */
  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView tvCommitTime;

  @NonNull
  public final TextView tvParkAddress;

  @NonNull
  public final TextView tvParkName;

  @NonNull
  public final TextView tvParkTime;

  @NonNull
  public final TextView tvPlatformTime;

  @NonNull
  public final TextView tvStateContent;

  @NonNull
  public final TextView tvStateTitle;

  /**
   * Each parameter is assigned to the field of the same name, in bind's lookup order; because
   * adjacent arguments share the TextView or LinearLayout type, a swapped argument would compile
   * and put the wrong view in a field.
   */
  public UploadProofBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flUpload,
      @NonNull ImageView ivLicense, @NonNull LinearLayout llApprovalStatus,
      @NonNull LinearLayout llApprovalTitle, @NonNull TextView submitBtn,
      @NonNull TextView tvCommitTime, @NonNull TextView tvParkAddress, @NonNull TextView tvParkName,
      @NonNull TextView tvParkTime, @NonNull TextView tvPlatformTime,
      @NonNull TextView tvStateContent, @NonNull TextView tvStateTitle) {
    this.rootView = rootView;
    this.flUpload = flUpload;
    this.ivLicense = ivLicense;
    this.llApprovalStatus = llApprovalStatus;
    this.llApprovalTitle = llApprovalTitle;
    this.submitBtn = submitBtn;
    this.tvCommitTime = tvCommitTime;
    this.tvParkAddress = tvParkAddress;
    this.tvParkName = tvParkName;
    this.tvParkTime = tvParkTime;
    this.tvPlatformTime = tvPlatformTime;
    this.tvStateContent = tvStateContent;
    this.tvStateTitle = tvStateTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadProofBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadProofBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params during inflation; attaching happens
    // through addView and only on request.
    View root = inflater.inflate(R.layout.activity_upload_proof, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadProofBinding bind(@NonNull View rootView) {
    // The block is left with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.fl_upload;
      FrameLayout flUpload = rootView.findViewById(id);
      if (flUpload == null) {
        break missingId;
      }

      id = R.id.iv_license;
      ImageView ivLicense = rootView.findViewById(id);
      if (ivLicense == null) {
        break missingId;
      }

      // Two LinearLayout children are required here besides the root, and each must be a
      // LinearLayout or a subclass for the assignment to succeed.
      id = R.id.ll_approval_status;
      LinearLayout llApprovalStatus = rootView.findViewById(id);
      if (llApprovalStatus == null) {
        break missingId;
      }

      id = R.id.ll_approval_title;
      LinearLayout llApprovalTitle = rootView.findViewById(id);
      if (llApprovalTitle == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tv_commit_time;
      TextView tvCommitTime = rootView.findViewById(id);
      if (tvCommitTime == null) {
        break missingId;
      }

      id = R.id.tv_park_address;
      TextView tvParkAddress = rootView.findViewById(id);
      if (tvParkAddress == null) {
        break missingId;
      }

      id = R.id.tv_park_name;
      TextView tvParkName = rootView.findViewById(id);
      if (tvParkName == null) {
        break missingId;
      }

      id = R.id.tv_park_time;
      TextView tvParkTime = rootView.findViewById(id);
      if (tvParkTime == null) {
        break missingId;
      }

      id = R.id.tv_platform_time;
      TextView tvPlatformTime = rootView.findViewById(id);
      if (tvPlatformTime == null) {
        break missingId;
      }

      id = R.id.tv_state_content;
      TextView tvStateContent = rootView.findViewById(id);
      if (tvStateContent == null) {
        break missingId;
      }

      id = R.id.tv_state_title;
      TextView tvStateTitle = rootView.findViewById(id);
      if (tvStateTitle == null) {
        break missingId;
      }

      // Arguments must stay in constructor order; reordering the lookups above needs no change
      // here as long as each variable keeps its name.
      return new UploadProofBinding((LinearLayout) rootView, flUpload, ivLicense,
          llApprovalStatus, llApprovalTitle, submitBtn, tvCommitTime, tvParkAddress, tvParkName,
          tvParkTime, tvPlatformTime, tvStateContent, tvStateTitle);
    }
    // Example: if tv_park_time is absent, the first eight checks pass, id is left at
    // R.id.tv_park_time, and the thrown message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
