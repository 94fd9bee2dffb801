/*
 * Holds the delete text view of the operate layout together with its LinearLayout root. The
 * one-argument inflate passes a null parent and no attach, while the three-argument form may add
 * the root to a parent. Both end in bind, which throws if the delete view cannot be found.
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

public final class OperateViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDelete;

  public OperateViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OperateViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent, so whoever adds it
    // to a container sets them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperateViewBinding bind(@NonNull View rootView) {
    // The block is left with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      return new OperateViewBinding((LinearLayout) rootView, tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
