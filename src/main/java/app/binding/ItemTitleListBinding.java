/*
 * Binds the item_title_list layout to a description text, an icon and a title under a
 * RelativeLayout root. inflate hands the new view to bind. bind looks up des, iv and title in that
 * order and throws with the resource name of the first that is absent.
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

public final class ItemTitleListBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound from ID des.
   */
  @NonNull
  public final TextView desc;

  /**
   * Bound from ID iv.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  public ItemTitleListBinding(@NonNull RelativeLayout rootView, @NonNull TextView desc,
      @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ItemTitleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so a given parent supplies only layout parameters; addView
    // then attaches it, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_title_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report its name.
    int id;
    // A null result breaks to the throw below, so when des and title are both absent, des is
    // reported.
    missingId: {
      id = R.id.des;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // Refers to the same R class as the import, written out in full.
      id = com.dalmeto.ztd.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemTitleListBinding((RelativeLayout) rootView, desc, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
