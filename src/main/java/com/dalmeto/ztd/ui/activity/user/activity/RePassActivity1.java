/*
 * First step of setting a password: it sends an SMS code to the logged-in account's phone and
 * checks the code the user types. TimerService broadcasts elapsed seconds under the action
 * com.dalmeto.ztd.timer, and TimerReceiver turns them into a countdown on the code label, then
 * tears down itself and the service at 60. The label text is shared state, since only the idle
 * 'get code' text lets a new request through. A six-character code enables the next button, and
 * its check request opens RePassActivity2 on status 2000.
 */
package com.dalmeto.ztd.ui.activity.user.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.text.ToastUtils;
import app.text.ValidationUtils;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarBindingActivity;
import com.dalmeto.ztd.bean.InfoBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.service.TimerService;
import com.yang.library.netutils.BaseResponse;

import app.ui.MessageHelper;

import app.binding.ActivityRePass1Binding;

public class RePassActivity1 extends ToolbarBindingActivity {


    public ActivityRePass1Binding binding;
    public String phoneNum;
    /**
     * Non-null only while registered; it is set to null right after each unregister, and the null
     * checks elsewhere rely on that.
     */
    public TimerReceiver timerReceiver;
    public io.reactivex.disposables.Disposable disposable;

    //倒计时
    public class TimerReceiver extends BroadcastReceiver {
        @SuppressLint("SetTextI18n")
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.dalmeto.ztd.timer".equals(action)) {
                int time = intent.getIntExtra("time", 0);
                // Example: time 15 shows '45s' before a resend is allowed. At 60 or more the label
                // returns to its idle text, and that is what lets onGetCodeClick send again.
                if (time < 60) {
                    binding.vCodeText.setText((60 - time) + "s后可以重新获取短信验证码");
                    binding.vCodeText.setTextColor(
                            ContextCompat.getColor(currentActivity, R.color.font_888));
                } else {
                    binding.vCodeText.setText("获取验证码");
                    binding.vCodeText.setTextColor(ContextCompat.getColor(currentActivity, R.color.font_blue));
                    stopService(new Intent(currentActivity, TimerService.class));
                    // The receiver unregisters itself, so the field is nulled to keep onDestroy
                    // from unregistering it a second time, which Android rejects with an
                    // exception.
                    unregisterReceiver(timerReceiver);
                    timerReceiver = null;
                }
            }
        }
    }

    @Override
    public int getColor() {
        return R.color.bg_blue;
    }

    @Override
    public boolean isSetSystemBar() {
        return true;
    }

    @Override
    public View createContentView() {
        binding = ActivityRePass1Binding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void onFailure(String msg) {

    }

    public final void sendVerificationCode() {
        NetUtils.Load()
                .setUrl("ztd/verificationCode")
                .setNetData("phoneNum", phoneNum)
                .setCallBack(this::onSendCodeResult)
                .postJson(currentActivity);
    }

    private void onSendCodeResult(BaseResponse response) {
        if (response.getStatusCode() == 2000) {
            // Registers only when no receiver is active, so a resend does not register a second
            // one.
            if (timerReceiver == null) {
                timerReceiver = new TimerReceiver();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("com.dalmeto.ztd.timer");
                registerReceiver(timerReceiver, intentFilter);
            }

            startService(new Intent(currentActivity, TimerService.class));
        } else {
            ToastUtils.showCenterToast(currentActivity, response.getStatusMsg());
            binding.vCodeText.setText("获取验证码");
            binding.vCodeText.setTextColor(ContextCompat.getColor(currentActivity, R.color.font_blue));
            stopService(new Intent(currentActivity, TimerService.class));
            if (timerReceiver != null) {
                unregisterReceiver(timerReceiver);
            }
            timerReceiver = null;
        }
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        titleBar.setLeftIcon(R.drawable.svg_back);
        titleBar.setTitle("密码设置");
        titleBar.setTitleColor(R.color.white);
        // Registered before the service is started at the end of this method, so the service's
        // broadcasts have a receiver.
        timerReceiver = new TimerReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dalmeto.ztd.timer");
        registerReceiver(timerReceiver, intentFilter);

        InfoBean.DataBean userInfo = PreContants.getUserInfo(currentActivity);
        if (userInfo != null) {
            PreContants.getAccountType(currentActivity);
            phoneNum = userInfo.getPhoneNum();
        }

        // phoneNum is set only when user info is cached, and sendVerificationCode and
        // onCheckCodeClick both reuse it.
        binding.phoneText.setText(ValidationUtils.formatPhone(phoneNum));

        //开启定时发送短信
        if (!MessageHelper.isServiceRunning(TimerService.class.getName(), currentActivity)) {
            sendVerificationCode();
        }

        binding.verificationCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Next is enabled only at exactly six characters; five or seven disable it again.
                if (s.length() == 6) {
                    binding.nextImage.setImageResource(R.drawable.ic_password_next_blue);
                    binding.nextImage.setEnabled(true);
                } else {
                    binding.nextImage.setImageResource(R.drawable.ic_password_next);
                    binding.nextImage.setEnabled(false);
                }
            }
        });
        binding.nextImage.setOnClickListener(this::onCheckCodeClick);
        binding.vCodeText.setOnClickListener(this::onGetCodeClick);

        // The service is started here whether or not a code was requested above.
        startService(new Intent(currentActivity, TimerService.class));
    }

    private void onGetCodeClick(View view) {
        if (!"获取验证码".equals(binding.vCodeText.getText().toString().trim()))
            return;
        sendVerificationCode();
    }

    private void onCheckCodeClick(View view) {
        NetUtils.Load().setUrl("ztd/checkCode")
                .setNetData("phoneNum", phoneNum)
                .setNetData("verificationCode", binding.verificationCodeEdit.getText().toString().trim())
                .setCallBack(this::onCheckCodeResult)
                .postJson(currentActivity);
    }

    private void onCheckCodeResult(BaseResponse response) {
        if (response.getStatusCode() == 2000) {
            startIntent(RePassActivity2.class);
        } else {
            ToastUtils.showCenterToast(currentActivity, response.getStatusMsg());
        }
    }

    @Override
    public void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        // Unregisters only if the countdown has not already done so.
        if (timerReceiver != null) {
            unregisterReceiver(timerReceiver);
            timerReceiver = null;
        }
        super.onDestroy();
    }
}
