/*
 * Holds typed references to the views of the item_agency layout so callers reach them without
 * repeated lookups. inflate builds the view tree and hands the root to bind. bind looks up each
 * required child by ID in a fixed order and throws at the first one missing. On success the
 * constructor stores the root and four child views in final fields that are never reassigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmeto.ztd.R;

public final class AgencyItemBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView agencyAmount;

  @NonNull
  public final TextView agencyCompany;

  @NonNull
  public final TextView agencyTitle;

  @NonNull
  public final ImageView agencyTrend;

  public AgencyItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView agencyAmount,
      @NonNull TextView agencyCompany, @NonNull TextView agencyTitle,
      @NonNull ImageView agencyTrend, @NonNull LinearLayout l1, @NonNull TextView qs) {
    this.rootView = rootView;
    this.agencyAmount = agencyAmount;
    this.agencyCompany = agencyCompany;
    this.agencyTitle = agencyTitle;
    this.agencyTrend = agencyTrend;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static AgencyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater derive layout params from
    // parent without adding the view; the addView below attaches it only when the caller asks.
    View root = inflater.inflate(R.layout.item_agency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgencyItemBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so after any break it still names the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.agency_amount;
      TextView agencyAmount = rootView.findViewById(id);
      if (agencyAmount == null) {
        break missingId;
      }

      id = R.id.agency_company;
      TextView agencyCompany = rootView.findViewById(id);
      if (agencyCompany == null) {
        break missingId;
      }

      id = R.id.agency_title;
      TextView agencyTitle = rootView.findViewById(id);
      if (agencyTitle == null) {
        break missingId;
      }

      id = R.id.agency_trend;
      ImageView agencyTrend = rootView.findViewById(id);
      if (agencyTrend == null) {
        break missingId;
      }

      id = R.id.l1;
      LinearLayout l1 = rootView.findViewById(id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.qs;
      TextView qs = rootView.findViewById(id);
      if (qs == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views, l1 and qs included; the cast requires
      // the layout's root to be a RelativeLayout and raises ClassCastException otherwise.
      return new AgencyItemBinding((RelativeLayout) rootView, agencyAmount, agencyCompany,
          agencyTitle, agencyTrend, l1, qs);
    }
    // Example: if agency_title is absent, agency_amount and agency_company are found, the break
    // leaves id equal to R.id.agency_title, and getResourceName turns it into the package:id/entry
    // name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
