/*
 * Binds the views of the ztd_bar_list_item layout to typed fields so callers reach the progress
 * bar and both text views without their own lookups. inflate builds the view tree and hands it to
 * bind. bind looks up each child by id in a fixed order. It returns a filled binding, or throws
 * naming the first id that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalmeto.ztd.R;

public final class BarListItemBinding {
  public final LinearLayout root;

  public final ProgressBar progressBar;

  public final TextView valueText;

  public final TextView xPosText;

  public BarListItemBinding(LinearLayout root, ProgressBar progressBar,
      LinearLayout itemLayout, TextView valueText, TextView xPosText) {
    this.root = root;
    this.progressBar = progressBar;
    this.valueText = valueText;
    this.xPosText = xPosText;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static BarListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the parent supply layout params for the
    // root, while the addView below decides attachment; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.ztd_bar_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BarListItemBinding bind(View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name
    int id;
    missingId: {
      id = R.id.bar_progress;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException before the
      // remaining lookups run.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.bar_value;
      TextView valueText = rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.bar_x_pos;
      TextView xPosText = rootView.findViewById(id);
      if (xPosText == null) {
        break missingId;
      }

      return new BarListItemBinding((LinearLayout) rootView, progressBar, itemLayout, valueText,
          xPosText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
