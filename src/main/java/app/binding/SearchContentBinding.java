/*
 * Holds typed references to a search-content block: a LinearLayout root with a title layout, a
 * radio group, two radio buttons, a content frame, two inner linear layouts and five text views.
 * There is no inflate here; the block is only bound to an existing view, as
 * ActivityServiceSearchBinding does for its search_content child. bind checks twelve child ids in
 * alphabetical order and throws with the first missing one.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalmeto.ztd.R;

public final class SearchContentBinding {
  @NonNull
  public final FrameLayout flContent;

  /**
   * The root itself, not a child; this class has no getRoot, so the root is reached through this
   * field.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout llForCompany;

  @NonNull
  public final LinearLayout llForGong;

  @NonNull
  public final RadioButton rgCompany;

  @NonNull
  public final RadioGroup rgSelect;

  @NonNull
  public final RadioButton rgSupplyAndDemand;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvHasAddress;

  @NonNull
  public final TextView tvHasTel;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvType;

  // rootView is not stored; the same root is kept through rootLayout.
  public SearchContentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
      @NonNull LinearLayout rootLayout, @NonNull LinearLayout llForCompany,
      @NonNull LinearLayout llForGong, @NonNull RadioButton rgCompany,
      @NonNull RadioGroup rgSelect, @NonNull RadioButton rgSupplyAndDemand,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvAll, @NonNull TextView tvHasAddress,
      @NonNull TextView tvHasTel, @NonNull TextView tvRange, @NonNull TextView tvType) {
    this.flContent = flContent;
    this.rootLayout = rootLayout;
    this.llForCompany = llForCompany;
    this.llForGong = llForGong;
    this.rgCompany = rgCompany;
    this.rgSelect = rgSelect;
    this.rgSupplyAndDemand = rgSupplyAndDemand;
    this.rlTitle = rlTitle;
    this.tvAll = tvAll;
    this.tvHasAddress = tvHasAddress;
    this.tvHasTel = tvHasTel;
    this.tvRange = tvRange;
    this.tvType = tvType;
  }

  @NonNull
  public static SearchContentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break leaves this block with id still holding the id that failed, which the lines after it
    // turn into the message; only reaching the return skips them.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      // The cast comes after fl_content is found, so a root lacking fl_content reports that id
      // before a root that is not a LinearLayout can throw ClassCastException here; this cast is
      // also where the nested bind from ActivityServiceSearchBinding fails on a wrong root type.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.ll_for_company;
      LinearLayout llForCompany = rootView.findViewById(id);
      if (llForCompany == null) {
        break missingId;
      }

      id = R.id.ll_for_gong;
      LinearLayout llForGong = rootView.findViewById(id);
      if (llForGong == null) {
        break missingId;
      }

      id = R.id.rg_company;
      RadioButton rgCompany = rootView.findViewById(id);
      if (rgCompany == null) {
        break missingId;
      }

      id = R.id.rg_select;
      RadioGroup rgSelect = rootView.findViewById(id);
      if (rgSelect == null) {
        break missingId;
      }

      id = R.id.rg_supplyAndDemand;
      RadioButton rgSupplyAndDemand = rootView.findViewById(id);
      if (rgSupplyAndDemand == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_has_address;
      TextView tvHasAddress = rootView.findViewById(id);
      if (tvHasAddress == null) {
        break missingId;
      }

      id = R.id.tv_has_tel;
      TextView tvHasTel = rootView.findViewById(id);
      if (tvHasTel == null) {
        break missingId;
      }

      id = R.id.tv_range;
      TextView tvRange = rootView.findViewById(id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The same root fills both the first and the third parameter.
      return new SearchContentBinding(rootLayout, flContent, rootLayout, llForCompany,
          llForGong, rgCompany, rgSelect, rgSupplyAndDemand, rlTitle, tvAll, tvHasAddress, tvHasTel,
          tvRange, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
