/*
 * Builds a progress dialog in code. The Builder collects an optional message, and create lays out
 * a centred vertical column with a spinner and the text, in a dialog styled by MyDialog that a
 * touch outside does not close.
 */
package com.dalmeto.lib.framework.loading;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalmeto.lib.framework.R;

/**
 * Progress dialog: a spinner with an optional message below it.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    public static class Builder {
        private final Context context;
        private String message;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(context);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            layout.addView(new ProgressBar(context));
            TextView text = new TextView(context);
            text.setText(message);
            // A null or empty message hides the text, so only the spinner shows. For example,
            // setMessage("") or no call at all gives a bare spinner.
            text.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
            layout.addView(text);
            dialog.setContentView(layout);
            // Only touches outside are blocked; the back key can still cancel the dialog, because
            // setCancelable is left unchanged.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
