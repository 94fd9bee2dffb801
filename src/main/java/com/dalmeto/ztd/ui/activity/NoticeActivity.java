/*
 * Shows a dialog-styled notice whose title, message and button labels come from intent extras, and
 * closes only through its buttons, since back presses and outside touches are ignored. The dismiss
 * button either opens the contact screen or clears the stored session through logout, and the OK
 * button just closes. The activity registers with EventBus in onCreate and unregisters in
 * onDestroy.
 */
package com.dalmeto.ztd.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalmeto.lib.framework.base.BaseMsgEvent;
import com.dalmeto.ztd.MainActivity;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.activity.user.activity.ConstactActivity;

import helper.ActivityInit;
import app.ui.MessageHelper;

import app.binding.NoticeBinding;

import app.log.ScreenUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NoticeActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Label of the dismiss button, read from the "btnMsg" extra; onClick also compares it to pick
     * what dismissing does.
     */
    public String btnMsg;
    /**
     * Read from the "isJump" extra, defaulting to true; when false, logout only clears stored
     * values and neither posts the event nor opens MainActivity.
     */
    public boolean isJump;

    /**
     * The empty body swallows the back key, so the notice can only be left through a button.
     */
    @Override
    public void onBackPressed() {

    }



    /**
     * Cancels the app's notifications, then overwrites the token, user info and user id with empty
     * strings. When isJump is set, it posts a BaseMsgEvent with code 5555 to subscribers before
     * starting MainActivity.
     */
    public final void logout(Activity activity){

        MessageHelper.cancelAppNotifications(activity);
        PreContants.setToken(activity,"");
        PreContants.setUserInfo(activity,"");
        PreContants.setUserId(activity,"");
        if (isJump){
            EventBus.getDefault().post(new BaseMsgEvent(null,5555));

            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_dismiss) {
            // TextUtils.equals accepts null, so a missing "btnMsg" extra takes the logout branch;
            // only the exact "添加联系人" label opens ConstactActivity without logging out.
            if (TextUtils.equals(btnMsg, "添加联系人")){
                Intent intent = new Intent(this, ConstactActivity.class);
                startActivity(intent);
            }else {
                logout(this);
            }
            finish();
        } else if (i == R.id.btn_ok) {
            finish();
        }
    }


    @Subscribe
    public void onMessageEvent(BaseMsgEvent eventCenter) {


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInit.prepare(this);
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);
        new WeakReference<>(this);

        NoticeBinding binding = NoticeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());
        TextView tvTitle = binding.tvTitle;
        TextView tvMsg = binding.tvMsg;
        TextView btnDismiss = binding.btnDismiss;
        TextView btnOk = binding.btnOk;

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String msg = intent.getStringExtra("msg");
        btnMsg = intent.getStringExtra("btnMsg");
        String btnOK = intent.getStringExtra("btnOK");
        intent.getBooleanExtra("notice", false);
        isJump = intent.getBooleanExtra("isJump", true);

        tvTitle.setText(title);
        tvMsg.setText(msg);
        btnDismiss.setText(btnMsg);
        // The OK button is hidden when the "btnOK" extra is null or empty, so a launch with only
        // title, msg and btnMsg shows just the dismiss button.
        btnOk.setVisibility(TextUtils.isEmpty(btnOK) ? View.GONE : View.VISIBLE);
        btnOk.setText(btnOK);

        setFinishOnTouchOutside(false);
        btnDismiss.setOnClickListener(this);
        btnOk.setOnClickListener(this);

        // The multiply comes before the divide to keep integer precision: a 1080 px wide screen
        // gives 1080 * 9 / 10 = 972 px, and the height wraps the content.
        getWindow().setLayout(ScreenUtils.getScreenWidth(this) * 9 / 10, ViewGroup.LayoutParams.WRAP_CONTENT);

    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
