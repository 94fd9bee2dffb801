/*
 * Resolves the supply search screen: a search button and input, a back image, a CheckBox, a
 * history labels view, a clean text and an empty-state view inside a LinearLayout root. Both
 * inflate overloads lead to bind, which checks nine ids in order and throws naming the first
 * absent one. The binding keeps the root and seven of those children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.donkingliang.labels.LabelsView;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.ClearEditText;
import com.dalmeto.ztd.widget.EmptyView;

public final class SupplySearchBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final ImageView imgBack;

  /**
   * The view under id iv_more must be a CheckBox or a subclass, since bind assigns it to a
   * CheckBox variable.
   */
  @NonNull
  public final CheckBox ivMore;

  @NonNull
  public final LabelsView listHistorySearch;

  @NonNull
  public final TextView tvClean;

  /**
   * Parameter order matches the lookup order in bind, and several adjacent parameters share a
   * type, so callers must keep that order.
   */
  public SupplySearchBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSearch,
      @NonNull EmptyView emptyView, @NonNull ClearEditText etSearch, @NonNull ImageView imgBack,
      @NonNull CheckBox ivMore, @NonNull LabelsView listHistorySearch,
      @NonNull LinearLayout noteLlSearch, @NonNull TextView tvClean, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.imgBack = imgBack;
    this.ivMore = ivMore;
    this.listHistorySearch = listHistorySearch;
    this.tvClean = tvClean;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the returned root sits in no hierarchy
    // until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_supply_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplySearchBinding bind(@NonNull View rootView) {
    // The block is left with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_search;
      TextView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.empty;
      // R.id.empty must resolve to the EmptyView type here; another view type under that id fails
      // the assignment with a ClassCastException.
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.et_search;
      ClearEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      CheckBox ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.list_history_search;
      LabelsView listHistorySearch = rootView.findViewById(id);
      if (listHistorySearch == null) {
        break missingId;
      }

      // note_ll_search and tv_title must be present for bind to succeed, even though the binding
      // exposes neither as a field.
      id = R.id.note_ll_search;
      LinearLayout noteLlSearch = rootView.findViewById(id);
      if (noteLlSearch == null) {
        break missingId;
      }

      id = R.id.tv_clean;
      TextView tvClean = rootView.findViewById(id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Example: a layout lacking only tv_clean passes the first seven checks, leaves id at
      // R.id.tv_clean and throws before this constructor runs.
      return new SupplySearchBinding((LinearLayout) rootView, btnSearch, emptyView, etSearch,
          imgBack, ivMore, listHistorySearch, noteLlSearch, tvClean, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
