/*
 * Registers an enterprise account with a phone number, password and SMS code, then signs the new
 * account in. Clicks on the code button and the submit button go through onClick to
 * requestVerifyCode and submitRegister. Each posts a request whose callback either shows the
 * server message or continues the flow. A successful registration stores the user id, token and
 * account type, may join an industry using the invite code, and refreshes user info. If the
 * refresh succeeds, it opens MainActivity and starts KeepLifeService with a tracking bundle.
 * getExtraEvent supplies companyName and inviteCode, and onStart resets operaTime each time.
 */
package com.dalmeto.ztd.ui.activity.registerAndLogin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.text.ValidationUtils;
import app.text.ToastUtils;

import com.dalmeto.ztd.MainActivity;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.bean.RegisteResultBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.service.KeepLifeService;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import app.ui.DateUtils;
import app.ui.MessageHelper;
import app.ui.SmsCodeCountdown;

public class BindTelActivity extends ToolbarActivity {

    @BindView(R.id.et_account)
    public EditText etAccount;
    @BindView(R.id.et_pwd)
    public EditText etPwd;
    @BindView(R.id.et_v_code)
    public EditText etVcode;
    @BindView(R.id.getVCode)
    public TextView getVCode;
    @BindView(R.id.c_pwd_show)
    public CheckBox cPwdShow;
    @BindView(R.id.login)
    public TextView login;

    //邀请码
    public String inviteCode;
    //企业名
    public String companyName;
    //注册埋点所用
    public String operaTime;

    @Override
    public int contentViewID() {
        return R.layout.activity_bind_tel;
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
    public void getExtraEvent(Bundle bundle) {
        super.getExtraEvent(bundle);
        inviteCode = bundle.getString("hy", "");
        companyName = bundle.getString("companyName");
    }


    @Override
    public void initialize(Bundle savedInstanceState) {
        titleBar.setTitle("绑定手机号");
        titleBar.setTitleColor(R.color.white);
        titleBar.setLeftIcon(R.drawable.svg_back);
        etAccount.setHint("请输入手机号");
        // Checking the box shows the password as plain text by swapping the transformation method;
        // unchecking masks it again.
        cPwdShow.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }


    @OnClick({R.id.getVCode, R.id.login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.getVCode:
                //请求验证码 60秒倒计时
                requestVerifyCode();
                break;
            case R.id.login:
                //注册
                submitRegister();
                break;
            default:
                break;
        }
    }

    //请求验证码
    public final void requestVerifyCode() {

        String phone = etAccount.getText().toString();
        etPwd.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showCenterToast(mActivity, "请输入手机号码");
            return;
        }
        //按钮未在倒计时中才发送请求
        if ("获取验证码".equals(getVCode.getText().toString())) {
            NetUtils.Load()
                    .setUrl("ztd/verificationCode")
                    .setNetData("phoneNum", phone)
                    .setCallBack((res) -> onVerifyCodeResponse(res))
                    .postJson(mActivity);
        }
    }

    //验证码请求响应
    private void onVerifyCodeResponse(BaseResponse response) {
        if (response.getStatusCode() == 2000) {
            // The 60-second countdown starts only after a 2000 response, so a failed send leaves
            // the button ready for another try.
            SmsCodeCountdown.startCountdownWithBackground(60L, getVCode, baseActivity);
        } else {
            ToastUtils.showCenterToast(mActivity, response.getStatusMsg());
        }
    }

    //提交注册
    public final void submitRegister() {
        String phone = etAccount.getText().toString();
        String password = etPwd.getText().toString();
        String vcode = etVcode.getText().toString();
        // The checks run in this order: phone, password, code, then phone format. The first
        // failure shows a toast and stops, so an empty password with an empty code reports only
        // the password.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showCenterToast(mActivity, "请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showCenterToast(mActivity, "请输入密码");
            return;
        }
        if (TextUtils.isEmpty(vcode)) {
            ToastUtils.showCenterToast(mActivity, "请输入验证码");
            return;
        }

        //验证电话号是否合法
        if (!ValidationUtils.isPhoneNumber(phone)) {
            ToastUtils.showCenterToast(baseActivity, "请输入正确手机号");
            return;
        }

        // Sends the extras' company name together with the push client id from
        // PreContants.CLIENTID and the entered phone, password and code.
        NetUtils.Load()
                .setUrl("ztd/enterprise/insert")
                .setNetData("enterpriseName", companyName)
                .setNetData("password", password)
                .setNetData("cid", PreContants.CLIENTID)
                .setNetData("phoneNum", phone)
                .setNetData("verificationCode", vcode)
                .setCallBack(response -> onRegisterResponse(response))
                .postJson(mActivity);
    }


    //注册后返回的结果
    private void onRegisterResponse(BaseResponse response) {
        if (response.getStatusCode() == 2000) {
            response.getJson();
            // The user id comes from sysId and the token from the data section of this parsed
            // result.
            RegisteResultBean bean = JsonUtils.gson(response.getJson(), RegisteResultBean.class);
            //注册信息
            //存入偏好设置
            PreContants.setUserId(mActivity, bean.getData().getSysId());
            PreContants.setToken(mActivity, bean.getData().getToken());
            // Accounts created on this screen are stored with account type 0.
            PreContants.setAccountType(mActivity, 0);
            //有邀请码 注册成功 加入邀请信息业务
            if (!TextUtils.isEmpty(inviteCode)) {
                // The empty callback ignores the invite result and nothing waits for it, so the
                // user info refresh below starts right away.
                MessageHelper.enterIndustry(mActivity, inviteCode, result -> {
                });
            }
            // Only a 2000 result from this refresh leads on to onRegisterComplete's navigation.
            MessageHelper.refreshUserInfoWithCallback(mActivity, result -> onRegisterComplete(result));
        } else {
            ToastUtils.showCenterToast(mActivity, response.getStatusMsg());
        }
    }

    //注册完成后
    private void onRegisterComplete(BaseResponse result) {
        if (result.getStatusCode() == 2000) {
            // MainActivity starts first; the tracking intent is built and sent afterward.
            startIntent(MainActivity.class);
            //注册埋点
            Intent intent = new Intent(mActivity, KeepLifeService.class);
            // The bundle carries the module id, this class's simple name as the page URL,
            // operation "2", the time captured in onStart, and the page name.
            Bundle bundle = new Bundle();
            bundle.putString("moduleId", "6f909f05a2c04605b992bbc87226e01e");
            bundle.putString("PageUrl", getClass().getSimpleName());
            bundle.putString("Operation", "2");
            bundle.putString("OperaTime", operaTime);
            bundle.putString("PageName", "注册页面");
            intent.putExtras(bundle);
            mActivity.startService(intent);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Captured each time the screen starts, and later sent as OperaTime in the tracking
        // bundle.
        operaTime = DateUtils.formatDateTime(System.currentTimeMillis());
    }

    @Override
    public void onFailure(String reason) {

    }
}
