/*
 * Inflates or binds a list item whose LinearLayout root holds a message list and a date label, and
 * exposes both through final fields. Both inflate and bind end in bind, which looks up the two
 * views by id and throws naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmeto.lib.framework.widget.BaseRecyclerView;
import com.dalmeto.ztd.R;

public final class ItemMsgMainFBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BaseRecyclerView msgList;

  @NonNull
  public final TextView tvMsgDate;

  public ItemMsgMainFBinding(@NonNull LinearLayout rootView, @NonNull BaseRecyclerView msgList,
      @NonNull TextView tvMsgDate) {
    this.rootView = rootView;
    this.msgList = msgList;
    this.tvMsgDate = tvMsgDate;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgMainFBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view; addView runs only when the caller asks, so the returned binding wraps the item root
    // either way.
    View root = inflater.inflate(R.layout.item_msg_main_f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgMainFBinding bind(@NonNull View rootView) {
    // The block is left with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.msg_list;
      BaseRecyclerView msgList = rootView.findViewById(id);
      // msg_list is checked before tv_msg_date, so when both are absent the error names msg_list.
      if (msgList == null) {
        break missingId;
      }

      id = R.id.tv_msg_date;
      TextView tvMsgDate = rootView.findViewById(id);
      if (tvMsgDate == null) {
        break missingId;
      }

      return new ItemMsgMainFBinding((LinearLayout) rootView, msgList, tvMsgDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
