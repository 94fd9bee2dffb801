/*
 * A one-button notice dialog, much like NewNoticePop. It has chained setters, showTips, and a
 * window set to nine tenths of the screen width in onStart. initialize copies the message, title
 * and button text without checks, so an empty title leaves a visible but blank title view. The
 * button background can optionally be swapped. A tap only calls the listener's onDismiss with this
 * pop and does not close the dialog, so the listener must call dismiss.
 */
package com.dalmeto.ztd.ui.pop;

import android.app.Dialog;
import android.os.Bundle;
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

public class NoticePop extends BasePop {
    
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_msg)
    public TextView tvMsg;
    @BindView(R.id.btn_dismiss)
    public TextView btnDismiss;
    @BindView(R.id.root)
    public LinearLayout root;

    public String message;
    public String title;
    public String buttonText;
    public DismissListener listener;
    /**
     * 0 keeps the layout's own button background. Any other value is used as a drawable resource
     * id in initialize.
     */
    public int backgroundRes = 0;

    @Override
    public int getContentViewID() {
        return R.layout.pop_notice;
    }


    @Override
    public void initialize(Bundle savedInstanceState) {
        // Null strings show as empty text, and no view is hidden for empty input.
        tvMsg.setText(message);
        tvTitle.setText(title);
        btnDismiss.setText(buttonText);
        if(backgroundRes!=0){
            btnDismiss.setBackgroundResource(backgroundRes);
        }
        btnDismiss.setOnClickListener(this::onDismissClick);
    }

    public NoticePop setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
        return this;
    }

    public NoticePop setListener(DismissListener lister) {
        this.listener = lister;
        return this;
    }
    public NoticePop setButtonText(String buttonText) {
        this.buttonText = buttonText;
        return this;
    }
    
    public NoticePop withGravity(int gravity){
        setGravity(gravity);
        return this;
    }
    public NoticePop withType(int type){
        this.setType(type);
        return this;
    }

    public NoticePop setMessage(String message) {
        this.message = message;
        return this;
    }
    
    public NoticePop setTitle(String title) {
        this.title = title;
        return this;
    }
    
    public static NoticePop newInstance(){
        return new NoticePop();
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // On a 1440-pixel-wide screen the width becomes 1440 * 9 / 10 = 1296 pixels, and the
            // height wraps the content.
            window.setLayout(ScreenUtils.getScreenWidth(Objects.requireNonNull(getContext())) * 9 / 10, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
    
    /**
     * With no listener set, a tap neither notifies anyone nor closes the dialog.
     */
    private void onDismissClick(View view){
        if (listener != null) {
            listener.onDismiss(this);
        }
    }
    
    public void showTips(FragmentActivity activity){
        show(activity.getSupportFragmentManager(), "tips");
    }
    
    /**
     * The pop is passed in so the handler can dismiss it.
     */
    public interface DismissListener{
         void onDismiss(NoticePop pop);
    }
}
