/*
 * Holds the title and content text views of the item_input_msg_list layout under a LinearLayout
 * root. Only the three-argument inflate exists, so each inflate call states a parent and whether
 * to attach; bind checks item_input_content before item_input_title and reports whichever of them
 * is missing first.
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

public final class ItemInputMsgListBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemInputContent;

  @NonNull
  public final TextView itemInputTitle;

  public ItemInputMsgListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemInputContent, @NonNull TextView itemInputTitle) {
    this.rootView = rootView;
    this.itemInputContent = itemInputContent;
    this.itemInputTitle = itemInputTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInputMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attach is false so the inflated root, not parent, comes
    // back and is attached by hand below.
    View root = inflater.inflate(R.layout.item_input_msg_list, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInputMsgListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.item_input_content;
      TextView itemInputContent = rootView.findViewById(id);
      if (itemInputContent == null) {
        break missingId;
      }

      id = R.id.item_input_title;
      TextView itemInputTitle = rootView.findViewById(id);
      if (itemInputTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ItemInputMsgListBinding((LinearLayout) rootView, itemInputContent, itemInputTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
