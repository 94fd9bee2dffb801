/*
 * Binds the contact_operate layout's three text views to fields of a typed holder. inflate builds
 * the tree and passes it to bind, which checks tv_edit, tv_exit and tv_set_default in that order.
 * The first one absent is resolved to its resource name and thrown as a NullPointerException, so a
 * binding is returned only when all three exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmeto.ztd.R;

public final class ContactOperateBinding {
  public final LinearLayout root;

  public final TextView edit;

  public final TextView exit;

  public final TextView setDefault;

  public ContactOperateBinding(LinearLayout root, TextView edit,
      TextView exit, TextView setDefault) {
    this.root = root;
    this.edit = edit;
    this.exit = exit;
    this.setDefault = setDefault;
  }

  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is left
   * unattached for the caller to add.
   */
  public static ContactOperateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContactOperateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContactOperateBinding bind(View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name
    int id;
    missingId: {
      id = R.id.tv_edit;
      TextView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView exit = rootView.findViewById(id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.tv_set_default;
      TextView setDefault = rootView.findViewById(id);
      if (setDefault == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws even after all three lookups
      // have passed.
      return new ContactOperateBinding((LinearLayout) rootView, edit, exit, setDefault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
