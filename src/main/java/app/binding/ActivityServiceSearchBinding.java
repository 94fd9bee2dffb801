/*
 * Holds typed references to the views of the activity_service_search layout: a LinearLayout root
 * with the imgBack image, a clearable search field, the btnSearch text, a history labels view with
 * the tvClean text, the ivMore check box, a list frame and a nested search-content block. bind
 * checks eleven ids in alphabetical order of their names, so when several are missing only the
 * first in that order is reported. The search_content view is bound again through
 * SearchContentBinding.bind, so that block's own required children are verified inside this call
 * and exposed as a nested binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.donkingliang.labels.LabelsView;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.ClearEditText;

public final class ActivityServiceSearchBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final FrameLayout flList;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final CheckBox ivMore;

  @NonNull
  public final LabelsView listHistorySearch;

  /**
   * A nested binding, not a view; its root LinearLayout is its rootLayout field.
   */
  @NonNull
  public final SearchContentBinding searchContent;

  @NonNull
  public final TextView tvClean;

  public ActivityServiceSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSearch, @NonNull ClearEditText etSearch, @NonNull FrameLayout flList,
      @NonNull ImageView imgBack, @NonNull CheckBox ivMore, @NonNull View line,
      @NonNull LabelsView listHistorySearch, @NonNull RelativeLayout noteLlSearch,
      @NonNull SearchContentBinding searchContent, @NonNull TextView tvClean,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.flList = flList;
    this.imgBack = imgBack;
    this.ivMore = ivMore;
    this.listHistorySearch = listHistorySearch;
    this.searchContent = searchContent;
    this.tvClean = tvClean;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be taken from it; attach is false so the call
    // returns the inflated root itself, not parent, and attaching is done on the next lines.
    View root = inflater.inflate(R.layout.activity_service_search, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break leaves this block with id still holding the id that failed, which the lines after it
    // turn into the message; only reaching the return skips them.
    missingId: {
      id = R.id.btn_search;
      TextView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      ClearEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_list;
      FrameLayout flList = rootView.findViewById(id);
      if (flList == null) {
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

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.list_history_search;
      LabelsView listHistorySearch = rootView.findViewById(id);
      if (listHistorySearch == null) {
        break missingId;
      }

      id = R.id.note_ll_search;
      RelativeLayout noteLlSearch = rootView.findViewById(id);
      if (noteLlSearch == null) {
        break missingId;
      }

      id = R.id.search_content;
      // Only presence is checked here; the nested bind below can still throw, with the id of one
      // of its own children, or ClassCastException if this view is not a LinearLayout, before
      // tv_clean and tv_title are looked up.
      View searchContent = rootView.findViewById(id);
      if (searchContent == null) {
        break missingId;
      }
      SearchContentBinding binding_searchContent = SearchContentBinding.bind(searchContent);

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

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityServiceSearchBinding((LinearLayout) rootView, btnSearch, etSearch, flList,
          imgBack, ivMore, line, listHistorySearch, noteLlSearch, binding_searchContent, tvClean,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
