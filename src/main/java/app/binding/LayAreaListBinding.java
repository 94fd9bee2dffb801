/*
 * Binds the lay_area_list layout to its two BaseRecyclerView lists under a LinearLayout root. Both
 * inflate methods end in bind, which looks up policy_detail and then policy_type and throws on the
 * first that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmeto.lib.framework.widget.BaseRecyclerView;
import com.dalmeto.ztd.R;

public final class LayAreaListBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BaseRecyclerView policyDetail;

  @NonNull
  public final BaseRecyclerView policyType;

  /**
   * Both lists have the same type, so swapping the two arguments still compiles but binds each
   * field to the other list.
   */
  public LayAreaListBinding(@NonNull LinearLayout rootView,
      @NonNull BaseRecyclerView policyDetail, @NonNull BaseRecyclerView policyType) {
    this.rootView = rootView;
    this.policyDetail = policyDetail;
    this.policyType = policyType;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static LayAreaListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root gets no parent layout parameters from
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayAreaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; addView runs only when attachToParent is true, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.lay_area_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayAreaListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report its name.
    int id;
    // policy_detail is checked first, so it is the ID reported when both are missing.
    missingId: {
      id = R.id.policy_detail;
      BaseRecyclerView policyDetail = rootView.findViewById(id);
      if (policyDetail == null) {
        break missingId;
      }

      id = R.id.policy_type;
      BaseRecyclerView policyType = rootView.findViewById(id);
      if (policyType == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayAreaListBinding((LinearLayout) rootView, policyDetail, policyType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
