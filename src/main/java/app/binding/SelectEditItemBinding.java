/*
 * Binds the item_select_edit layout, a RelativeLayout root with one EditText found as et_industry.
 * inflate builds the tree, attaches it to the parent only when asked, and hands it to bind, which
 * throws a NullPointerException naming et_industry if that view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmeto.ztd.R;

public final class SelectEditItemBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText etIndustry;

  public SelectEditItemBinding(@NonNull RelativeLayout rootView, @NonNull EditText etIndustry) {
    this.rootView = rootView;
    this.etIndustry = etIndustry;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static SelectEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the addView below attaches the root when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectEditItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_industry;
      EditText etIndustry = rootView.findViewById(id);
      if (etIndustry == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type raises ClassCastException.
      return new SelectEditItemBinding((RelativeLayout) rootView, etIndustry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
