/*
 * Screen for changing the password when the old one is known, with a link to the SMS-based reset
 * flow. The submit button checks the three fields in order, then posts the old and new passwords
 * with the stored user id and account type. Status 2000 closes the screen, and 3010 is reported as
 * a wrong old password. The forget-password link opens RePassActivity1, except for account type 0
 * with no bound phone, which gets a notice popup instead.
 */
package com.dalmeto.ztd.ui.activity.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.text.ToastUtils;
import app.text.ValidationUtils;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarBindingActivity;
import com.dalmeto.ztd.bean.InfoBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.pop.NewNoticePop;
import com.yang.library.netutils.BaseResponse;

import app.binding.ActivityRepasswordBinding;

public class RepasswordActivity extends ToolbarBindingActivity {
    /**
     * Filled in createContentView; initialize attaches listeners to them, so they must be set
     * first.
     */
    public EditText etOldPassword;
    public EditText etNewPassword;
    public EditText etConfirmPassword;
    public LinearLayout forgetPasswordLayout;
    public ImageView submitButton;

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
        ActivityRepasswordBinding binding = ActivityRepasswordBinding.inflateDefault(getLayoutInflater());
        etOldPassword = binding.oldPwdInput;
        etNewPassword = binding.pwdView.etNewPwd;
        etConfirmPassword = binding.pwdView.etPwdConfirm;
        forgetPasswordLayout = binding.forgetPwd;
        submitButton = binding.sureIcon;
        return binding.getRootView();
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        titleBar.setLeftIcon(R.drawable.svg_back);
        titleBar.setTitle("密码设置");
        titleBar.setTitleColor(R.color.white);
        submitButton.setOnClickListener(this::onSubmitClick);
        forgetPasswordLayout.setOnClickListener(this::onForgetPasswordClick);
    }

    private void onForgetPasswordClick(View view) {
        checkPhoneBoundThenNavigate();
    }

    private void onSubmitClick(View view) {
        submitChangePassword();
    }

    public final void submitChangePassword() {
        // All three inputs are trimmed, so entries made only of whitespace fail the empty checks
        // below.
        String oldPassword = etOldPassword.getText().toString().trim();
        String newPassword = etNewPassword.getText().toString().trim();
        String confirmNewPassword = etConfirmPassword.getText().toString().trim();

        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtils.showCenterToast(currentActivity, "请输入原密码");
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.showCenterToast(currentActivity, "请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(confirmNewPassword)) {
            ToastUtils.showCenterToast(currentActivity, "请输入确认密码");
            return;
        }

        // Format runs after the empty checks, so empty fields get their specific message first. If
        // any of the three fails isUsername (6-20 word characters), the rule popup is shown instead of a toast.
        if (!ValidationUtils.isUsername(oldPassword) || !ValidationUtils.isUsername(newPassword) || !ValidationUtils.isUsername(confirmNewPassword)) {
            showPasswordRuleNotice();
            return;
        }

        if (!newPassword.equals(confirmNewPassword)) {
            ToastUtils.showCenterToast(currentActivity, "新密码不一致");
            return;
        }

        // updateType is always 0 from this screen, and userType carries the stored account type.
        NetUtils.Load()
                .setUrl("ztd/updatePassWord")
                .setNetData("userId", PreContants.getUserId(currentActivity))
                .setNetData("oldPassword", oldPassword)
                .setNetData("newPassword", newPassword)
                .setNetData("userType", PreContants.getAccountType(currentActivity))
                .setNetData("updateType", 0)
                .setCallBack(this::onChangePasswordResult)
                .postJson(currentActivity);
    }

    private void onChangePasswordResult(BaseResponse response) {
        if (response.getStatusCode() == 2000) {
            finish();
            ToastUtils.showCenterToast(currentActivity, "密码修改成功");
        } else if (response.getStatusCode() == 3010) {
            ToastUtils.showCenterToast(currentActivity, "旧密码输入错误");
        } else {
            ToastUtils.showCenterToast(currentActivity, response.getStatusMsg());
        }
    }

    public final void checkPhoneBoundThenNavigate() {
        InfoBean.DataBean userInfo = PreContants.getUserInfo(currentActivity);
        // Example: account type 1 goes on to RePassActivity1 even with no phone, while type 0 with
        // phone "" falls through to the popup. When no user info is cached, it also goes on to
        // RePassActivity1.
        if (userInfo == null || PreContants.getAccountType(currentActivity) != 0 || !TextUtils.isEmpty(userInfo.getPhoneNum())) {
            startIntent(RePassActivity1.class);
            return;
        }
        NewNoticePop pop = NewNoticePop.newInstance();
        pop.setTitle("手机号未绑定");
        pop.setMessage("您尚未绑定手机号请您至\n个人中心—>手机号中进行绑定");
        pop.setButtonText("确定");
        pop.withGravity(Gravity.CENTER);
        pop.withType(3);
        // The button listener only dismisses the popup it receives.
        pop.setListener(androidx.fragment.app.DialogFragment::dismiss);
        pop.showTips(currentActivity);
    }

    public final void showPasswordRuleNotice() {
        NewNoticePop pop = NewNoticePop.newInstance();
        pop.setTitle("");
        pop.setMessage("密码必须是以字母活数字开头的\n6～18位字符组合");
        pop.setButtonText("确定");
        pop.withGravity(Gravity.CENTER);
        pop.withType(3);
        pop.setListener(androidx.fragment.app.DialogFragment::dismiss);
        pop.showTips(currentActivity);
    }
}
