/*
 * Collects feedback text and posts it, along with the user id and account type, to
 * NetConfig.SUBMITFEEDBACK. Status 2000 shows a success toast and closes the page. Any other
 * status shows the server message and keeps the typed text, so the user can submit again.
 */
package com.dalmeto.ztd.ui.activity.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.net.NetConfig;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.yang.library.netutils.BaseResponse;

import app.text.ToastUtils;

/**
 * 意见反馈：输入内容后提交到 ztd/feedback/insert，成功后关闭页面。
 */
public class MineFeedBackActivity extends ToolbarActivity {
    /**
     * Assigned in initialize before the submit click listener is set, so it is already assigned
     * whenever submit reads it.
     */
    public EditText etContent;

    @Override
    public int contentViewID() {
        return R.layout.activity_mine_feedback;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        titleBar.setTitle("意见反馈");
        titleBar.setTitleColor(R.color.white);
        titleBar.setLeftIcon(R.drawable.svg_back);
        etContent = findViewById(R.id.et_content);
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    public final void submit() {
        // The text is trimmed first, so input made only of whitespace counts as empty and is
        // rejected before any request is sent.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showCenterToast(mActivity, "请输入反馈内容");
            return;
        }
        NetUtils.Load().setUrl(NetConfig.SUBMITFEEDBACK)
                .setNetData("userId", PreContants.getUserId(mActivity))
                .setNetData("userType", PreContants.getAccountType(mActivity))
                .setNetData("content", content)
                .setCallBack((NetUtils.NetCallBack) this::onSubmitResponse)
                .postJson(mActivity);
    }

    private void onSubmitResponse(BaseResponse response) {
        if (response.getStatusCode() == 2000) {
            ToastUtils.showCenterToast(mActivity, "提交成功");
            finish();
        } else {
            // On failure the page stays open with the typed text left in etContent.
            ToastUtils.showCenterToast(mActivity, response.getStatusMsg());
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
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void onFailure(String msg) {
    }
}
