/*
 * Binds the item_option_single row, a RelativeLayout holding an image and a text label, to typed
 * fields. bind checks the iv id and then the rb id, throwing with the resource name of whichever
 * is missing first. inflate feeds bind a freshly inflated row.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmeto.ztd.R;

public final class OptionSingleBinding {
  public final RelativeLayout root;

  public final ImageView image;

  public final TextView label;

  public final RelativeLayout container;

  public OptionSingleBinding(RelativeLayout root, ImageView image,
      TextView label, RelativeLayout container) {
    this.root = root;
    this.image = image;
    this.label = label;
    this.container = container;
  }

  public RelativeLayout getRoot() {
    return root;
  }

  public static OptionSingleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView so bind receives the row itself, not the parent.
    View root = inflater.inflate(R.layout.item_option_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OptionSingleBinding bind(View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name
    int id;
    missingId: {
      id = R.id.iv;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rb;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      // container is the root cast again, so root and container are the same RelativeLayout
      // object; a root of another type throws ClassCastException here.
      RelativeLayout container = (RelativeLayout) rootView;

      return new OptionSingleBinding((RelativeLayout) rootView, image, label, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
