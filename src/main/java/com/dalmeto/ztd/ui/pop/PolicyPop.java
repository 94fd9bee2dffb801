/*
 * Shows a non-cancelable consent dialog whose message holds clickable spans that open
 * ProtocolActivity, plus two buttons that report agree or disagree to a PolicyListener. initialize
 * builds the span text and makes the TextView respond to span taps. onStart blocks back-key
 * dismissal, and onViewClicked forwards the choice and then closes the dialog. Set the listener
 * before the user can tap a button, since nothing else closes the dialog.
 */
package com.dalmeto.ztd.ui.pop;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmeto.lib.framework.base.BasePop;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.ui.activity.registerAndLogin.ProtocolActivity;

import app.widget.PolicySpanHelper;

public class PolicyPop extends BasePop {
    /**
     * Read only when a button is tapped. If it is null, both buttons do nothing and the dialog
     * stays open.
     */
    public PolicyListener listener;

    public void setListener(PolicyListener listener) {
        this.listener = listener;
    }

    @BindView(R.id.tv_msg)
    public TextView tvMsg;

    @Override
    public int getContentViewID() {
        return R.layout.dialog_policy;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(false);
        String policyMsg = "请您务必审慎阅读、充分理解“隐私政策”各条款，包括但不限于：为了向您提供文件阅读，内容分享等服务，我们需要获取您的设备信息、sd读写等权限。您可以在“设置”中查看、变更、删除个人信息并管理您的授权。\n" +
                "您可以阅读《用户协议》与《隐私政策》了解详细信息。如您同意，请点击“同意”并接受我们的服务。";
        // PolicySpanHelper receives the message, a span colour and a callback that reports which
        // span was tapped as an int.
        CharSequence charSequence = PolicySpanHelper.buildPolicyText(getActivity(), policyMsg, "font", Color.parseColor("#306BE0"), new PolicySpanHelper.OnSpanClickListener() {
            @Override
            public void onSpanClick(int which) {
                // Span index 1 opens ProtocolActivity with type "1". Every other index opens it
                // with type "2".
                if (which == 1) {
                    Intent intent = new Intent(getActivity(), ProtocolActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "1");
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), ProtocolActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "2");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        tvMsg.setText(charSequence);
        // A plain TextView ignores taps on clickable spans, so without this the callback above
        // never fires.
        tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
    }

    @OnClick({R.id.rb_left, R.id.rb_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_left:
                if (null != listener) {
                    listener.onDisagree();
                    dismiss();
                }
                break;
            case R.id.rb_right:
                if (null != listener) {
                    listener.onAgree();
                    dismiss();
                }
                break;
        }
    }

    public interface PolicyListener {
        void onAgree();

        void onDisagree();
    }
}
