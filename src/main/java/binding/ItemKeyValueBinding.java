/*
 * Holds typed references to one inflated legend row. inflate builds the row with no parent and
 * passes it to bind. bind looks up the dot and the text by id and throws when either is missing,
 * naming that id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmeto.ztd.R;

/**
 * Binding of item_key_value: a legend row with a colour dot (a shape background) and its text.
 */
public final class ItemKeyValueBinding {
  public final LinearLayout root;

  public final View colorView;

  public final TextView keyText;

  public ItemKeyValueBinding(LinearLayout root, View colorView, TextView keyText) {
    this.root = root;
    this.colorView = colorView;
    this.keyText = keyText;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static ItemKeyValueBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's layout parameters are not applied, and the row is not
    // attached anywhere; the caller adds it itself.
    return bind(inflater.inflate(R.layout.item_key_value, null, false));
  }

  public static ItemKeyValueBinding bind(View rootView) {
    int id;
    // id keeps the last id tried, so after a break out of the labelled block it tells which lookup
    // failed.
    missingId: {
      id = R.id.color_view;
      View colorView = rootView.findViewById(id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.key_text;
      TextView keyText = rootView.findViewById(id);
      if (keyText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ItemKeyValueBinding((LinearLayout) rootView, colorView, keyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
