/*
 * Lets the user edit one display name and save it to the server, choosing the enterprise or the
 * contact record by account type. initialize pre-fills the field from cached user info. onClick
 * validates the text and posts the update. The matching callback then refreshes user info and
 * closes the screen, or shows the server message. Account type 0 uses the enterprise endpoint and
 * name field; any other type uses the contact endpoint.
 */
package com.dalmeto.ztd.ui.activity.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import app.text.ToastUtils;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.bean.InfoBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.yang.library.netutils.BaseResponse;

import app.ui.MessageHelper;

public class UserChangeNameActivity extends ToolbarActivity {

    @BindView(R.id.username_change)
    public EditText usernameChange;

    @OnClick(R.id.username_ok)
    public void onClick() {
        // Emptiness is judged on trimmed text, but the length limits and the posted value use the
        // untrimmed text, so surrounding spaces pass this check and count toward the limit.
        if (TextUtils.isEmpty(usernameChange.getText().toString().trim())) {
            ToastUtils.showCenterToast(baseActivity,"名字不能为空");
            return;
        }
        // The limit depends on account type: 50 characters for type 0 and 10 otherwise. An
        // 11-character name is rejected for type 1 but accepted for type 0.
        if (PreContants.getAccountType(mActivity) == 0) {
            if (usernameChange.getText().length() > 50) {
                ToastUtils.showCenterToast(baseActivity,"名字不能超过50个字");
                return;
            }
        } else if (usernameChange.getText().length() > 10) {
            ToastUtils.showCenterToast(baseActivity,"名字不能超过10个字");
            return;
        }
        // The user id from preferences is sent as sysId for the enterprise update and as contactId
        // for the contact update.
        if (PreContants.getAccountType(mActivity) == 0)
            NetUtils.Load().setUrl("ztd/enterprise/update").setNetData("sysId", PreContants.getUserId(mActivity))
                    .setNetData("enterpriseName", usernameChange.getText().toString()).setCallBack(response -> onEnterpriseNameUpdated(response)).postJson(mActivity);
        else {
            NetUtils.Load().setUrl("ztd/contact/update").setNetData("contactId", PreContants.getUserId(mActivity))
                    .setNetData("userName", usernameChange.getText().toString()).setCallBack(response -> onContactNameUpdated(response)).postJson(mActivity);
        }
    }

    private void onContactNameUpdated(BaseResponse baseResponse) {
        // Only status 2000 takes the success path: user info is refreshed and the screen closes.
        // Any other code keeps the screen open and shows the server's message.
        if (baseResponse.getStatusCode() == 2000) {
            MessageHelper.refreshUserInfo(mActivity);
            finish();
        } else {
            ToastUtils.showCenterToast(mActivity, baseResponse.getStatusMsg());
        }
    }

    private void onEnterpriseNameUpdated(BaseResponse baseResponse) {
        if (baseResponse.getStatusCode() == 2000) {
            //强制更新用户数据
            MessageHelper.refreshUserInfo(mActivity);
            finish();
        } else {
            ToastUtils.showCenterToast(mActivity, baseResponse.getStatusMsg());
        }
    }

    @Override
    public void onFailure(String error) {

    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        titleBar.setTitle("名字");
        titleBar.setTitleColor(R.color.white);
        titleBar.setLeftIcon(R.drawable.svg_back);

        // The pre-fill uses the same type switch as onClick, so the field starts with the name
        // that a save will overwrite.
        InfoBean.DataBean data = PreContants.getUserInfo(mActivity);
        if (PreContants.getAccountType(mActivity) == 0)
            usernameChange.setText(data.getEnterpriseName());
        else
            usernameChange.setText(data.getContactName());
    }

    @Override
    public int contentViewID() {
        return R.layout.atv_userchangename;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public boolean isSetSystemBar() {
        return true;
    }

    @Override
    public int getColor() {
        return R.color.bg_blue;
    }
}
