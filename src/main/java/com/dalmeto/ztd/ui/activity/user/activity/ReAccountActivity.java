/*
 * A two-step screen for changing the account name. Step one, layout1, asks for the current
 * password and re-runs the login request with the stored user's name and phone. If that succeeds,
 * it saves any returned ID and token and switches to step two, layout2. Step two validates the new
 * account name and posts the update, closing the screen on success. The same confirm view drives
 * both steps, and which request it sends depends on which layout is visible. Back and close in
 * step two return to step one instead of leaving the screen.
 */
package com.dalmeto.ztd.ui.activity.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import app.binding.ActivityReAccountBinding;
import app.text.ToastUtils;
import app.text.ValidationUtils;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarBindingActivity;
import com.dalmeto.ztd.bean.InfoBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.pop.NewNoticePop;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

/**
 * desc  : 修改账号界面
 */
public class ReAccountActivity extends ToolbarBindingActivity implements View.OnClickListener {

    public ActivityReAccountBinding binding;

    @Override
    public View createContentView() {
        binding = ActivityReAccountBinding.inflate(getLayoutInflater());
        return binding.getRoot();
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
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void initialize(Bundle bundle) {

        titleBar.setLeftIcon(R.drawable.svg_back);
        titleBar.setTitle("身份验证");
        titleBar.setTitleColor( R.color.white);

        // Starts in step one. Only the layout1 and layout2 visibility flags record which step is
        // active.
        binding.layout2.setVisibility(View.GONE);

        binding.sureImage.setOnClickListener(this);
        binding.forgetPasswordLayout.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // While in step two, back restores step one without re-verifying; from step one it leaves
        // normally. closeActivity below applies the same rule to the toolbar's close action.
        if (binding.layout2.getVisibility() == View.VISIBLE) {
            showInputStep();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void closeActivity() {
        if (binding.layout2.getVisibility() == View.VISIBLE) {
            showInputStep();
        } else {
            super.closeActivity();
        }
    }

    @Override
    public void onClick(View v) {
        // Both steps share the confirm ID. Stored user info is read on every click, so a token
        // saved by a successful login is in place before the update request.
        int viewId = v.getId();
        if (viewId == R.id.iv_sure){
            InfoBean.DataBean userInfo = PreContants.getUserInfo(currentActivity);
            if (binding.layout1.getVisibility() == View.VISIBLE) {
                loginWithPassword(userInfo);
            } else {
                submitNewAccount(userInfo);
            }
        } else if (viewId == R.id.forget_pwd){
            showForgetPwdPop();
        }
    }

    /**
     * Re-uses the login endpoint as a password check: the name and phone come from stored user
     * info, and only the password comes from the screen, trimmed.
     */
    public final void loginWithPassword(InfoBean.DataBean infoBean) {
        NetUtils.Load().setUrl("ztd/login")
                .setNetData("userName", infoBean.getEnterpriseUserName())
                .setNetData("phoneNum", infoBean.getPhoneNum())
                .setNetData("passWord", binding.passwordEdit.getText().toString().trim())
                .setNetData("cid", PreContants.CLIENTID)
                .setNetData("userType", 0)
                .setCallBack(this::onLoginResponse)
                .postJson(currentActivity);
    }

    private void onLoginResponse(BaseResponse baseResponse) {
        // Status code 2000 is treated as success. An empty ID or token in the response leaves the
        // stored value unchanged rather than clearing it.
        if (baseResponse.getStatusCode() == 2000) {
            InfoBean bean = JsonUtils.gson(baseResponse.getJson(), InfoBean.class);
            InfoBean.DataBean data = bean.getData();
            if (data != null){
                if (!TextUtils.isEmpty(data.getEnterpriseId())){
                    PreContants.setUserId(currentActivity, data.getEnterpriseId());
                }
                if (!TextUtils.isEmpty(data.getToken())){
                    PreContants.setToken(currentActivity, data.getToken());
                }
            }
            // Switches to step two: it hides the password layout and the forgot-password link and
            // changes the confirm image. showInputStep performs the reverse.
            binding.layout1.setVisibility(View.GONE);
            binding.layout2.setVisibility(View.VISIBLE);
            binding.forgetPasswordLayout.setVisibility(View.GONE);
            binding.sureImage.setImageResource(R.drawable.ic_changeusername_ok);
        } else {
            ToastUtils.showCenterToast(currentActivity, baseResponse.getStatusMsg());
        }
    }

    public final void showForgetPwdPop() {
        NewNoticePop pop = NewNoticePop.newInstance();
        pop.setTitle("忘记密码");
        pop.setMessage("如您忘记了密码，请您至个人中心—>密码设置—>忘记密码中进行设置。");
        pop.setButtonText("确定");
        pop.withGravity(Gravity.CENTER);
        pop.withType(3);
        // Button presses only dismiss the dialog. The listener is a method reference to
        // DialogFragment.dismiss.
        pop.setListener(androidx.fragment.app.DialogFragment::dismiss);
        pop.showTips(currentActivity);
    }

    public final void showInputStep() {
        binding.layout1.setVisibility(View.VISIBLE);
        binding.layout2.setVisibility(View.GONE);
        binding.forgetPasswordLayout.setVisibility(View.VISIBLE);
        binding.sureImage.setImageResource(R.drawable.ic_sure);
    }

    public final void submitNewAccount(InfoBean.DataBean infoBean) {
        String accountEdit = binding.accountEdit.getText().toString().trim();
        if (TextUtils.isEmpty(accountEdit)){
            ToastUtils.showCenterToast(currentActivity, "请输入新账号");
            return;
        }
        // A name starting with an underscore is rejected before ValidationUtils is consulted; for
        // example "_abc" fails here even if it would pass isUsername.
        if (accountEdit.startsWith("_") || !ValidationUtils.isUsername(accountEdit)){
            ToastUtils.showCenterToast(currentActivity, "帐号格式不符，请重新输入");
            return;
        }
        // The new name is sent together with the enterprise ID from the stored user info, which
        // the earlier login may have just refreshed.
        NetUtils.Load().setUrl("ztd/enterprise/update")
                .setNetData("sysId", infoBean.getEnterpriseId())
                .setNetData("userName", accountEdit)
                .setCallBack(this::onChangeAccountResponse)
                .postJson(currentActivity);
    }

    private void onChangeAccountResponse(BaseResponse baseResponse) {
        // On success the screen finishes. On failure the server's message is shown and step two
        // stays open for another try.
        if (baseResponse.getStatusCode() == 2000) {
            ToastUtils.showCenterToast(currentActivity, "帐号修改成功");
            finish();
        } else {
            ToastUtils.showCenterToast(currentActivity, baseResponse.getStatusMsg());
        }
    }

    @Override
    public void onFailure(String errorMsg) {

    }
}
