/*
 * Binds the industry selection dialog layout: a confirm button, a close icon and two
 * AutoFlowLayout containers under a LinearLayout root. bind stores each id before its lookup, so a
 * failure can report which view was absent. inflate is a thin wrapper that inflates and then
 * binds. The dialog title view must exist for bind to succeed, but only its presence is checked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmeto.ztd.R;
import com.example.library.AutoFlowLayout;

public final class IndustryDialogBinding {
  public final LinearLayout root;

  public final FrameLayout btnSure;

  public final ImageView ivClose;

  public final AutoFlowLayout listIndustry;

  public final AutoFlowLayout selectIndustry;

  /**
   * tvDialogTitle is accepted with the other views but not stored, so callers cannot reach the
   * title through this binding.
   */
  public IndustryDialogBinding(LinearLayout root, FrameLayout btnSure,
      ImageView ivClose, AutoFlowLayout listIndustry,
      AutoFlowLayout selectIndustry, TextView tvDialogTitle) {
    this.root = root;
    this.btnSure = btnSure;
    this.ivClose = ivClose;
    this.listIndustry = listIndustry;
    this.selectIndustry = selectIndustry;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static IndustryDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards keeps parent-derived layout params
    // while leaving the attach optional.
    View root = inflater.inflate(R.layout.dialog_industry_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IndustryDialogBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_sure;
      FrameLayout btnSure = rootView.findViewById(R.id.btn_sure);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.list_industry;
      AutoFlowLayout listIndustry = rootView.findViewById(R.id.list_industry);
      if (listIndustry == null) {
        break missingId;
      }

      id = R.id.select_industry;
      AutoFlowLayout selectIndustry = rootView.findViewById(R.id.select_industry);
      if (selectIndustry == null) {
        break missingId;
      }

      // A missing title view still makes bind throw, even though the result keeps no reference to
      // it.
      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(R.id.tv_dialog_title);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise it throws ClassCastException.
      return new IndustryDialogBinding((LinearLayout) rootView, btnSure, ivClose, listIndustry,
          selectIndustry, tvDialogTitle);
    }
    // Resolves the last recorded id; for example, when both AutoFlowLayouts are absent it names
    // list_industry, because that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
