/*
 * Binds a close button and eight option texts of a picker dialog. bind resolves the option ids in
 * a loop into an array, and the constructor spreads that array by index into eight named fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmeto.ztd.R;

import static app.binding.CustomizeBottomDialogBinding.required;

/**
 * View binding of option_picker_dialog.xml (OptionPickerDialog).
 */
public final class OptionPickerDialogBinding {
  public final LinearLayout root;

  public final ImageView btnClose;

  public final TextView optionOne;

  public final TextView optionTwo;

  public final TextView optionThree;

  public final TextView optionFour;

  public final TextView optionFive;

  public final TextView optionSix;

  public final TextView optionSeven;

  public final TextView optionEight;

  /**
   * options must hold at least eight views, in order from one to eight. A shorter array throws
   * ArrayIndexOutOfBoundsException.
   */
  public OptionPickerDialogBinding(LinearLayout root, ImageView btnClose, TextView[] options) {
    this.root = root;
    this.btnClose = btnClose;
    this.optionOne = options[0];
    this.optionTwo = options[1];
    this.optionThree = options[2];
    this.optionFour = options[3];
    this.optionFive = options[4];
    this.optionSix = options[5];
    this.optionSeven = options[6];
    this.optionEight = options[7];
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static OptionPickerDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.option_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OptionPickerDialogBinding bind(View rootView) {
    // The order of this array decides which field each view ends up in: index 0 becomes optionOne
    // and index 7 becomes optionEight.
    int[] ids = {R.id.option_one, R.id.option_two, R.id.option_three, R.id.option_four,
        R.id.option_five, R.id.option_six, R.id.option_seven, R.id.option_eight};
    TextView[] options = new TextView[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // required throws on the first missing option, so the later options and the close button are
      // never looked up.
      options[i] = required(rootView, ids[i]);
    }
    // The root cast is evaluated before btn_close is looked up. A wrong root type therefore fails
    // before a missing close button would be reported.
    return new OptionPickerDialogBinding((LinearLayout) rootView, required(rootView, R.id.btn_close), options);
  }
}
