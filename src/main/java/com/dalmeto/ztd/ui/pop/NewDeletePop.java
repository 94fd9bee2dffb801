/*
 * A two-button confirmation dialog. Its message and button texts come through the constructor, and
 * its result goes to DeleteListener. initialize wires both buttons and copies the non-empty texts
 * into the views. onStart widens the window to nine tenths of the screen.
 */
package com.dalmeto.ztd.ui.pop;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmeto.lib.framework.base.BasePop;
import com.dalmeto.ztd.R;

import app.log.ScreenUtils;

import java.util.Objects;

public class NewDeletePop extends BasePop implements View.OnClickListener {


    @BindView(R.id.btn_quit)
    public TextView btnQuit;
    @BindView(R.id.btn_ok)
    public TextView btnOk;
    @BindView(R.id.root)
    public LinearLayout root;
    @BindView(R.id.tv_msg)
    public TextView tvMsg;
    public String message;
    /**
     * Set through setListener after construction; each use checks it for null.
     */
    public DeleteListener listener;

    @Override
    public int getContentViewID() {
        return R.layout.pop_new_del;
    }

    public void setListener(DeleteListener listener) {
        this.listener = listener;
    }

    public String quitText;
    public String okText;

    public NewDeletePop() {
        // The no-argument form leaves message null, which makes initialize dismiss at once.
        this(null, null, null);
    }

    public NewDeletePop(String message, String quitText, String okText) {
        this.message = message;
        this.quitText = quitText;
        this.okText = okText;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        if (message == null) {
            // Recreated by the system without its message or listener; close instead of asking.
            dismiss();
            return;
        }
        btnOk.setOnClickListener(this);
        btnQuit.setOnClickListener(this);
        // An empty but non-null message passes the guard above but is not set, so the layout's own
        // text stays.
        if (!TextUtils.isEmpty(message)) {
            tvMsg.setText(message);
        }
        if (!TextUtils.isEmpty(okText)) {
            btnOk.setText(okText);
        }
        if (!TextUtils.isEmpty(quitText)) {
            btnQuit.setText(quitText);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_ok) {
            // OK notifies before it dismisses, while quit below dismisses first and then calls
            // cancel. Both branches work without a listener.
            if (listener != null) {
                listener.onConfirm();
            }
            dismiss();
        } else if (i == R.id.btn_quit) {
            dismiss();
            if (listener != null) {
                listener.cancel();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The width uses integer math: a 720-pixel screen gives 720 * 9 / 10 = 648 pixels, and the
        // height wraps the content.
        if (dialog != null) {
            Window window = dialog.getWindow();
            Context context = getContext();
            Objects.requireNonNull(context);
            //noinspection ConstantConditions
            window.setLayout(ScreenUtils.getScreenWidth(context) * 9 / 10, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public interface DeleteListener {
        void onConfirm();
        void cancel();
    }
}
