/*
 * Binds the activity_result_supply_chain layout, holding typed references to its app bar, search
 * field, empty views, lists and swipe layout. inflateDefault and inflate both end in bind, which
 * looks up seventeen views by ID in a fixed order and throws on the first that is absent. Several
 * fields have names that differ from their IDs, so a field is matched to its view by constructor
 * position, not by name. The custom widget types must match what the layout declares, because each
 * lookup result is cast to the declared type.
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

import com.dalmeto.lib.framework.widget.BaseRecyclerView;
import com.dalmeto.lib.framework.widget.BaseSwipeLayout;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.ClearEditText;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.LoadMoreRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityResultSupplyChainBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final RelativeLayout contentBg;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final EmptyView emptyViewTwo;

  /**
   * Bound from ID et_search, through the constructor parameter etSearch.
   */
  @NonNull
  public final ClearEditText searchInput;

  /**
   * Bound from ID iv_back.
   */
  @NonNull
  public final ImageView backIcon;

  /**
   * Bound from ID list_ll_ll.
   */
  @NonNull
  public final LinearLayout listLl;

  /**
   * Bound from ID ll_content.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Bound from ID my_list_rl.
   */
  @NonNull
  public final LinearLayout myListLayout;

  @NonNull
  public final BaseRecyclerView myRecycler;

  /**
   * Bound from ID recycler, through the constructor parameter of the same name.
   */
  @NonNull
  public final LoadMoreRecyclerView loadMoreList;

  /**
   * Bound from ID supply_add_too.
   */
  @NonNull
  public final TextView supplyAddTo;

  /**
   * Bound from ID swipe.
   */
  @NonNull
  public final BaseSwipeLayout swipeLayout;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvPrice;

  /**
   * Parameters are taken in bind's lookup order. Four parameters each share the types LinearLayout
   * and TextView, and two share EmptyView, so swapping two of the same type still compiles but
   * binds the wrong views.
   */
  public ActivityResultSupplyChainBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView btnSearch, @NonNull RelativeLayout contentBg,
      @NonNull EmptyView emptyView, @NonNull EmptyView emptyViewTwo,
      @NonNull ClearEditText etSearch, @NonNull ImageView ivBack,
      @NonNull LinearLayout listLlLl, @NonNull LinearLayout listRl,
      @NonNull LinearLayout llContent, @NonNull LinearLayout myListRl,
      @NonNull BaseRecyclerView myRecycler, @NonNull LoadMoreRecyclerView recycler,
      @NonNull TextView supplyAddToo, @NonNull BaseSwipeLayout swipe, @NonNull TextView tvArea,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSearch = btnSearch;
    this.contentBg = contentBg;
    this.emptyView = emptyView;
    this.emptyViewTwo = emptyViewTwo;
    this.searchInput = etSearch;
    this.backIcon = ivBack;
    this.listLl = listLlLl;
    this.contentLayout = llContent;
    this.myListLayout = myListRl;
    this.myRecycler = myRecycler;
    this.loadMoreList = recycler;
    this.supplyAddTo = supplyAddToo;
    this.swipeLayout = swipe;
    this.tvArea = tvArea;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ActivityResultSupplyChainBinding inflateDefault(@NonNull LayoutInflater inflater) {
    // Calls the three-argument inflate directly with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultSupplyChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; addView attaches it afterwards, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_result_supply_chain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultSupplyChainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report its name.
    int id;
    // A null result at any of the seventeen lookups breaks to the throw after this block. If every
    // view but tv_price is found, all sixteen earlier checks pass and the message names tv_price.
    missingId: {
      id = R.id.bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_search;
      TextView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.content_bg;
      RelativeLayout contentBg = rootView.findViewById(id);
      if (contentBg == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // The generic findViewById result is cast to EmptyView on assignment, so a view with this ID
      // of another type throws ClassCastException rather than returning null.
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.empty_view1;
      EmptyView emptyViewTwo = rootView.findViewById(id);
      if (emptyViewTwo == null) {
        break missingId;
      }

      id = R.id.et_search;
      ClearEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.list_ll_ll;
      LinearLayout listLlLl = rootView.findViewById(id);
      if (listLlLl == null) {
        break missingId;
      }

      id = R.id.list_rl;
      LinearLayout listRl = rootView.findViewById(id);
      if (listRl == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.my_list_rl;
      LinearLayout myListRl = rootView.findViewById(id);
      if (myListRl == null) {
        break missingId;
      }

      id = R.id.my_recycler;
      // BaseRecyclerView and LoadMoreRecyclerView lookups are cast the same way; the layout must
      // declare these exact types or subclasses of them.
      BaseRecyclerView myRecycler = rootView.findViewById(id);
      if (myRecycler == null) {
        break missingId;
      }

      id = R.id.recycler;
      LoadMoreRecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.supply_add_too;
      TextView supplyAddToo = rootView.findViewById(id);
      if (supplyAddToo == null) {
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

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. The argument order must match the constructor's
      // parameter order exactly.
      return new ActivityResultSupplyChainBinding((LinearLayout) rootView, appBar, btnSearch,
          contentBg, emptyView, emptyViewTwo, etSearch, ivBack, listLlLl, listRl, llContent,
          myListRl, myRecycler, recycler, supplyAddToo, swipe, tvArea, tvPrice);
    }
    // Reports the full resource name of the ID that failed, for example one ending in id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
