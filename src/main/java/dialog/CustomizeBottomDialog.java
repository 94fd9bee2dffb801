/*
 * Shows a confirm/cancel dialog. Its title, button texts, confirm-button color, extra content view
 * and callback are set through chained setters on a new instance, kept in plain fields, and
 * applied to the inflated binding views in onActivityCreated. The setters therefore have to run
 * before the dialog is shown; values set after onActivityCreated do not reach the views. A click
 * on either button dismisses first and then calls the matching ActionListener method, if a
 * listener was set.
 */
package dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalmeto.ztd.R;

import androidx.core.content.ContextCompat;

import app.binding.CustomizeBottomDialogBinding;

import app.widget.BaseDialogFragment;

import androidx.fragment.app.FragmentManager;

public class CustomizeBottomDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * These four view fields are filled in onCreateView and read later by onActivityCreated and
     * onClick.
     */
    public TextView titleView;
    public FrameLayout contentFrame;
    public TextView sureButton;
    public TextView cancelButton;
    public CustomizeBottomDialogBinding binding;
    /**
     * The fields from here down hold only what the setters store until onActivityCreated copies it
     * onto the views.
     */
    public String title;
    public String sureText;
    public String cancelText;
    public View contentView;
    public ActionListener listener;
    public int sureTextColor;

    public static CustomizeBottomDialog newInstance() {
        return new CustomizeBottomDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {

        binding = CustomizeBottomDialogBinding.inflate(inflater, container, false);

        titleView = binding.tvTitle;
        contentFrame = binding.flContent;
        sureButton = binding.btnSure;
        cancelButton = binding.btnCancel;

        return binding.getRoot();
    }

    public CustomizeBottomDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public CustomizeBottomDialog setContentView(View contentView) {
        this.contentView = contentView;
        return this;
    }

    public CustomizeBottomDialog setListener(ActionListener listener) {
        this.listener = listener;
        return this;
    }

    public CustomizeBottomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CustomizeBottomDialog setSureTextColor(int sureTextColor) {
        this.sureTextColor = sureTextColor;
        return this;
    }

    public CustomizeBottomDialog setSureText(String sureText) {
        this.sureText = sureText;
        return this;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The confirm button is wired on every pass through here; the cancel button is wired only
        // when it stays visible.
        sureButton.setOnClickListener(this);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        // An empty or null cancelText hides the cancel button entirely, which gives a
        // single-button dialog.
        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
            cancelButton.setOnClickListener(this);
        } else {
            cancelButton.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(sureText)) {
            sureButton.setText(sureText);
        }

        // The caller's view is added as a child of the content frame, so it must not already have
        // a parent.
        if (null != contentView) {
            contentFrame.addView(contentView);
        }

        // sureTextColor holds a color resource id, not a color value, because it goes through
        // ContextCompat.getColor; 0 is the int default and keeps the layout's own color.
        if (0 != sureTextColor) {
            sureButton.setTextColor(ContextCompat.getColor(getActivity(), sureTextColor));
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Both branches dismiss before calling the listener; with no listener set, a click only
        // closes the dialog.
        if (viewId == R.id.btn_sure) {
            dismiss();
            if (null != listener) {
                listener.onConfirm();
            }
        } else if (viewId == R.id.btn_cancel) {
            dismiss();
            if (null != listener) {
                listener.cancel();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full screen width and a height that
        // fits the content; the null background lets the layout draw its own.
        getDialog().getWindow().setLayout(-1, -2);
        getDialog().getWindow().setBackgroundDrawable(null);
    }

    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, "CustomizeBottomDialog");
    }

    public interface ActionListener {
        void onConfirm();
        void cancel();
    }
}
