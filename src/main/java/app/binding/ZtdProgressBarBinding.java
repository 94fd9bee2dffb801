/*
 * Inflates the ztd_progress_bar layout and checks that it holds a ProgressBar under bar_progress,
 * throwing a NullPointerException naming that ID if not. The resulting object keeps no references
 * to the views it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmeto.ztd.R;

public final class ZtdProgressBarBinding {
  public ZtdProgressBarBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar barProgress) {
  }

  @NonNull
  public static ZtdProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent; addView
    // attaches it only on request.
    View root = inflater.inflate(R.layout.ztd_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZtdProgressBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bar_progress;
      ProgressBar barProgress = rootView.findViewById(id);
      if (barProgress == null) {
        break missingId;
      }

      // The cast still requires a FrameLayout root, so a root of another type raises
      // ClassCastException even though the object stores nothing.
      return new ZtdProgressBarBinding((FrameLayout) rootView, barProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
