/*
 * Binds the activity_policy_search layout: a LinearLayout root containing a ClearEditTextNew found
 * as et_search, a FrameLayout, an ImageView and a RelativeLayout. inflate creates the tree and
 * calls bind. bind looks up four IDs in order and throws a NullPointerException naming the first
 * missing one. Besides the root, the binding exposes etSearch and imgBack as fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.ClearEditTextNew;

public final class PolicySearchBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as the custom ClearEditTextNew, so its own methods are reachable without a cast.
   */
  @NonNull
  public final ClearEditTextNew etSearch;

  @NonNull
  public final ImageView imgBack;

  public PolicySearchBinding(@NonNull LinearLayout rootView, @NonNull ClearEditTextNew etSearch,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imgBack,
      @NonNull RelativeLayout noteLlSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.imgBack = imgBack;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static PolicySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout params; the view joins parent through addView only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_policy_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicySearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_search;
      ClearEditTextNew etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      // frame_layout and note_ll_search are required: bind throws if either is absent.
      id = R.id.frame_layout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.note_ll_search;
      RelativeLayout noteLlSearch = rootView.findViewById(id);
      if (noteLlSearch == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and raises ClassCastException for any other type.
      return new PolicySearchBinding((LinearLayout) rootView, etSearch, frameLayout, imgBack,
          noteLlSearch);
    }
    // Example: if img_back is absent, et_search and frame_layout are found, id holds R.id.img_back
    // at the break, and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
