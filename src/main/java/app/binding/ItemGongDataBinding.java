/*
 * Binds the item_gong_data layout to two text views, time and title, under a RelativeLayout root.
 * Inflating goes through bind, which looks up tv_time and then tv_title and throws on the first
 * that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmeto.ztd.R;

public final class ItemGongDataBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound from ID tv_time.
   */
  @NonNull
  public final TextView time;

  /**
   * Bound from ID tv_title.
   */
  @NonNull
  public final TextView title;

  public ItemGongDataBinding(@NonNull RelativeLayout rootView, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.time = time;
    this.title = title;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ItemGongDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; attaching needs both attachToParent true and a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_gong_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGongDataBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report its name.
    int id;
    // tv_time is checked first, so it is the one named when both IDs are missing.
    missingId: {
      id = R.id.tv_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemGongDataBinding((RelativeLayout) rootView, time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
