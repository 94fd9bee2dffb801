/*
 * Lets a user reset a password using a phone number and an SMS code. The code button asks the
 * server for a code and, on success, starts a countdown of 60 on that same button. The confirm
 * button runs resetPassword, which checks the fields in order and posts the new password together
 * with the code. A 2000 status closes the screen; any other status shows the server's message.
 */
package com.dalmeto.ztd.ui.activity.registerAndLogin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.text.ToastUtils;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.yang.library.netutils.BaseResponse;

import app.ui.SmsCodeCountdown;

public class ForgetPwdActivity extends ToolbarActivity {
    @BindView(R.id.et_account)
    public EditText etAccount;
    @BindView(R.id.et_new_pwd)
    public EditText etNewPwd;
    @BindView(R.id.et_pwd_confirm)
    public EditText etPwdConfirm;
    @BindView(R.id.et_pwd)
    public EditText etPwd;
    @BindView(R.id.getVCode)
    public TextView getVCode;
    @BindView(R.id.btn_sure)
    public TextView btnSure;

    @Override
    public int contentViewID() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        titleBar.setTitle("密码设置");
        titleBar.setTitleColor(R.color.white);
        titleBar.setLeftIcon(R.drawable.svg_back);
    }

    @Override
    public boolean isSetSystemBar() {
        return true;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @OnClick({R.id.getVCode, R.id.btn_sure})
    public void onClick(View view) {
        // Both buttons share this handler and are told apart by view id.
        switch (view.getId()) {
            //发送验证码
            case R.id.getVCode:
                String phoneNum = etAccount.getText().toString();
                if (TextUtils.isEmpty(phoneNum)) {
                    ToastUtils.showCenterToast(mActivity, "账号不能为空");
                    return;
                }
                // The request is sent only while the button shows its initial label; with any
                // other text, the tap does nothing after the account check.
                if ("获取验证码".equals(getVCode.getText().toString())) {
                    //获取验证码
                    NetUtils.Load().setUrl("ztd/verificationCode")
                            .setNetData("phoneNum", phoneNum)
                            .setCallBack(this::onVerifyCodeResponse)
                            .postJson(mActivity);
                }
                break;
            case R.id.btn_sure:
                resetPassword();
                break;
        }
    }

    @Override
    public int getColor() {
        return R.color.bg_blue;
    }

    /**
     * Checks run in this order: account, both password fields, whether they match, and last the
     * code. The code is taken from etPwd and sent as verificationCode.
     */
    public final void resetPassword() {
        String account = etAccount.getText().toString();
        String newPassword = etNewPwd.getText().toString();
        String ensurePwd = etPwdConfirm.getText().toString();
        String pwd = etPwd.getText().toString();
        // userType comes from the stored account type, which CompanyRegisteActivity sets to 0
        // after registering. It is read before the checks but used only in the request.
        int accountType = PreContants.getAccountType(mActivity);
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showCenterToast(mActivity, "账号不能为空");
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.showCenterToast(mActivity, "密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(ensurePwd)) {
            ToastUtils.showCenterToast(mActivity, "密码不能为空");
            return;
        }
        if (!newPassword.equals(ensurePwd)) {
            ToastUtils.showCenterToast(mActivity, "两次输入的密码不一致");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showCenterToast(mActivity, "验证码不能为空");
            return;
        }

        NetUtils.Load().setUrl("ztd/updatePassWord")
                .isHoldUp(false)
                .setNetData("phoneNum", account)
                .setNetData("newPassword", newPassword)
                .setNetData("verificationCode", pwd)
                .setNetData("updateType", 1)
                .setNetData("userType", accountType)
                .setCallBack(this::onResetResponse)
                .postJson(mActivity);
    }

    /**
     * Success closes the screen without showing any message.
     */
    private void onResetResponse(BaseResponse baseResponse) {
        if (baseResponse.getStatusCode() == 2000) {
            finish();
        } else {
            ToastUtils.showCenterToast(mActivity, baseResponse.getStatusMsg());
        }
    }

    /**
     * The countdown runs on the same button whose label decides whether a new code can be
     * requested.
     */
    private void onVerifyCodeResponse(BaseResponse baseResponse) {
        if (baseResponse.getStatusCode() == 2000) {
            SmsCodeCountdown.startCountdownWithBackground(60L, getVCode, baseActivity);
        } else {
            ToastUtils.showCenterToast(mActivity, baseResponse.getStatusMsg());
        }
    }

    @Override
    public void onFailure(String errorMsg) {

    }
}
