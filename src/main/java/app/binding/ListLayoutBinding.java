/*
 * Holds typed references to the views of the list_layout layout: a LinearLayout root with a swipe
 * layout, a load-more recycler, an empty-state view, a nested scroll view and a second
 * LinearLayout. bind requires six children, btn_release among them, checks them in alphabetical
 * order of their ids and throws with the first one absent. The same holder comes from either
 * inflate overload or from bind on an existing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.dalmeto.lib.framework.widget.BaseSwipeLayout;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.EmptyView;
import com.dalmeto.ztd.widget.LoadMoreRecyclerView;

public final class ListLayoutBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LoadMoreRecyclerView dataList;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final NestedScrollView listCompany;

  @NonNull
  public final LinearLayout llCompanys;

  @NonNull
  public final BaseSwipeLayout swipe;

  public ListLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRelease,
      @NonNull LoadMoreRecyclerView dataList, @NonNull EmptyView emptyView,
      @NonNull NestedScrollView listCompany, @NonNull LinearLayout llCompanys,
      @NonNull BaseSwipeLayout swipe) {
    this.rootView = rootView;
    this.dataList = dataList;
    this.emptyView = emptyView;
    this.listCompany = listCompany;
    this.llCompanys = llCompanys;
    this.swipe = swipe;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be taken from it; attach is false so the call
    // returns the inflated root itself, not parent, and attaching is done on the next lines.
    View root = inflater.inflate(R.layout.list_layout, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break leaves this block with id still holding the id that failed, which the lines after it
    // turn into the message; only reaching the return skips them.
    missingId: {
      id = R.id.btn_release;
      TextView btnRelease = rootView.findViewById(id);
      if (btnRelease == null) {
        break missingId;
      }

      id = R.id.data_list;
      LoadMoreRecyclerView dataList = rootView.findViewById(id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.list_company;
      NestedScrollView listCompany = rootView.findViewById(id);
      if (listCompany == null) {
        break missingId;
      }

      id = R.id.ll_companys;
      LinearLayout llCompanys = rootView.findViewById(id);
      if (llCompanys == null) {
        break missingId;
      }

      id = R.id.swipe;
      BaseSwipeLayout swipe = rootView.findViewById(id);
      if (swipe == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ListLayoutBinding((LinearLayout) rootView, btnRelease, dataList, emptyView,
          listCompany, llCompanys, swipe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
