/*
 * Binds a single-view layout whose root is itself the radio button, so root and button refer to
 * the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.dalmeto.ztd.R;

public final class PolicyRadioBinding {
  public final RadioButton root;

  public final RadioButton button;

  public PolicyRadioBinding(RadioButton root, RadioButton button) {
    this.root = root;
    this.button = button;
  }

  public RadioButton getRoot() {
    return root;
  }

  public static PolicyRadioBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_policy_rb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PolicyRadioBinding bind(View rootView) {
    // Checked explicitly because bind makes no findViewById call that would fail on a null view;
    // the message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another view class throws ClassCastException here.
    RadioButton button = (RadioButton) rootView;

    return new PolicyRadioBinding((RadioButton) rootView, button);
  }
}
