/*
 * Holds typed references to the views of the activity_supply_chain layout: a LinearLayout root
 * with the ivBack image, a search text, the supplyAdd button, area, like and price texts, a
 * content layout, a swipe layout, a load-more recycler and an empty-state view. inflate creates
 * the layout and passes its root to bind, or bind is called on a view inflated elsewhere. bind
 * checks ten ids in alphabetical order of their names and returns a holder only when all are
 * found, otherwise throwing with the first missing id in that order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmeto.lib.framework.widget.BaseSwipeLayout;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.LoadMoreRecyclerView;

public final class ActivitySupplyChainBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  /**
   * Declared as a TextView, so only TextView methods are reachable without a cast.
   */
  @NonNull
  public final TextView etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LoadMoreRecyclerView recycler;

  @NonNull
  public final Button supplyAdd;

  @NonNull
  public final BaseSwipeLayout swipe;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvPrice;

  public ActivitySupplyChainBinding(@NonNull LinearLayout rootView, @NonNull EmptyView emptyView,
      @NonNull TextView etSearch, @NonNull ImageView ivBack, @NonNull LinearLayout llContent,
      @NonNull LoadMoreRecyclerView recycler, @NonNull Button supplyAdd,
      @NonNull BaseSwipeLayout swipe, @NonNull TextView tvArea, @NonNull TextView tvLike,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.llContent = llContent;
    this.recycler = recycler;
    this.supplyAdd = supplyAdd;
    this.swipe = swipe;
    this.tvArea = tvArea;
    this.tvLike = tvLike;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupplyChainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupplyChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be taken from it; attach is false so the call
    // returns the inflated root itself, not parent, and attaching is done on the next lines.
    View root = inflater.inflate(R.layout.activity_supply_chain, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupplyChainBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break leaves this block with id still holding the id that failed, which the lines after it
    // turn into the message; only reaching the return skips them.
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.et_search;
      TextView etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.recycler;
      LoadMoreRecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.supply_add;
      Button supplyAdd = rootView.findViewById(id);
      if (supplyAdd == null) {
        break missingId;
      }

      id = R.id.swipe;
      BaseSwipeLayout swipe = rootView.findViewById(id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ActivitySupplyChainBinding((LinearLayout) rootView, emptyView, etSearch, ivBack,
          llContent, recycler, supplyAdd, swipe, tvArea, tvLike, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
