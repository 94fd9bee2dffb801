/*
 * Screen for binding or changing the account's phone number with an SMS code. On start it reads
 * the cached user info and tells the user either which number is bound now or that none is bound.
 * Tapping the code label checks the typed number and posts it to the verification-code endpoint; a
 * 2000 status starts a 60-second countdown on that label. The confirm image checks the number and
 * the code, then posts both with the stored user id; on 2000 it refreshes the cached user info and
 * closes the screen.
 */
package com.dalmeto.ztd.ui.activity.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.text.ToastUtils;
import app.text.ValidationUtils;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.bean.InfoBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.yang.library.netutils.BaseResponse;

import app.ui.MessageHelper;
import app.ui.SmsCodeCountdown;

public class ReBindPhoneActivity extends ToolbarActivity {


    @BindView(R.id.bind_tel)
    public TextView bindTel;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_pwd)
    public EditText etPwd;
    @BindView(R.id.getVCode)
    public TextView getVCode;
    @BindView(R.id.bindphone_ok)
    public ImageView bindphoneOk;

    /**
     * Read once in initialize and used only to pick the intro text.
     */
    public InfoBean.DataBean userInfo;

    @Override
    public int getColor() {
        return R.color.bg_blue;
    }

    @Override
    public boolean isSetSystemBar() {
        return true;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public int contentViewID() {
        return R.layout.activity_re_bind_phone;
    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        titleBar.setTitle("手机号");
        titleBar.setTitleColor(R.color.white);
        titleBar.setLeftIcon(R.drawable.svg_back);

        // The confirm image is wired by hand here, while the code label is wired through the
        // @OnClick binding.
        bindphoneOk.setOnClickListener(v -> submitBindPhone());
        userInfo = PreContants.getUserInfo(mActivity);
        if (!TextUtils.isEmpty(userInfo.getPhoneNum())) {
            bindTel.setText("解绑手机号，您当前绑定手机号码为 " + userInfo.getPhoneNum());
        } else {
            bindTel.setText("您尚未绑定手机号，绑定后您可以使用该手机号进行登录，也可通过手机号进行密码找回等操作；");
        }
    }

    @OnClick({R.id.getVCode})
    public void onClick() {
        // The label doubles as a lock: a request goes out only while it reads exactly the idle
        // 'get code' text, so taps are ignored while it shows anything else.
        if (!"获取验证码".equals(getVCode.getText().toString().trim()))
            return;
        String mobile = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showCenterToast(baseActivity, "请输入手机号");
            return;
        }
        if (!ValidationUtils.isPhoneNumber(mobile)) {
            ToastUtils.showCenterToast(baseActivity, "请输入正确手机号");
            return;
        }

        NetUtils.Load()
                .setUrl("ztd/verificationCode")
                .setNetData("phoneNum", mobile)
                .setCallBack(this::onVerificationCodeResult)
                .postJson(mActivity);
    }

    private void onVerificationCodeResult(BaseResponse response) {
        // Status 2000 counts as success on these screens; any other code shows the server's
        // message and leaves the label as it is, so the user can tap again.
        if (response.getStatusCode() == 2000) {
            SmsCodeCountdown.startCountdownWithBackground(60L, getVCode, baseActivity);
        } else {
            ToastUtils.showCenterToast(mActivity, response.getStatusMsg());
        }
    }

    private void submitBindPhone() {
        String phone_num = etPhone.getText().toString().trim();
        String smsCode = etPwd.getText().toString().trim();
        // Checks run in this order: empty number, empty code, number format. Only the first one
        // that fails is reported, so a blank number with a blank code gives only the number
        // message.
        if (TextUtils.isEmpty(phone_num)) {
            ToastUtils.showCenterToast(baseActivity, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.showCenterToast(baseActivity, "请输入验证码");
            return;
        }

        if (!ValidationUtils.isPhoneNumber(phone_num)) {
            ToastUtils.showCenterToast(baseActivity, "请输入正确手机号");
            return;
        }

        // userType is sent as the constant 0 here, not the stored account type.
        NetUtils.Load().setUrl("ztd/updatePhoneByCode")
                .setNetData("userType", 0)
                .setNetData("phoneNum", phone_num)
                .setNetData("verificationCode", smsCode)
                .setNetData("userId", PreContants.getUserId(mActivity))
                .setCallBack(this::onBindPhoneResult)
                .postJson(baseActivity);
    }

    private void onBindPhoneResult(BaseResponse response) {
        if (response.getStatusCode() == 2000) {
            ToastUtils.showCenterToast(mActivity, "变更手机号码成功");
            // The cached user info is refreshed through MessageHelper before the screen closes.
            MessageHelper.refreshUserInfo(mActivity);
            finish();
        } else {
            ToastUtils.showCenterToast(mActivity, response.getStatusMsg());
        }
    }
}
