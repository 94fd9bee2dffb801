/*
 * Shows a given text in a dialog with a close button. The text is supplied through the
 * constructor, and a null text, as after recreation by the system, makes onActivityCreated dismiss
 * the dialog. onStart makes the window span the full width, wrap its content in height and drop
 * the window background.
 */
package ui.finance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import app.binding.ReasonDialogBinding;

import app.widget.BaseDialogFragment;

public class TextDialogFragment extends BaseDialogFragment {
    public ReasonDialogBinding binding;
    public final String text;

    public TextDialogFragment() {
        this(null);
    }

    public TextDialogFragment(String text) {
        this.text = text;
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    public static TextDialogFragment newInstance(String text) {
        return new TextDialogFragment(text);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        binding = ReasonDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (text == null) {
            // Recreated by the system without its text; close instead of showing an empty reason.
            dismiss();
            return;
        }
        binding.reasonClose.setOnClickListener(this::onCloseClick);
        binding.reasonMsg.setText(text);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the window keeps full width and wrapped height after each return
        // to the foreground.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Removing the window background leaves only the layout's own drawing visible.
        getDialog().getWindow().setBackgroundDrawable(null);
    }
}
