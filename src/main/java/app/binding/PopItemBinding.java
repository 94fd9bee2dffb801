/*
 * Binds a popup list item layout: a plain view under line_view and two TextViews inside a
 * LinearLayout root, which also serves as llPopItem. inflate builds the row, and bind then checks
 * the three child ids in order and throws naming the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmeto.ztd.R;

public final class PopItemBinding {
  public final LinearLayout root;

  public final View lineView;

  public final LinearLayout llPopItem;

  public final TextView tvPopItem;

  public final TextView tvPopTip;

  public PopItemBinding(LinearLayout root, View lineView,
      LinearLayout llPopItem, TextView tvPopItem, TextView tvPopTip) {
    this.root = root;
    this.lineView = lineView;
    this.llPopItem = llPopItem;
    this.tvPopItem = tvPopItem;
    this.tvPopTip = tvPopTip;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static PopItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopItemBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.line_view;
      View lineView = rootView.findViewById(R.id.line_view);
      if (lineView == null) {
        break missingId;
      }

      // llPopItem is the root itself rather than a looked-up child, so it needs no null check and
      // is the same object as root.
      LinearLayout llPopItem = (LinearLayout) rootView;

      id = R.id.tv_pop_item;
      TextView tvPopItem = rootView.findViewById(R.id.tv_pop_item);
      if (tvPopItem == null) {
        break missingId;
      }

      id = R.id.tv_pop_tip;
      TextView tvPopTip = rootView.findViewById(R.id.tv_pop_tip);
      if (tvPopTip == null) {
        break missingId;
      }

      // root and llPopItem receive the same object.
      return new PopItemBinding((LinearLayout) rootView, lineView, llPopItem, tvPopItem, tvPopTip);
    }
    // Reports the first absent view; for example, tv_pop_item when line_view exists but both texts
    // are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
