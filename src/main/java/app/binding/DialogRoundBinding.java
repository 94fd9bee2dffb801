/*
 * Binds the dialog_round layout. inflate creates the view tree and passes it to bind. bind finds
 * the close icon, the BaseRecyclerView list and the title text by ID and stores them with the root
 * in final fields. A missing view stops bind at the first failed lookup and becomes a
 * NullPointerException naming that ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmeto.lib.framework.widget.BaseRecyclerView;
import com.dalmeto.ztd.R;

public final class DialogRoundBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BaseRecyclerView listRound;

  @NonNull
  public final TextView tvDialogTitle;

  public DialogRoundBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull BaseRecyclerView listRound, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.listRound = listRound;
    this.tvDialogTitle = tvDialogTitle;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static DialogRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView when
    // attachToParent is true, and the same root is bound either way.
    View root = inflater.inflate(R.layout.dialog_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoundBinding bind(@NonNull View rootView) {
    // Checks run in the order iv_close, list_round, tv_dialog_title, so when several are absent
    // the error names the earliest one.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.list_round;
      BaseRecyclerView listRound = rootView.findViewById(id);
      if (listRound == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type raises ClassCastException here.
      return new DialogRoundBinding((LinearLayout) rootView, ivClose, listRound, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
