/*
 * Second step of setting a password, opened by RePassActivity1 once the SMS code has been
 * accepted. It asks for the new password twice, compares the two entries, and posts the trimmed
 * new password to the contact or enterprise update endpoint depending on account type. On status
 * 2000 it opens UserDetailsActivity and shows a success toast.
 */
package com.dalmeto.ztd.ui.activity.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.text.ToastUtils;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarBindingActivity;
import com.dalmeto.ztd.bean.InfoBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.yang.library.netutils.BaseResponse;

import app.binding.ActivityRePass2Binding;

public class RePassActivity2 extends ToolbarBindingActivity {

    public ActivityRePass2Binding binding;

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
        binding = ActivityRePass2Binding.inflate(getLayoutInflater());
        return binding.getRoot();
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

        binding.nextImage.setOnClickListener(this::onConfirmClick);
        binding.passwordInclude.etNewPwd.setHint("请输入以字母或数字开头的6～18位密码");
        binding.passwordInclude.etPwdConfirm.setHint("再次填写确认");
    }

    private void onConfirmClick(View view) {
        submitNewPassword();
    }

    public final void submitNewPassword() {
        String pwd = binding.passwordInclude.etNewPwd.getText().toString();
        String pwdConfirm = binding.passwordInclude.etPwdConfirm.getText().toString();
        // Checks run in this order: empty password, empty confirmation, mismatch. Only the first
        // failure is reported and no request is sent.
        if(TextUtils.isEmpty(pwd)){
            ToastUtils.showCenterToast(currentActivity, "请输入密码");
            return;
        }
        if(TextUtils.isEmpty(pwdConfirm)){
            ToastUtils.showCenterToast(currentActivity, "请输入确认密码");
            return;
        }
        // The comparison uses the untrimmed text, so 'abc123 ' and 'abc123' count as different,
        // while the request below sends the trimmed value.
        if (!TextUtils.equals(pwd, pwdConfirm)) {
            ToastUtils.showCenterToast(currentActivity, "两次输入不一致");
            return;
        }

        // The password is saved for the logged-in account: the enterprise by its id (the stored user id when the info is not cached), a person (type 1) as a contact.
        InfoBean.DataBean userInfo = PreContants.getUserInfo(currentActivity);
        boolean person = PreContants.getAccountType(currentActivity) == 1;
        NetUtils.Load()
                .setUrl(person ? "ztd/contact/update" : "ztd/enterprise/update")
                .isPostType(false)
                .isPostToken(true)
                .setNetData(person ? "contactId" : "sysId", person || userInfo == null ? PreContants.getUserId(currentActivity) : userInfo.getEnterpriseId())
                .setNetData(person ? "passWord" : "password", binding.passwordInclude.etNewPwd.getText().toString().trim())
                .setCallBack(this::onChangePasswordResult)
                .postJson(currentActivity);
    }

    private void onChangePasswordResult(BaseResponse response) {
        if(response.getStatusCode() == 2000){
            // The next screen starts before the toast, and this activity is not finished.
            startIntent(UserDetailsActivity.class);
            ToastUtils.showCenterToast(currentActivity, "密码修改成功");
        }else{
            ToastUtils.showCenterToast(currentActivity, response.getStatusMsg());
        }
    }
}
