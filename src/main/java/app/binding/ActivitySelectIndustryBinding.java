/*
 * Holds typed references to the views of the activity_select_industry layout: a RelativeLayout
 * root with an empty-state view, a search field, a labels view and the selectOk image. Both
 * inflate overloads create the layout and pass its root to bind, which can also be called on a
 * view inflated elsewhere. bind finds the four children by id and builds a holder whose fields
 * never change afterwards; if a child is absent it throws instead of returning a partly filled
 * holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.donkingliang.labels.LabelsView;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.EmptyView;

public final class ActivitySelectIndustryBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LabelsView labels;

  @NonNull
  public final ImageView selectOk;

  public ActivitySelectIndustryBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyView emptyView, @NonNull EditText etSearch, @NonNull LabelsView labels,
      @NonNull ImageView selectOk) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.labels = labels;
    this.selectOk = selectOk;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectIndustryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be taken from it; attach is false so the call
    // returns the inflated root itself, not parent, and attaching is done on the next lines.
    View root = inflater.inflate(R.layout.activity_select_industry, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectIndustryBinding bind(@NonNull View rootView) {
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
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.labs;
      LabelsView labels = rootView.findViewById(id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.select_ok;
      ImageView selectOk = rootView.findViewById(id);
      if (selectOk == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout.
      return new ActivitySelectIndustryBinding((RelativeLayout) rootView, emptyView, etSearch,
          labels, selectOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
