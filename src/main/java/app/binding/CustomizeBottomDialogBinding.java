/*
 * Binds the title, the cancel and confirm buttons and the content frame of a bottom dialog. It
 * also provides required, the package-private lookup that the address and option dialog bindings
 * reuse.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmeto.ztd.R;

/**
 * View binding of customize_bottom_dialog.xml (CustomizeBottomDialog).
 */
public final class CustomizeBottomDialogBinding {
  public final LinearLayout root;

  public final TextView btnCancel;

  public final TextView btnSure;

  public final FrameLayout flContent;

  public final TextView tvTitle;

  public CustomizeBottomDialogBinding(LinearLayout root, TextView btnCancel, TextView btnSure,
      FrameLayout flContent, TextView tvTitle) {
    this.root = root;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.flContent = flContent;
    this.tvTitle = tvTitle;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static CustomizeBottomDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the returned view is this
    // layout's root. Attachment is done by hand.
    View root = inflater.inflate(R.layout.customize_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomizeBottomDialogBinding bind(View rootView) {
    // Lookups run in argument order (cancel, confirm, content, title), so the first missing view
    // in that order is the one reported.
    return new CustomizeBottomDialogBinding((LinearLayout) rootView,
        required(rootView, R.id.btn_cancel), required(rootView, R.id.btn_sure),
        required(rootView, R.id.fl_content), required(rootView, R.id.tv_title));
  }

  /**
   * The generic return lets callers assign the result straight to a field of the right type. The
   * cast is unchecked, so an id bound to a different view class fails with ClassCastException at
   * the caller, not here.
   */
  static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    // Null means the id is not in this view tree. The exception gives its resource name rather
    // than the number.
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
