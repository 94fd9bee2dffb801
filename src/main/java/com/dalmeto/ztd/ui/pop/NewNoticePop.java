/*
 * A one-button notice dialog. The caller configures it with chained setters and shows it with
 * showTips. initialize writes the message, title and button text into the views, and hides the
 * title when it is empty. The button does not dismiss the dialog itself: it only hands this
 * instance to the listener's onConfirm, which must call dismiss to close it. onStart sets the
 * window to nine tenths of the screen width.
 */
package com.dalmeto.ztd.ui.pop;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.dalmeto.lib.framework.base.BasePop;
import com.dalmeto.ztd.R;

import app.log.ScreenUtils;

import java.util.Objects;

public class NewNoticePop extends BasePop {
    
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_msg)
    public TextView tvMsg;
    @BindView(R.id.btn_ok)
    public TextView btnOk;
    @BindView(R.id.root)
    public LinearLayout root;

    public String message;
    public String title;
    public String buttonText;
    public NoticeListener listener;

    @Override
    public int getContentViewID() {
        return R.layout.pop_new_notice;
    }


    @Override
    public void initialize(Bundle savedInstanceState) {
        tvMsg.setText(message);
        tvTitle.setText(title);
        // The title is hidden for null or empty text and made visible otherwise.
        if(TextUtils.isEmpty(title)){
            tvTitle.setVisibility(View.GONE);
        }else {
            tvTitle.setVisibility(View.VISIBLE);
        }
        // A null buttonText leaves the button visible with no label.
        btnOk.setText(buttonText);
        btnOk.setOnClickListener(this::onButtonClick);
    }

    public NewNoticePop setListener(NoticeListener lister) {
        this.listener = lister;
        return this;
    }
    
    public NewNoticePop setButtonText(String buttonText) {
        this.buttonText = buttonText;
        return this;
    }
    
    public NewNoticePop withGravity(int gravity){
        setGravity(gravity);
        return this;
    }
    public NewNoticePop withType(int type){
        this.setType(type);
        return this;
    }

    public NewNoticePop setMessage(String message) {
        this.message = message;
        return this;
    }
    
    public NewNoticePop setTitle(String title) {
        this.title = title;
        return this;
    }
    
    public static NewNoticePop newInstance() {
        return new NewNoticePop();
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // For a 720-pixel-wide screen this gives 720 * 9 / 10 = 648 pixels, and the height
            // wraps the content.
            window.setLayout(ScreenUtils.getScreenWidth(Objects.requireNonNull(getContext())) * 9 / 10, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
    
    /**
     * With no listener set, a tap does nothing and the dialog stays open.
     */
    private void onButtonClick(View view){
        if (listener != null) {
            listener.onConfirm(this);
        }
    }
    
    public void showTips(FragmentActivity activity){
        show(activity.getSupportFragmentManager(), "tips");
    }
    
    /**
     * The pop is passed in so the handler can dismiss it or read it.
     */
    public interface NoticeListener{
        void onConfirm(NewNoticePop pop);
    }
}
