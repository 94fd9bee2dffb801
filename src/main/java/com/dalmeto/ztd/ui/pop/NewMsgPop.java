/*
 * A two-button confirm dialog. The caller gets an instance from newInstance, configures it with
 * chained setters and shows it with showTips. The setters only store values in fields, and
 * initialize copies those fields into the bound views. An empty title, OK text or quit text hides
 * that view instead of leaving it blank. onStart sizes the window, and onClick passes the two
 * buttons' taps to the listener and closes the dialog.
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

public class NewMsgPop extends BasePop implements View.OnClickListener{
    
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
    

    /**
     * These fields are read only in initialize, and TextUtils.isEmpty treats null and "" alike.
     */
    public String message;
    public String title;
    public ConfirmListener listener;
    public String okText;
    public String quitText;

    public NewMsgPop setQuitText(String quitText) {
        this.quitText = quitText;
        return this;
    }

    public NewMsgPop setOkText(String okText) {
        this.okText = okText;
        return this;
    }

    @Override
    public int getContentViewID() {
        return R.layout.pop_new_msg;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        btnOk.setOnClickListener(this);
        btnQuit.setOnClickListener(this);
        // An empty message keeps whatever text the layout gives tvMsg, while an empty title or
        // button label hides that view.
        if(!TextUtils.isEmpty(message)){
            tvMsg.setText(message);
        }
        if(!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }else{
            tvTitle.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(okText)){
            btnOk.setText(okText);
        }else{
            btnOk.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(quitText)){
            btnQuit.setText(quitText);
        }else{
            btnQuit.setVisibility(View.GONE);
        }
        
    }

    public NewMsgPop setListener(ConfirmListener listenter) {
        this.listener = listenter;
        return this;
    }
    
    public NewMsgPop withGravity(int gravity){
        setGravity(gravity);
        return this;
    }
    
    public NewMsgPop withType(int type){
        this.setType(type);
        return this;
    }

    public NewMsgPop setMessage(String message) {
        this.message = message;
        return this;
    }
    
    public NewMsgPop setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public void onClick(View v) {
        // OK calls onConfirm before dismiss, but quit calls dismiss before cancel. With a null
        // listener, either button still closes the dialog.
        switch (v.getId()) {
            case R.id.btn_ok:
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                break;
            case R.id.btn_quit:
                dismiss();
                if(listener != null){
                    listener.cancel();
                }
                break;
        }
    }

    public static NewMsgPop newInstance() {
        return new NewMsgPop();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // The width uses integer math on the screen width: 1080 * 9 / 10 = 972 pixels, and the
            // height wraps the content. requireNonNull throws if the fragment has no context.
            window.setLayout(ScreenUtils.getScreenWidth(Objects.requireNonNull(getContext())) * 9 / 10, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
    
    public void showTips(FragmentActivity actvity){
        // Shows under the fixed tag "tips" in the activity's support fragment manager. Every pop
        // in this package uses the same tag.
        show(actvity.getSupportFragmentManager(), "tips");
    }


    /**
     * onConfirm is called for the OK button and cancel for the quit button.
     */
    public interface ConfirmListener {
        void onConfirm();
        
        void cancel();
    }

}
