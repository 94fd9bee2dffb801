/*
 * A confirm dialog with a title, a message, OK and quit buttons and a close icon, set up through
 * chainable setters and shown with showInActivity. The setters only store strings and the
 * listener. initialize copies the non-empty strings into the bound views once, so every setter
 * must run before the dialog is shown. Clicks go through onClick to the CloseListener, and onStart
 * sizes the window to nine tenths of the screen width.
 */
package com.dalmeto.ztd.ui.pop;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.dalmeto.lib.framework.base.BasePop;
import com.dalmeto.ztd.R;

import app.log.ScreenUtils;

import java.util.Objects;

public class HasCloseBtnPop extends BasePop implements View.OnClickListener {

    public HasCloseBtnPop setOkText(String okText) {
        this.okText = okText;
        return this;
    }

    public String okText;

    public HasCloseBtnPop setQuitText(String quitText) {
        this.quitText = quitText;
        return this;
    }

    public String quitText;
    @BindView(R.id.btn_quit)
    public TextView btnQuit;
    @BindView(R.id.btn_ok)
    public TextView btnOk;
    @BindView(R.id.root)
    public LinearLayout root;
    @BindView(R.id.tv_msg)
    public TextView tvMsg;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    /**
     * 显示消息
     */
    public String message;
    //设置标题
    public String title;

    /**
     * Optional, and every callback site checks it for null. Without it, OK and quit still dismiss
     * and the close icon does nothing.
     */
    public CloseListener listener;

    public static HasCloseBtnPop newInstance() {
        return new HasCloseBtnPop();
    }

    @Override
    public int getContentViewID() {
        return R.layout.pop_has_close;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        btnOk.setOnClickListener(this);
        btnQuit.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        // Null or empty strings are skipped, so the text defined in the layout stays.
        if (!TextUtils.isEmpty(message)) {
            tvMsg.setText(message);
        }
        if (!TextUtils.isEmpty(okText)) {
            btnOk.setText(okText);
        }
        if (!TextUtils.isEmpty(quitText)) {
            btnQuit.setText(quitText);
        }
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    public HasCloseBtnPop setListener(CloseListener listener) {
        this.listener = listener;
        return this;
    }

    public HasCloseBtnPop withGravity(int gravity) {
        super.setGravity(gravity);
        return this;
    }

    public HasCloseBtnPop withType(int type) {
        super.setType(type);
        return this;
    }

    public HasCloseBtnPop setMessage(String message) {
        this.message = message;
        return this;
    }

    public HasCloseBtnPop setTitle(String title) {
        this.title = title;
        return this;
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_ok) {
            if (listener != null) {
                listener.onConfirmClick(this);
            }
            dismiss();
        } else if (i == R.id.btn_quit) {
            dismiss();
            if (listener != null) {
                listener.onQuitClick(this);
            }
        } else if (i == R.id.iv_close) {
            if (listener != null) {
                listener.onCloseClick(this);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The width multiplies before it divides: a 1080-pixel-wide screen gives 1080 * 9 / 10 =
        // 972 pixels, and the height wraps the content. Nothing is resized when no dialog exists.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            Context context = getContext();
            Objects.requireNonNull(context);
            //noinspection ConstantConditions
            window.setLayout(ScreenUtils.getScreenWidth(context) * 9 / 10, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public interface CloseListener {
        void onCloseClick(HasCloseBtnPop pop);

        void onQuitClick(HasCloseBtnPop pop);

        void onConfirmClick(HasCloseBtnPop pop);
    }

    public void showInActivity(FragmentActivity context) {
        // Uses the fixed tag tips, so every instance shown this way shares that fragment tag.
        show(context.getSupportFragmentManager(), "tips");
    }
}
