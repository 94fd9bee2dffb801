/*
 * Binds the close icon and address list of the address dialog through
 * CustomizeBottomDialogBinding.required, so a missing view throws with its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmeto.ztd.R;

import static app.binding.CustomizeBottomDialogBinding.required;

/**
 * View binding of address_dialog.xml (AddressDialogFragment).
 */
public final class AddressDialogBinding {
  public final LinearLayout root;

  public final ImageView ivClose;

  public final RecyclerView listAddress;

  public AddressDialogBinding(LinearLayout root, ImageView ivClose, RecyclerView listAddress) {
    this.root = root;
    this.ivClose = ivClose;
    this.listAddress = listAddress;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static AddressDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached and added only on request. attachToParent set to true with a
    // null parent therefore throws on addView.
    View root = inflater.inflate(R.layout.address_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AddressDialogBinding bind(View rootView) {
    // Arguments are evaluated left to right: first the root cast, then iv_close, then
    // list_address. The first failure decides which error appears.
    return new AddressDialogBinding((LinearLayout) rootView, required(rootView, R.id.iv_close),
        required(rootView, R.id.list_address));
  }
}
