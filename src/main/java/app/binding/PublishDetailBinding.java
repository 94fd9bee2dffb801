/*
 * Binds a two-column publish detail row, pairing a left and a right TextView inside a LinearLayout
 * root. inflate inflates the row, and bind looks up both texts, throwing with the missing id's
 * resource name if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmeto.ztd.R;

public final class PublishDetailBinding {
  public final LinearLayout root;

  public final TextView tvLeft;

  public final TextView tvRight;

  public PublishDetailBinding(LinearLayout root, TextView tvLeft,
      TextView tvRight) {
    this.root = root;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static PublishDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the row parent-derived layout params before any add; the add
    // below happens only on request.
    View root = inflater.inflate(R.layout.item_publish_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PublishDetailBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // tv_left is checked first, so a row missing both texts reports tv_left.
      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(R.id.tv_left);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(R.id.tv_right);
      if (tvRight == null) {
        break missingId;
      }

      return new PublishDetailBinding((LinearLayout) rootView, tvLeft, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
