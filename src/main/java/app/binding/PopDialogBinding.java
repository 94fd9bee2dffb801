/*
 * Holds the recycler view of the pop_dialog layout, whose root is an OverScrollLayout; inflate
 * creates the layout and bind finds pop_list under the root, throwing with that id if it is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.OverScrollLayout;

public final class PopDialogBinding {
  @NonNull
  public final OverScrollLayout rootView;

  @NonNull
  public final RecyclerView popList;

  public PopDialogBinding(@NonNull OverScrollLayout rootView, @NonNull RecyclerView popList) {
    this.rootView = rootView;
    this.popList = popList;
  }

  @NonNull
  public OverScrollLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attach is false so the inflated root, not parent, comes
    // back and is attached by hand below.
    View root = inflater.inflate(R.layout.pop_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDialogBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.pop_list;
      RecyclerView popList = rootView.findViewById(id);
      if (popList == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not an OverScrollLayout.
      return new PopDialogBinding((OverScrollLayout) rootView, popList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
