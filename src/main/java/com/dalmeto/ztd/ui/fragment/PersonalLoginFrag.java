/*
 * Personal-user login form that switches between password and SMS-code modes and posts the
 * matching request. The radio group calls switchLogWay, which restyles the two tabs and reuses
 * etPwd for either the password or the code. The code button checks that the account is a phone
 * number, requests an SMS, and on success starts a 60-second countdown. On login code 2000 the
 * returned contact id and token are stored with account type 1. User info is then refreshed, and
 * the activity moves to the home screen.
 */
package com.dalmeto.ztd.ui.fragment;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.text.ValidationUtils;
import app.text.ToastUtils;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.InfoBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.activity.home.HomeActivity;
import com.dalmeto.ztd.ui.activity.registerAndLogin.ForgetPwdActivity;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import app.ui.MessageHelper;
import app.ui.SmsCodeCountdown;

import fragment.LazyLoadFragment;

public class PersonalLoginFrag extends LazyLoadFragment {
    @BindView(R.id.rb_pwd_log)
    public RadioButton rbPwdLog;
    @BindView(R.id.rb_verification_log)
    public RadioButton rbVerificationLog;
    @BindView(R.id.rg_log_way)
    public RadioGroup rgLogWay;
    @BindView(R.id.et_account)
    public EditText etAccount;
    @BindView(R.id.et_pwd)
    public EditText etPwd;
    @BindView(R.id.pwd_show)
    public CheckBox pwdShow;
    @BindView(R.id.getVCode)
    public TextView getVCode;
    @BindView(R.id.tv_pwd)
    public TextView tvPwd;
    @BindView(R.id.login)
    public TextView login;
    @BindView(R.id.forget_pwd)
    public LinearLayout forgetPwd;
    @BindView(R.id.tv_f)
    public TextView tvF;

    public static PersonalLoginFrag newInstance() {
        return new PersonalLoginFrag();
    }


    /**
     * 登录请求回调
     */
    private void handleLoginResponse(BaseResponse response) {
        // Login success is read from getCode, while the SMS reply is checked with getStatusCode,
        // so the two responses report status through different fields.
        if (response.getCode() == 2000) {
            //登陆成功
            InfoBean.DataBean data = JsonUtils.gson(response.getJson(), InfoBean.class).getData();
            if (null != data) {
                if (!TextUtils.isEmpty(data.getContactId())) {
                    PreContants.setUserId(mActivity, data.getContactId());
                }
                if (!TextUtils.isEmpty(data.getToken())) {
                    PreContants.setToken(mActivity, data.getToken());
                }
                PreContants.setAccountType(mActivity, 1);
            }
            /*登陆获取用户信息*/
            MessageHelper.refreshUserInfoWithCallback(mActivity, this::goToHome);
        } else {
            ToastUtils.showCenterToast(mActivity, response.getMsg());
        }
    }

    /**
     * 发送短信回调
     */
    private void handleVerificationCodeResponse(BaseResponse response) {
        if (response.getStatusCode() == 2000) {
            // The countdown runs on getVCode itself. requestVerificationCode sends only while that
            // view shows its idle label, so further taps send nothing while the text differs.
            SmsCodeCountdown.startCountdownWithBackground(60L, getVCode, getActivity());
        } else {
            ToastUtils.showCenterToast(mActivity, response.getStatusMsg());
        }
    }

    @Override
    public int getContentViewID() {
        return R.layout.fragment_personal_login;
    }

    @Override
    public void onFailure(String url) {

    }

    @Override
    public boolean onlyList() {
        return false;
    }

    @Override
    public void onLoad() {
        // Sets the same account type 1 that a successful login stores.
        PreContants.setAccountType(mActivity, 1);
    }

    @Override
    public boolean isNetView() {
        return false;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @OnClick({R.id.getVCode, R.id.login, R.id.forget_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.getVCode://获取验证码
                requestVerificationCode();
                break;
            case R.id.login://登录
                // 如果是密码登录，传入true；否则传入false
                submitLogin(rbPwdLog.isChecked());
                break;

            case R.id.forget_pwd://忘记密码
                startIntent(ForgetPwdActivity.class);
                break;
        }
    }

    /**
     * 切换登录方式
     *
     * @param logWay 0为密码登录，1为验证码登录
     */
    public final void switchLogWay(int logWay) {
        Resources resources = getResources();
        rbPwdLog.setTextSize(logWay == 0 ? 24 : 17);
        rbVerificationLog.setTextSize(logWay == 0 ? 17 : 24);

        rbPwdLog.setTextColor(logWay == 0 ? resources.getColor(R.color.font_333) : resources.getColor(R.color.font_999));
        rbVerificationLog.setTextColor(logWay == 0 ? resources.getColor(R.color.font_999) : resources.getColor(R.color.font_333));

        rbPwdLog.setTypeface(logWay == 0 ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        rbVerificationLog.setTypeface(logWay == 0 ? Typeface.defaultFromStyle(Typeface.NORMAL) : Typeface.defaultFromStyle(Typeface.BOLD));
        // 密码可见性
        pwdShow.setVisibility(logWay == 0 ? View.VISIBLE : View.GONE);
        // If unchecking changes pwdShow, onPwdVisibilityChanged masks the field. The next
        // transformation call then sets the final state, so code mode stays visible; moving that
        // call above this one would mask the code again.
        pwdShow.setChecked(false);
        // 验证码
        getVCode.setVisibility(logWay == 0 ? View.GONE : View.VISIBLE);

        etPwd.setTransformationMethod(logWay == 0 ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
        etPwd.setHint(logWay == 0 ? "请输入密码" : "请输入验证码");
        tvPwd.setText(logWay == 0 ? "密码" : "验证码");
        tvF.setText(logWay == 0 ? "帐号" : "手机号码");

        // Clearing the shared field keeps text typed in one mode from being submitted as the other
        // field.
        etPwd.setText("");
    }

    @Override
    public void onFirstLoad() {
        //切换登录方式
        rgLogWay.setOnCheckedChangeListener((group, checkedId) -> onLogWayChanged(group, checkedId));
        //密码可见性改变
        pwdShow.setOnCheckedChangeListener((buttonView, isChecked) -> onPwdVisibilityChanged(buttonView, isChecked));
    }

    /**
     * 密码可见性改变的回调
     */
    private void onPwdVisibilityChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * 切换登录方式的回调
     */
    private void onLogWayChanged(RadioGroup group, int checkedId) {
        // Check changes to any other id leave the form as it is.
        switch (checkedId) {
            case R.id.rb_pwd_log: //密码登录
                switchLogWay(0);
                break;
            case R.id.rb_verification_log://验证码登录
                switchLogWay(1);
                break;
        }
    }

    public final void requestVerificationCode() {
        String account = etAccount.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showCenterToast(mActivity, "账号不能为空");
            return;
        }
        if (!ValidationUtils.isPhoneNumber(account)) {
            ToastUtils.showCenterToast(mActivity, "请输入正确手机号");
            return;
        }

        // Compares against the idle label, so no request is sent while the countdown text is
        // showing.
        if ("获取验证码".equals(getVCode.getText().toString())) {
            // 请求发送短信
            NetUtils.Load().setUrl("ztd/verificationCode")
                    .setNetData("phoneNum", account)
                    .setCallBack((NetUtils.NetCallBack) PersonalLoginFrag.this::handleVerificationCodeResponse)
                    .postJson(mActivity);
        }
    }

    /**
     * 提交登录
     *
     * @param isPasswordLogin true表示密码登录；false表示验证码登录
     */
    public final void submitLogin(boolean isPasswordLogin) {
        String account = etAccount.getText().toString();// 手机号码
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showCenterToast(mActivity, "账号不能为空");
            return;
        }
        // 根据isPasswordLogin选择密码登录还是验证码登录
        NetUtils.Load().setUrl(isPasswordLogin ? "ztd/login" : "ztd/loginByCode")
                .setNetData("phoneNum", account, ValidationUtils.isPhoneNumber(account))
                .setNetData("verificationCode", etPwd.getText().toString().trim(), !isPasswordLogin)
                .setNetData("passWord", etPwd.getText().toString().trim(), isPasswordLogin)
                .setNetData("cid", PreContants.CLIENTID)
                .setNetData("userType", 1)
                .setCallBack((NetUtils.NetCallBack) PersonalLoginFrag.this::handleLoginResponse)
                .postJson(mActivity);
    }

    /**
     * Finishing the hosting activity after starting HomeActivity removes the login screen from the
     * back stack.
     */
    private void goToHome(BaseResponse response) {
        startIntent(HomeActivity.class);  //跳转至首页
        mActivity.finish();
    }
}
