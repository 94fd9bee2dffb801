/*
 * Holds typed references to three views of the park list layout. inflate inflates without a parent
 * and hands the root to bind. bind looks the views up in a fixed order and either builds the
 * binding or throws with the name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalmeto.lib.framework.widget.BaseRecyclerView;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.widget.EmptyView;

/**
 * Typed view references for activity_park_list: the hint line, the park list and its empty view.
 */
public final class ActivityParkListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final EmptyView emptyView;

  public ActivityParkListBinding(@NonNull LinearLayout rootView, @NonNull TextView hintView,
      @NonNull BaseRecyclerView recyclerView, @NonNull EmptyView emptyView) {
    this.rootView = rootView;
    this.hintView = hintView;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to resolve against, and the
    // view comes back detached.
    return bind(inflater.inflate(R.layout.activity_park_list, null, false));
  }

  @NonNull
  public static ActivityParkListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break the error can name the missing view.
    int id;
    // The labeled block exits on the first null lookup. A full pass returns from inside the block,
    // so the code after it runs only on failure.
    missingId: {
      id = R.id.tv_hint;
      TextView hintView = rootView.findViewById(id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.recycler;
      BaseRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException.
      return new ActivityParkListBinding((LinearLayout) rootView, hintView, recyclerView,
          emptyView);
    }
    // getResourceName turns the numeric id into a readable resource name for the message, for
    // example one ending in tv_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
