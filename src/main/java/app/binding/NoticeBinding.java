/*
 * Binds the activity_notice layout: a LinearLayout root with text views found as btn_dismiss,
 * btn_ok, tv_msg and tv_title. inflate creates the tree and defers to bind, which resolves those
 * IDs in order and throws at the first missing one. The root itself is passed to the constructor
 * twice, once as rootView and once as rootView2.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmeto.ztd.R;

public final class NoticeBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnDismiss;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  public NoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDismiss,
      @NonNull TextView btnOk, @NonNull LinearLayout rootView2, @NonNull TextView tvMsg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.btnOk = btnOk;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static NoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeBinding bind(@NonNull View rootView) {
    // id keeps the ID of the lookup in progress, so a break reports the right view.
    int id;
    missingId: {
      id = R.id.btn_dismiss;
      TextView btnDismiss = rootView.findViewById(id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      // The root needs no lookup because it is the view being bound; a root that is not a
      // LinearLayout throws ClassCastException here, before tv_msg is checked.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView2 is the same object as the first argument, so both constructor parameters receive
      // the root.
      return new NoticeBinding((LinearLayout) rootView, btnDismiss, btnOk, rootView2, tvMsg, tvTitle);
    }
    // Example: with btn_ok missing, btn_dismiss is found, id equals R.id.btn_ok at the break, and
    // the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
