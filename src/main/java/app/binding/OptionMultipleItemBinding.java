/*
 * Binds a multiple-choice option row, a RelativeLayout root holding a check text and an icon
 * image. bind looks up the two children in order and reuses the root itself as the container
 * field, so rootView and container refer to one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmeto.ztd.R;

public final class OptionMultipleItemBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found under id cb; the assignment in bind only needs that view to be a TextView or a subclass
   * of it.
   */
  @NonNull
  public final TextView checkBox;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout container;

  public OptionMultipleItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView checkBox,
      @NonNull ImageView icon, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.icon = icon;
    this.container = container;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionMultipleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_option_multiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionMultipleItemBinding bind(@NonNull View rootView) {
    // The block is left with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cb;
      TextView checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // container takes no lookup of its own, so it can never be the missing view; a root that is
      // not a RelativeLayout fails on this cast instead.
      RelativeLayout container = (RelativeLayout) rootView;

      return new OptionMultipleItemBinding((RelativeLayout) rootView, checkBox, icon, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
