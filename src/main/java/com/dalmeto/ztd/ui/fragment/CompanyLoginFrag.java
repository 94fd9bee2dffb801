/*
 * Company account login screen: it checks the typed account and password, posts them as JSON to
 * the login endpoint and, on success, stores the enterprise id, token and account type. It then
 * refreshes user info and opens the home screen. The checkbox toggles password masking, and the
 * forget-password row opens the reset screen; both buttons route through onClick. Server failures
 * show the server's message in a centered toast.
 */
package com.dalmeto.ztd.ui.fragment;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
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

import fragment.LazyLoadFragment;

public class CompanyLoginFrag extends LazyLoadFragment {
    @BindView(R.id.et_account)
    public EditText etAccount;
    @BindView(R.id.et_pwd)
    public EditText etPwd;
    @BindView(R.id.login)
    public TextView login;
    @BindView(R.id.forget_pwd)
    public LinearLayout forgetPwd;
    @BindView(R.id.pwd_show)
    public CheckBox pwdShow;

    public static CompanyLoginFrag newInstance() {
        return new CompanyLoginFrag();
    }

    @Override
    public void onFirstLoad() {

        // v is the checked state: checked shows the password as plain text, and unchecked masks it
        // again.
        pwdShow.setOnCheckedChangeListener((b, v) -> {
            if (v) {
                etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });
    }

    @Override
    public void onFailure(String error) {

    }

    @Override
    public void onLoad() {
        // Account type 0 is written each time this page loads, the same value a successful login
        // stores below.
        PreContants.setAccountType(mActivity, 0);
    }

    @Override
    public boolean isNetView() {
        return false;
    }

    @Override
    public int getContentViewID() {
        return R.layout.fragment_login_way;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public boolean onlyList() {
        return false;
    }


    @OnClick({R.id.forget_pwd, R.id.login})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.forget_pwd:
                startIntent(ForgetPwdActivity.class);
                break;
            case R.id.login:
                attemptLogin();
                break;
        }
    }

    public final void attemptLogin() {
        // Both inputs are trimmed, so a password made only of spaces counts as empty and is
        // rejected below.
        String account = etAccount.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showCenterToast(mActivity, "请输入帐号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showCenterToast(mActivity, "请输入密码");
            return;
        }
        // The account is sent under userName or phoneNum depending on
        // ValidationUtils.isPhoneNumber, and the two calls pass opposite flags. For example, a
        // plain name pairs userName with true and phoneNum with false.
        NetUtils.Load().setUrl("ztd/login")
                .setNetData("userName", account, !ValidationUtils.isPhoneNumber(account))
                .setNetData("phoneNum", account, ValidationUtils.isPhoneNumber(account))
                .setNetData("passWord", pwd)
                .setNetData("cid", PreContants.CLIENTID)
                .setNetData("userType", 0)
                .setCallBack(response -> handleLoginResponse(response))
                .postJson(getContext());
    }

    private void handleLoginResponse(BaseResponse response) {
        // Only status code 2000 counts as success. Any other code shows the server's status
        // message and stores nothing.
        if (response.getStatusCode() == 2000) {
            InfoBean infoBean = JsonUtils.gson(response.getJson(), InfoBean.class);
            InfoBean.DataBean data = infoBean.getData();
            // If the reply has no data, nothing is stored, but user info is still refreshed and
            // the home screen still opens.
            if (data != null) {
                if (!TextUtils.isEmpty(data.getEnterpriseId())) {
                    PreContants.setUserId(mActivity, data.getEnterpriseId());//企业id
                }
                if (!TextUtils.isEmpty(data.getToken())) {
                    PreContants.setToken(mActivity, data.getToken()); //设置token
                }

                PreContants.setAccountType(mActivity, 0);  //企业用户
            }
            MessageHelper.refreshUserInfoWithCallback(mActivity, response1 -> gotoHome(response1));

        } else {
            ToastUtils.showCenterToast(mActivity, response.getStatusMsg());
        }
    }

    private void gotoHome(BaseResponse response) {
        // Finishing the host activity after starting home keeps the back button from returning to
        // this login screen.
        startIntent(HomeActivity.class);
        mActivity.finish();
    }
}
