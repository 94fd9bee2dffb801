/*
 * Binds the park screen layout, whose only required child is a container found under include_view.
 * bind passes that container to FrameBtnBinding.bind and nests the resulting binding inside this
 * one, and inflate wraps bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalmeto.ztd.R;

public final class MyParkBinding {
  public final LinearLayout root;

  public final FrameBtnBinding includedLayout;

  public MyParkBinding(LinearLayout root, FrameBtnBinding includedLayout) {
    this.root = root;
    this.includedLayout = includedLayout;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static MyParkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MyParkBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_park, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MyParkBinding bind(View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Unlike the other binders, id is set only when this lookup fails, because it is the sole
      // check before the throw.
      View includedLayout = rootView.findViewById(R.id.include_view);
      if (includedLayout == null) {
        id = R.id.include_view;
        break missingId;
      }
      // Any exception from the nested bind propagates from this call, not from the message built
      // below.
      FrameBtnBinding binding_includedLayout = FrameBtnBinding.bind(includedLayout);

      return new MyParkBinding((LinearLayout) rootView, binding_includedLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
