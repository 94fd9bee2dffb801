/*
 * Binds the single btn TextView under a FrameLayout root. bind throws with the resource name when
 * btn is absent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalmeto.ztd.R;

public final class FrameBtnBinding {
  @NonNull
  public final TextView btn;

  public FrameBtnBinding(@NonNull FrameLayout rootView, @NonNull TextView btn) {
    this.btn = btn;
  }

  @NonNull
  public static FrameBtnBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report its name.
    int id;
    missingId: {
      id = R.id.btn;
      TextView btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FrameBtnBinding((FrameLayout) rootView, btn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
