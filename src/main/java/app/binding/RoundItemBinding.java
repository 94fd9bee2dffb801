/*
 * Binds the item_round layout, a LinearLayout root with one text view, tv_round. inflate creates
 * the tree, and bind looks up that single ID and throws a NullPointerException naming it if it is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmeto.ztd.R;

public final class RoundItemBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvRound;

  public RoundItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRound) {
    this.rootView = rootView;
    this.tvRound = tvRound;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static RoundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params while attach stays false; addView attaches it only
    // on request.
    View root = inflater.inflate(R.layout.item_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_round;
      TextView tvRound = rootView.findViewById(id);
      if (tvRound == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and raises ClassCastException otherwise.
      return new RoundItemBinding((LinearLayout) rootView, tvRound);
    }
    // Since tv_round is the only lookup, id can only be R.id.tv_round here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
