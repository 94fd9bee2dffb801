/*
 * Holds direct references to the views of the financing dialog layout, so callers reach them
 * without repeated lookups. inflate builds the layout and hands its root to bind. bind looks up
 * each required child by id in a fixed order, then either constructs the binding or throws naming
 * the first id it could not find. The root must be a LinearLayout, because bind casts it, and
 * every field is final and points into the same view tree that getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dalmeto.ztd.R;

public final class FinancingDialogBinding {
  public final LinearLayout root;

  public final LinearLayout flName;

  public final ImageView ivClose;

  public final LinearLayout llName;

  public final LinearLayout llTel;

  public final TextView tvCompanyName;

  public final TextView tvDate;

  public final TextView tvDialogTitle;

  public final ImageView tvId;

  public final TextView tvLocation;

  public final TextView tvMsgContent;

  public final TextView tvName;

  public final TextView tvTel;

  public final TextView tvWay;

  /**
   * Takes the card view alongside the stored views; bind only checks that the card is present, and
   * no field keeps it.
   */
  public FinancingDialogBinding(LinearLayout root, CardView cd,
      LinearLayout flName, ImageView ivClose, LinearLayout llName,
      LinearLayout llTel, TextView tvCompanyName, TextView tvDate,
      TextView tvDialogTitle, ImageView tvId, TextView tvLocation,
      TextView tvMsgContent, TextView tvName, TextView tvTel,
      TextView tvWay) {
    this.root = root;
    this.flName = flName;
    this.ivClose = ivClose;
    this.llName = llName;
    this.llTel = llTel;
    this.tvCompanyName = tvCompanyName;
    this.tvDate = tvDate;
    this.tvDialogTitle = tvDialogTitle;
    this.tvId = tvId;
    this.tvLocation = tvLocation;
    this.tvMsgContent = tvMsgContent;
    this.tvName = tvName;
    this.tvTel = tvTel;
    this.tvWay = tvWay;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static FinancingDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToParent false lets the inflater derive layout params
    // from parent without adding the view; the add happens below only on request, so the root
    // exists before bind runs in both cases.
    View root = inflater.inflate(R.layout.dialog_financing, parent, false);
    // Attaching needs a non-null parent; a null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FinancingDialogBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the view that was null. The
    // lookup order therefore decides which id is reported when several views are missing: a layout
    // lacking both fl_name and tv_way reports fl_name.
    missingId: {
      id = R.id.cd;
      CardView cd = rootView.findViewById(R.id.cd);
      if (cd == null) {
        break missingId;
      }

      id = R.id.fl_name;
      LinearLayout flName = rootView.findViewById(R.id.fl_name);
      if (flName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(R.id.ll_name);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_tel;
      LinearLayout llTel = rootView.findViewById(R.id.ll_tel);
      if (llTel == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = rootView.findViewById(R.id.tv_company_name);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      // cd is required for binding to succeed, the same as the views kept in fields.
      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(R.id.tv_dialog_title);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_ID;
      ImageView tvId = rootView.findViewById(R.id.tv_ID);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_location;
      // Looked up as a TextView (it shows the rich-text content). A different view type under this id throws
      // ClassCastException at this assignment rather than reaching the null check.
      TextView tvLocation = rootView.findViewById(R.id.tv_location);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_msg_content;
      TextView tvMsgContent = rootView.findViewById(R.id.tv_msg_content);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = rootView.findViewById(R.id.tv_tel);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tv_way;
      TextView tvWay = rootView.findViewById(R.id.tv_way);
      if (tvWay == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the inflated root is not a LinearLayout.
      return new FinancingDialogBinding((LinearLayout) rootView, cd, flName, ivClose, llName,
          llTel, tvCompanyName, tvDate, tvDialogTitle, tvId, tvLocation, tvMsgContent, tvName, tvTel,
          tvWay);
    }
    // Turns the recorded numeric id into its full resource name for the message; getResourceName
    // throws Resources.NotFoundException instead if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing a required view fails here at bind time, rather than later when a caller
    // uses a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
