/*
 * Wraps the activity_register layout and keeps typed references to its views, so callers use
 * fields instead of repeated lookups. Each inflate method ends in bind, which looks up every
 * required view by ID and throws on the first one that is absent. The ll_r_person section is
 * handed to PersonViewBinding.bind, so personView is a nested binding rather than a single view.
 * All fields are final and are set once by the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmeto.ztd.R;

public final class ActivityRegisterBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText companyName;

  @NonNull
  public final LinearLayout llRCompany;

  /**
   * Built by PersonViewBinding.bind from the view with ID ll_r_person, not taken directly from a
   * lookup.
   */
  @NonNull
  public final PersonViewBinding personView;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvIndustry;

  public ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRegister,
      @NonNull CheckBox checkBox, @NonNull EditText companyName,
      @NonNull LinearLayout llRCompany, @NonNull PersonViewBinding personView,
      @NonNull TextView tvLabel, @NonNull TextView tvIndustry) {
    this.rootView = rootView;
    this.tvRegister = tvRegister;
    this.checkBox = checkBox;
    this.companyName = companyName;
    this.llRCompany = llRCompany;
    this.personView = personView;
    this.tvLabel = tvLabel;
    this.tvIndustry = tvIndustry;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  /**
   * Gives the same result as inflate(inflater): no parent and nothing attached.
   */
  @NonNull
  public static ActivityRegisterBinding inflateDefault(@NonNull LayoutInflater inflater) {
    return inflate(inflater);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so a non-null parent only supplies layout
    // parameters. Attaching is done by addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report its name.
    int id;
    // A null lookup breaks out of this labelled block, skips the return and reaches the throw
    // below. Lookups run in this order, so only the first missing ID is reported: if both cb and
    // tv are absent, the message names cb.
    missingId: {
      id = R.id.c_registe;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.cb;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.et_company_name;
      EditText companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.ll_r_company;
      LinearLayout llRCompany = rootView.findViewById(id);
      if (llRCompany == null) {
        break missingId;
      }

      id = R.id.ll_r_person;
      // Looked up as a plain View because only its presence is checked here;
      // PersonViewBinding.bind resolves what is inside it.
      View llRPerson = rootView.findViewById(id);
      if (llRPerson == null) {
        break missingId;
      }
      PersonViewBinding personView = PersonViewBinding.bind(llRPerson);

      id = R.id.tv;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_industry;
      TextView tvIndustry = rootView.findViewById(id);
      if (tvIndustry == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityRegisterBinding((LinearLayout) rootView, tvRegister, checkBox,
          companyName, llRCompany, personView, tvLabel, tvIndustry);
    }
    // getResourceName returns the full package:type/entry form, so a missing checkbox gives a name
    // ending in id/cb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
