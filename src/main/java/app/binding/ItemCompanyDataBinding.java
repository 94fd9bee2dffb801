/*
 * Keeps typed references to the views of the item_company_data layout: a checkbox, a LabelsView,
 * an address row and three text views. Callers inflate the layout or pass an existing root to
 * bind. bind looks up the six IDs in a fixed order, throws on the first that is absent, and then
 * casts the root to RelativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.donkingliang.labels.LabelsView;
import com.dalmeto.ztd.R;

public final class ItemCompanyDataBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound from ID iv_more as a CheckBox, so the layout must declare a CheckBox or a subclass
   * there; any other type throws ClassCastException in bind.
   */
  @NonNull
  public final CheckBox ivMore;

  /**
   * Bound from ID list_tab as a LabelsView.
   */
  @NonNull
  public final LabelsView listTab;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvContact;

  public ItemCompanyDataBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox ivMore,
      @NonNull LabelsView listTab, @NonNull LinearLayout llAddress, @NonNull TextView tvAddress,
      @NonNull TextView tvCompanyName, @NonNull TextView tvContact) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.listTab = listTab;
    this.llAddress = llAddress;
    this.tvAddress = tvAddress;
    this.tvCompanyName = tvCompanyName;
    this.tvContact = tvContact;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  /**
   * Passes no parent and does not attach, so the root gets no parent layout parameters from
   * inflation.
   */
  @NonNull
  public static ItemCompanyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; attachToParent only triggers addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_company_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyDataBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report its name.
    int id;
    // Checks run in this order, so when several views are missing, only the earliest one is
    // reported, e.g. iv_more before tv_contact.
    missingId: {
      id = R.id.iv_more;
      CheckBox ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.list_tab;
      LabelsView listTab = rootView.findViewById(id);
      if (listTab == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemCompanyDataBinding((RelativeLayout) rootView, ivMore, listTab, llAddress,
          tvAddress, tvCompanyName, tvContact);
    }
    // Turns the failing ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
