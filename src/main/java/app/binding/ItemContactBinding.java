/*
 * Binds the item_contact layout, exposing its avatar, default icon, name and title views, with the
 * root available from getRoot. bind looks up five IDs in order and throws on the first that is
 * absent. item_call is among the required lookups, so it must be present for bind to succeed.
 * There is only a three-argument inflate, so callers always state the parent and whether to
 * attach.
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

public final class ItemContactBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound from ID item_avatar.
   */
  @NonNull
  public final ImageView avatar;

  /**
   * Bound from ID item_default.
   */
  @NonNull
  public final ImageView defaultIcon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView title;

  /**
   * Arguments arrive in bind's lookup order: item_avatar, item_call, item_default, item_name,
   * item_title.
   */
  public ItemContactBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView itemCall, @NonNull ImageView defaultIcon, @NonNull TextView name,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.defaultIcon = defaultIcon;
    this.name = name;
    this.title = title;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added only when attachToParent is true, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report its name.
    int id;
    // A null lookup breaks to the throw after this block, so the first absent ID in this order is
    // the one reported.
    missingId: {
      id = R.id.item_avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.item_call;
      ImageView itemCall = rootView.findViewById(id);
      if (itemCall == null) {
        break missingId;
      }

      id = R.id.item_default;
      ImageView defaultIcon = rootView.findViewById(id);
      if (defaultIcon == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemContactBinding((RelativeLayout) rootView, avatar, itemCall, defaultIcon, name,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
