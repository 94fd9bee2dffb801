/*
 * Offers eight fixed options and a close button. A choice goes to an OptionSelectListener as the
 * option's displayed text plus its 1-based index, and then the dialog dismisses. The listener must
 * be set with setListener before onActivityCreated; otherwise that method dismisses at once and
 * wires no buttons. The cancelable flag, fixed at construction, only selects the window height in
 * onStart: content height when true, or most of the screen when false.
 */
package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.text.DensityUtils;

import com.dalmeto.ztd.net.PreContants;

import app.log.ScreenUtils;

import app.binding.OptionPickerDialogBinding;

import app.widget.BaseDialogFragment;

public class OptionPickerDialog extends BaseDialogFragment {

    /**
     * Only the constructors set this. The no-arg constructor makes it true, and that is the
     * constructor the framework uses when it recreates a fragment.
     */
    public final boolean cancelable;

    public OptionPickerDialog() {
        this(true);
    }

    public OptionPickerDialog(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public OptionPickerDialogBinding binding;
    public OptionPickerDialog.OptionSelectListener listener;


    public interface OptionSelectListener {
        /**
         * selectValue is the text currently shown on the tapped option; optionValue is its fixed
         * position from 1 to 8.
         */
        void onOptionSelected(String selectValue, int optionValue);
    }

    public static OptionPickerDialog newInstance(boolean cancelable) {
        return new OptionPickerDialog(cancelable);
    }


    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Each option handler reports its view's current text with a fixed index and then dismisses;
     * for example, tapping optionThree yields (its text, 3).
     */
    private void onOptionOneClick(View view) {
        listener.onOptionSelected(binding.optionOne.getText().toString(), 1);
        dismiss();
    }

    private void onOptionTwoClick(View view) {
        listener.onOptionSelected(binding.optionTwo.getText().toString(), 2);
        dismiss();
    }

    private void onOptionThreeClick(View view) {
        listener.onOptionSelected(binding.optionThree.getText().toString(), 3);
        dismiss();
    }

    private void onOptionFourClick(View view) {
        listener.onOptionSelected(binding.optionFour.getText().toString(), 4);
        dismiss();
    }

    private void onOptionFiveClick(View view) {
        listener.onOptionSelected(binding.optionFive.getText().toString(), 5);
        dismiss();
    }

    private void onOptionSixClick(View view) {
        listener.onOptionSelected(binding.optionSix.getText().toString(), 6);
        dismiss();
    }

    private void onOptionSevenClick(View view) {
        listener.onOptionSelected(binding.optionSeven.getText().toString(), 7);
        dismiss();
    }

    private void onOptionEightClick(View view) {
        listener.onOptionSelected(binding.optionEight.getText().toString(), 8);
        dismiss();
    }

    /**
     * Must be called before the fragment reaches onActivityCreated, which checks for a listener
     * and wires the clicks.
     */
    public void setListener(OptionPickerDialog.OptionSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        binding = OptionPickerDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (listener == null) {
            // Recreated by the system without its listener; close instead of offering options that
            // report to no one.
            dismiss();
            return;
        }

        // Marks the first option as selected at start, which changes only its selected drawable
        // state and reports nothing to the listener.
        binding.optionOne.setSelected(true);

        binding.btnClose.setOnClickListener(OptionPickerDialog.this::onCloseClick);
        binding.optionOne.setOnClickListener(OptionPickerDialog.this::onOptionOneClick);
        binding.optionTwo.setOnClickListener(OptionPickerDialog.this::onOptionTwoClick);
        binding.optionThree.setOnClickListener(OptionPickerDialog.this::onOptionThreeClick);
        binding.optionFour.setOnClickListener(OptionPickerDialog.this::onOptionFourClick);
        binding.optionFive.setOnClickListener(OptionPickerDialog.this::onOptionFiveClick);
        binding.optionSix.setOnClickListener(OptionPickerDialog.this::onOptionSixClick);
        binding.optionSeven.setOnClickListener(OptionPickerDialog.this::onOptionSevenClick);
        binding.optionEight.setOnClickListener(OptionPickerDialog.this::onOptionEightClick);
    }

    @Override
    public void onStart() {
        super.onStart();

        int heightPixels = DensityUtils.getScreenHeight(getActivity());
        int statusBarHeight = ScreenUtils.getStatusBarHeight(getActivity());
        int navBarHeight = ScreenUtils.getNavigationBarHeight(getActivity());
        int h;

        // For a dialog that is not cancelable: a screen height of 2000, a status bar of 60, a
        // navigation bar of 120 and a PreContants.HEIGHT of 100 give a window 1720 pixels tall. A
        // cancelable dialog uses -2, which is WRAP_CONTENT.
        if (cancelable) {
            h = -2;
        } else {
            h = heightPixels - statusBarHeight - PreContants.HEIGHT - navBarHeight;
        }

        // A width of -1 is MATCH_PARENT; removing the window background lets the layout draw its
        // own.
        getDialog().getWindow().setLayout(-1, h);
        getDialog().getWindow().setBackgroundDrawable(null);
    }
}
