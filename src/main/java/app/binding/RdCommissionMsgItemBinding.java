/*
 * Binds the item_rd_commission_msg layout, a RelativeLayout root with three text views found as
 * tv_content, tv_msg_date and tv_type. inflate creates the tree and passes it to bind. bind checks
 * the IDs in that order and throws a NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmeto.ztd.R;

public final class RdCommissionMsgItemBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMsgDate;

  @NonNull
  public final TextView tvType;

  public RdCommissionMsgItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvMsgDate, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvMsgDate = tvMsgDate;
    this.tvType = tvType;
  }

  /**
   * Named getRoot, unlike the getRootView accessor in the other bindings here, so callers must use
   * this name.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RdCommissionMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching supplies layout params from parent; attaching
    // happens only through the addView below.
    View root = inflater.inflate(R.layout.item_rd_commission_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RdCommissionMsgItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_msg_date;
      TextView tvMsgDate = rootView.findViewById(id);
      if (tvMsgDate == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires a RelativeLayout root.
      return new RdCommissionMsgItemBinding((RelativeLayout) rootView, tvContent, tvMsgDate, tvType);
    }
    // Example: if tv_msg_date is missing, tv_content is found, id equals R.id.tv_msg_date at the
    // break, and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
