/*
 * Binds the name-check layout: three TextViews under ztd_name, ztd_original_name and ztd_time
 * inside a LinearLayout root. inflate without a parent produces a detached tree, and bind then
 * checks the ids in that order and throws naming the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmeto.ztd.R;

public final class ZtdNameCheckBinding {
  public final LinearLayout root;

  public final TextView tvName;

  public final TextView tvOriginalName;

  public final TextView tvTime;

  public ZtdNameCheckBinding(LinearLayout root, TextView tvName,
      TextView tvOriginalName, TextView tvTime) {
    this.root = root;
    this.tvName = tvName;
    this.tvOriginalName = tvOriginalName;
    this.tvTime = tvTime;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static ZtdNameCheckBinding inflate(LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is neither attached nor given container
    // layout params.
    return inflate(inflater, null, false);
  }

  public static ZtdNameCheckBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ztd_name_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZtdNameCheckBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Field names differ from the ids: tvName maps to ztd_name, tvOriginalName to
      // ztd_original_name and tvTime to ztd_time.
      id = R.id.ztd_name;
      TextView tvName = rootView.findViewById(R.id.ztd_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.ztd_original_name;
      TextView tvOriginalName = rootView.findViewById(R.id.ztd_original_name);
      if (tvOriginalName == null) {
        break missingId;
      }

      id = R.id.ztd_time;
      TextView tvTime = rootView.findViewById(R.id.ztd_time);
      if (tvTime == null) {
        break missingId;
      }

      // Reached once all three lookups succeed; a root of another type throws ClassCastException
      // here.
      return new ZtdNameCheckBinding((LinearLayout) rootView, tvName, tvOriginalName, tvTime);
    }
    // For example, if only ztd_time is absent, the first two lookups pass and the message carries
    // the resource name of ztd_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
