/*
 * Gives typed access to a bottom dialog's title, close button and list. inflate builds the view
 * tree detached, optionally adds it to the parent, and passes it to bind. bind checks the three
 * ids in order and throws on the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmeto.ztd.R;

/**
 * Binding of bar_bottom_dialog: the title, the close button and the list of bar rows.
 */
public final class BarBottomDialogBinding {
  public final LinearLayout root;

  public final TextView titleText;

  public final ImageView closeView;

  public final RecyclerView recyclerView;

  public BarBottomDialogBinding(LinearLayout root, TextView titleText, ImageView closeView,
      RecyclerView recyclerView) {
    this.root = root;
    this.titleText = titleText;
    this.closeView = closeView;
    this.recyclerView = recyclerView;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static BarBottomDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching by hand after inflating keeps bind working on this layout's root. Inflating with
    // attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.bar_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BarBottomDialogBinding bind(View rootView) {
    // Remembers the id currently being searched so the failure path can report it.
    int id;
    // Any break lands after this block, and a full pass returns from inside it.
    missingId: {
      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.close_view;
      ImageView closeView = rootView.findViewById(id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A root of another type throws ClassCastException here.
      return new BarBottomDialogBinding((LinearLayout) rootView, titleText, closeView, recyclerView);
    }
    // Reached only when a view is missing. The message carries its resource name, for example one
    // ending in close_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
