/*
 * Binds the item_feed_back_msg layout and keeps typed references to its text views. Callers use
 * inflate or pass a root to bind. bind looks up card, my_demand, tv_content, tv_msg_date, tv_type
 * and viewFeedback in order, and throws on the first that is absent. card is required in the
 * layout even though no field holds it afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.dalmeto.ztd.R;

public final class ItemFeedBackMsgBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView myDemand;

  /**
   * Bound from ID tv_content.
   */
  @NonNull
  public final TextView content;

  /**
   * Bound from ID tv_msg_date.
   */
  @NonNull
  public final TextView msgDate;

  /**
   * Bound from ID tv_type.
   */
  @NonNull
  public final TextView type;

  /**
   * Bound from the camel-case ID viewFeedback.
   */
  @NonNull
  public final TextView viewFeedback;

  public ItemFeedBackMsgBinding(@NonNull RelativeLayout rootView, @NonNull CardView card,
      @NonNull TextView myDemand, @NonNull TextView content, @NonNull TextView msgDate,
      @NonNull TextView type, @NonNull TextView viewFeedback) {
    this.rootView = rootView;
    this.myDemand = myDemand;
    this.content = content;
    this.msgDate = msgDate;
    this.type = type;
    this.viewFeedback = viewFeedback;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedBackMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that a non-null parent only supplies layout parameters.
    // addView attaches it when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_feed_back_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedBackMsgBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report its name.
    int id;
    // Each null result breaks to the throw below, so a layout missing both card and tv_type
    // reports card.
    missingId: {
      id = R.id.card;
      // The lookup result is cast to CardView on assignment, so a view with this ID of another
      // type throws ClassCastException.
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.my_demand;
      TextView myDemand = rootView.findViewById(id);
      if (myDemand == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_msg_date;
      TextView msgDate = rootView.findViewById(id);
      if (msgDate == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.viewFeedback;
      TextView viewFeedback = rootView.findViewById(id);
      if (viewFeedback == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemFeedBackMsgBinding((RelativeLayout) rootView, card, myDemand, content, msgDate,
          type, viewFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
