/*
 * Gives typed access to the views of the activity_my_supply_chain layout, whose root is a
 * LinearLayout holding an AppBarLayout, two EmptyView instances, a BaseRecyclerView, a
 * LoadMoreRecyclerView, a BaseSwipeLayout and several text, image and layout views. inflate builds
 * the tree, optionally attaches it to a parent, and passes the root to bind. bind looks up fifteen
 * IDs in a fixed order and stops at the first one that is absent, reporting its resource name in a
 * NullPointerException. Only when every lookup succeeds is the constructor called to fill the
 * final fields.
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
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.LoadMoreRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

public final class MySupplyChainBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout bar;

  @NonNull
  public final RelativeLayout contentBg;

  @NonNull
  public final EmptyView emptyView;

  /**
   * A separate view from emptyView, found under its own ID empty_view1, so the layout must contain
   * both.
   */
  @NonNull
  public final EmptyView emptyView1;

  /**
   * Typed as TextView, so only TextView methods are reachable through this field even if the
   * layout declares a subclass.
   */
  @NonNull
  public final TextView etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout listLlLl;

  @NonNull
  public final LinearLayout myListRl;

  /**
   * Looked up under my_recycler as a BaseRecyclerView, unlike recycler below, which is bound as a
   * LoadMoreRecyclerView.
   */
  @NonNull
  public final BaseRecyclerView myRecycler;

  @NonNull
  public final LoadMoreRecyclerView recycler;

  @NonNull
  public final TextView supplyAdd;

  @NonNull
  public final TextView supplyAddToo;

  @NonNull
  public final BaseSwipeLayout swipe;

  public MySupplyChainBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout bar,
      @NonNull RelativeLayout contentBg, @NonNull EmptyView emptyView,
      @NonNull EmptyView emptyView1, @NonNull TextView etSearch, @NonNull ImageView ivBack,
      @NonNull LinearLayout listLlLl, @NonNull LinearLayout listRl, @NonNull LinearLayout llContent,
      @NonNull LinearLayout myListRl, @NonNull BaseRecyclerView myRecycler,
      @NonNull LoadMoreRecyclerView recycler, @NonNull TextView supplyAdd,
      @NonNull TextView supplyAddToo, @NonNull BaseSwipeLayout swipe) {
    this.rootView = rootView;
    this.bar = bar;
    this.contentBg = contentBg;
    this.emptyView = emptyView;
    this.emptyView1 = emptyView1;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.listLlLl = listLlLl;
    this.myListRl = myListRl;
    this.myRecycler = myRecycler;
    this.recycler = recycler;
    this.supplyAdd = supplyAdd;
    this.supplyAddToo = supplyAddToo;
    this.swipe = swipe;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static MySupplyChainBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a root with no parent; the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySupplyChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent; the
    // addView below does the attaching only on request.
    View root = inflater.inflate(R.layout.activity_my_supply_chain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySupplyChainBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.bar;
      AppBarLayout bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.content_bg;
      RelativeLayout contentBg = rootView.findViewById(id);
      if (contentBg == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.empty_view1;
      EmptyView emptyView1 = rootView.findViewById(id);
      if (emptyView1 == null) {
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

      id = R.id.list_ll_ll;
      LinearLayout listLlLl = rootView.findViewById(id);
      if (listLlLl == null) {
        break missingId;
      }

      // list_rl and ll_content are required like the others: if either is absent, bind throws
      // before the constructor is reached.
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
      BaseRecyclerView myRecycler = rootView.findViewById(id);
      if (myRecycler == null) {
        break missingId;
      }

      id = R.id.recycler;
      LoadMoreRecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.supply_add;
      TextView supplyAdd = rootView.findViewById(id);
      if (supplyAdd == null) {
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

      // Reached only when all fifteen lookups succeeded; the cast requires a LinearLayout root and
      // raises ClassCastException otherwise.
      return new MySupplyChainBinding((LinearLayout) rootView, bar, contentBg, emptyView,
          emptyView1, etSearch, ivBack, listLlLl, listRl, llContent, myListRl, myRecycler, recycler,
          supplyAdd, supplyAddToo, swipe);
    }
    // Example: a layout lacking my_recycler passes the first ten lookups, breaks with id set to
    // R.id.my_recycler, and the message becomes the fixed prefix followed by that ID's
    // package:id/my_recycler resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
