/*
 * Confirmation dialog with a title, a message and two buttons whose texts, backgrounds and text
 * colours can be overridden through the constructor. initialize applies only the values that were
 * given and keeps the layout's own for the rest. onStart sizes the window to nine tenths of the
 * screen width. Either button closes the dialog before calling the ConfirmListener.
 */
package com.dalmeto.ztd.ui.pop;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.dalmeto.lib.framework.base.BasePop;
import com.dalmeto.ztd.R;

import app.log.ScreenUtils;

import java.util.Objects;

public class CustomizePop extends BasePop implements View.OnClickListener {
    public final String message;
    public final String quitText;
    public final String okText;
    public final int quitBackgroundRes;
    public final String title;
    @BindView(R.id.btn_quit)
    public TextView btnQuit;
    @BindView(R.id.btn_ok)
    public TextView btnOk;
    public CustomizePop.ConfirmListener listener;
    @BindView(R.id.root)
    public LinearLayout root;
    @BindView(R.id.tv_msg)
    public TextView tvMsg;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    public final int quitTextColor;
    public final int okBackgroundRes;
    public final int okTextColor;

    /**
     * This form is used when the system recreates the dialog. Every text is null and every
     * resource is -1, which initialize treats as nothing to show.
     */
    public CustomizePop() {
        this(null, null, null, null, -1, -1, -1, -1);
    }

    public CustomizePop(String message, String quitText, String okText, String title, int quitBackgroundRes,
                        int quitTextColor, int okBackgroundRes, int okTextColor) {
        this.message = message;
        this.quitText = quitText;
        this.okText = okText;
        this.title = title;
        this.quitBackgroundRes = quitBackgroundRes;
        this.quitTextColor = quitTextColor;
        this.okBackgroundRes = okBackgroundRes;
        this.okTextColor = okTextColor;
    }

    public void setListener(CustomizePop.ConfirmListener listener) {
        this.listener = listener;
    }


    @Override
    public int getContentViewID() {
        return R.layout.pop_new_del;
    }


    @Override
    public void initialize(Bundle params) {
        if (message == null) {
            // Recreated by the system without its message or listener; close instead of asking.
            dismiss();
            return;
        }
        btnOk.setOnClickListener(this);
        btnQuit.setOnClickListener(this);
        // Empty strings are treated like null, so passing "" keeps the layout's text.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            tvMsg.setText(message);
        }
        if (!TextUtils.isEmpty(okText)) {
            btnOk.setText(okText);
        }
        if (!TextUtils.isEmpty(quitText)) {
            btnQuit.setText(quitText);
        }
        // A background and a text colour are applied only as a pair. Giving quitBackgroundRes
        // without quitTextColor leaves both as the layout sets them.
        if (quitBackgroundRes != -1 && quitTextColor != -1) {
            btnQuit.setBackground(ContextCompat.getDrawable(getActivity(), quitBackgroundRes));
            btnQuit.setTextColor(getResources().getColor(quitTextColor));
        }
        if (okBackgroundRes != -1 && okTextColor != -1) {
            btnOk.setBackground(ContextCompat.getDrawable(getActivity(), okBackgroundRes));
            btnOk.setTextColor(getResources().getColor(okTextColor));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_quit) {
            // dismiss runs before the callback, so the dialog closes whatever the listener does,
            // including when none is set.
            dismiss();
            if (listener != null)
                listener.cancel();
        } else if (id == R.id.btn_ok) {
            dismiss();
            if (listener != null)
                listener.onConfirm();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            Context context = Objects.requireNonNull(getContext());
            // Width is 90% of the screen, computed with integer maths: a 1080-pixel screen gives
            // 1080 * 9 / 10 = 972. Height wraps the content.
            window.setLayout(ScreenUtils.getScreenWidth(context) * 9 / 10, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public interface ConfirmListener {
        void onConfirm();

        void cancel();
    }
}
