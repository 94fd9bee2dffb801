/*
 * Binds the reason dialog layout, a LinearLayout holding a close text and a message text. inflate
 * creates the view tree, and bind resolves both children by id, returning the binding or throwing
 * with the name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmeto.ztd.R;

public final class ReasonDialogBinding {
  public final LinearLayout root;

  public final TextView reasonClose;

  public final TextView reasonMsg;

  public ReasonDialogBinding(LinearLayout root, TextView reasonClose,
      TextView reasonMsg) {
    this.root = root;
    this.reasonClose = reasonClose;
    this.reasonMsg = reasonMsg;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static ReasonDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView after inflation, so a null parent with attach requested
    // fails there.
    View root = inflater.inflate(R.layout.dialog_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ReasonDialogBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.reason_close;
      TextView reasonClose = rootView.findViewById(R.id.reason_close);
      if (reasonClose == null) {
        break missingId;
      }

      id = R.id.reason_msg;
      TextView reasonMsg = rootView.findViewById(R.id.reason_msg);
      if (reasonMsg == null) {
        break missingId;
      }

      // Both children exist at this point; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ReasonDialogBinding((LinearLayout) rootView, reasonClose, reasonMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
