/*
 * Collects a company's name, social credit code, password and confirmation, an optional set of
 * industries and agreement consent, and then registers the company. The title bar's right text
 * runs validateInput, which checks the fields in a fixed order, stops with a toast at the first
 * failure, and calls submitRegister only when every check passes. On a 2000 status,
 * onRegisterResponse stores the user id, the token and account type 0, uploads any chosen
 * industries, refreshes user info and moves on to BindTelActivity. Industry choices arrive through
 * onMessageEvent, which fills selectedIndustries and the two comma-joined builders that
 * registration reads later.
 */
package com.dalmeto.ztd.ui.activity.registerAndLogin;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.text.SpannedTextFactory;
import app.text.ToastUtils;
import app.text.ValidationUtils;

import com.dalmeto.lib.framework.base.BaseMsgEvent;
import com.dalmeto.lib.framework.widget.UpperCaseTransform;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.bean.IndustriesBean;
import com.dalmeto.ztd.bean.RegisteResultBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import app.ui.MessageHelper;

import app.widget.ByteLengthTextWatcher;

import java.util.ArrayList;

public class CompanyRegisteActivity extends ToolbarActivity {

    @BindView(R.id.et_company_name)
    public EditText etCompanyName;
    @BindView(R.id.tv_industry)
    public TextView tvIndustry;
    @BindView(R.id.et_account)
    public EditText etAccount;
    @BindView(R.id.et_pwd)
    public EditText etPwd;
    @BindView(R.id.et_pwd_confirm)
    public EditText etPwdConfirm;
    @BindView(R.id.cb)
    public CheckBox cb;
    @BindView(R.id.tv)
    public TextView tv;

    /**
     * Holds the current industry choice and is passed to SelectIndustryActivity when the picker
     * opens. It is final, so each selection event clears and refills the same list.
     */
    public final ArrayList<IndustriesBean> selectedIndustries = new ArrayList<>();
    /**
     * Comma-joined names and ids of selectedIndustries, each ending in a trailing comma. Both stay
     * null until a selection event arrives, go back to null after an event with no bean, and are
     * empty when the event carries an empty list.
     */
    public StringBuilder industryNames, industryIds;

    @Override
    public int contentViewID() {
        return R.layout.activity_company_registe;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        titleBar.setTitle("");
        titleBar.setLeftIcon(R.drawable.ic_back_black);
        titleBar.setBarColor(R.color.white);
        titleBar.setRightText("下一步");//设置右边标题
        titleBar.setRightTextColor(R.color.bg_blue);
        titleBar.setRightClickListener(this::onNextClick);//右标题点击事件
        // Without LinkMovementMethod the ClickableSpans added below would be drawn but would not
        // react to taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        SpannedTextFactory.SpannedTextBuilder builder = SpannedTextFactory.create("");
        builder.setText("同意");
        builder.setText("《用户协议》");
        // A type "1" span is placed after the first bracketed title and a type "2" span after the
        // second; each ProtocolSpan passes its type on to ProtocolActivity.
        builder.setClickSpan(new ProtocolSpan("1"));
        builder.setText("和");
        builder.setText("《隐私保护声明》");
        builder.setClickSpan(new ProtocolSpan("2"));
        tv.setText(builder.build());
        etCompanyName.addTextChangedListener(new ByteLengthTextWatcher(100, etCompanyName));
        // A transformation only changes how the code is displayed, and getText still returns what
        // was typed, so submitRegister uppercases the code itself.
        etAccount.setTransformationMethod(new UpperCaseTransform());
    }

    private void onNextClick(View view) {
        validateInput();
    }

    @Override
    public int getColor() {
        return android.R.color.white;
    }

    @Override
    public void onFailure(String errorMsg) {

    }

    /**
     * Callback for the insert request. Any status other than 2000 only shows the server's message
     * and leaves the form as it was.
     */
    private void onRegisterResponse(BaseResponse baseResponse) {
        if (baseResponse.getStatusCode() == 2000) {
            baseResponse.getJson();
            RegisteResultBean userModel = JsonUtils.gson(baseResponse.getJson(), RegisteResultBean.class);
            PreContants.setUserId(mActivity, userModel.getData().getSysId());
            PreContants.setToken(mActivity, userModel.getData().getToken());
            PreContants.setAccountType(mActivity, 0);
            // The check reads the names but the ids are used; onMessageEvent always sets the two
            // builders together, so they are either both null or both filled. Ids "3,7," become
            // "3,7" once the last character is dropped, and an empty selection skips the upload.
            if (industryNames != null && industryNames.length() > 0) {
                String industryIdsNew = industryIds.substring(0, industryIds.toString().length() - 1);
                uploadIndustries(industryIdsNew);
            }
            // This callback, not the upload, is what moves the user on to BindTelActivity.
            MessageHelper.refreshUserInfoWithCallback(mActivity, this::onBindResponse);
        } else {
            ToastUtils.showCenterToast(mActivity, baseResponse.getStatusMsg());
        }
    }

    /**
     * Only a 2000 status moves on, carrying the typed company name; any other status leaves the
     * user here with no message.
     */
    private void onBindResponse(BaseResponse baseResponse) {
        if (baseResponse.getStatusCode() == 2000) {
            Bundle bundle = new Bundle();
            bundle.putString("companyName", etCompanyName.getText().toString());
            startIntent(BindTelActivity.class, bundle);
        }
    }

    /**
     * The server's answer to the industry upload is ignored.
     */
    public final void uploadIndustries(String industryIdsNew) {
        MessageHelper.enterIndustry(mActivity, industryIdsNew, baseResponse -> {
        });
    }

    /**
     * Sends the credit code uppercased and the password read directly from etPwd; the reply goes
     * to onRegisterResponse.
     */
    public final void submitRegister(String companyName, String socialCode) {
        NetUtils.Load().setUrl("ztd/enterprise/insert")
                .isPostType(false)
                .isPostToken(false)
                .setNetData("enterpriseName", companyName)
                .setNetData("socialCode", socialCode.toUpperCase())
                .setNetData("password", etPwd.getText().toString())
                .setNetData("cid", PreContants.CLIENTID)
                .setCallBack(this::onRegisterResponse)
                .postJson(mActivity);
    }

    /**
     * Order matters: empty fields are checked first, then the code and password formats, then
     * equality, and consent last. For example, a filled form with the agreement unticked passes
     * every earlier check and stops at the consent toast.
     */
    public final void validateInput() {
        String companyName = etCompanyName.getText().toString();
        String socialCode = etAccount.getText().toString();
        String confirmPassword = etPwdConfirm.getText().toString();
        String password = etPwd.getText().toString();
        if (TextUtils.isEmpty(companyName)) {
            ToastUtils.showCenterToast(mActivity, "请输入公司名称");
            return;
        }
        if (TextUtils.isEmpty(socialCode)) {
            ToastUtils.showCenterToast(mActivity, "请输入统一社会信用代码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showCenterToast(mActivity, "请输入密码");
            return;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            ToastUtils.showCenterToast(mActivity, "请输入确认密码");
            return;
        }

        // The format check sees the code exactly as typed, before submitRegister uppercases it.
        if (!ValidationUtils.isToken(socialCode)) {
            ToastUtils.showCenterToast(mActivity, "代码输入错误，请重新输入");
            return;
        }

        // Both password fields pass the same isUsername check before they are compared with each
        // other.
        if (!ValidationUtils.isUsername(password)) {
            ToastUtils.showCenterToast(mActivity, "密码格式不符，请重新输入");
            return;
        }

        if (!ValidationUtils.isUsername(confirmPassword)) {
            ToastUtils.showCenterToast(mActivity, "确认密码格式不符，请重新输入");
            return;
        }

        if (!password.equals(confirmPassword)) {
            ToastUtils.showCenterToast(mActivity, "输入密码与确认密码不一致");
            return;
        }

        if (!cb.isChecked()) {
            ToastUtils.showCenterToast(mActivity, "请勾选下方用户隐私协议");
            return;
        }

        submitRegister(companyName, socialCode);
    }

    @Override
    public boolean isSetSystemBar() {
        return true;
    }

    /**
     * Returns true so this screen takes part in the event bus, which is how onMessageEvent
     * receives industry selections.
     */
    @Override
    public boolean isBindEventBus() {
        return true;
    }

    /**
     * Opens the industry picker with the current selection and with from set to 1. The choice
     * comes back through onMessageEvent.
     */
    @OnClick(R.id.tv_industry)
    public void onClick() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectIndustry", selectedIndustries);
        bundle.putInt("from", 1);
        startIntent(SelectIndustryActivity.class, bundle);
    }

    /**
     * Event 1234 replaces the whole selection: the list is cleared first, so new picks are never
     * merged with earlier ones. The bean is cast without a check to an IndustriesBean list. For
     * example, beans (A,3) and (B,7) give names "A,B,", shown as "A,B", and ids "3,7,".
     */
    @Override
    public void onMessageEvent(BaseMsgEvent baseMsgEvent) {
        super.onMessageEvent(baseMsgEvent);
        if (baseMsgEvent.getEventCode() == 1234) {
            selectedIndustries.clear();
            if (baseMsgEvent.getBean() != null) {
                selectedIndustries.addAll((ArrayList<IndustriesBean>) baseMsgEvent.getBean());
                industryNames = new StringBuilder();
                industryIds = new StringBuilder();
                for (IndustriesBean bean : selectedIndustries) {
                    industryNames.append(bean.getIndustry()).append(",");
                    industryIds.append(bean.getPkid()).append(",");
                }
                if (industryNames.length() > 0) {
                    String s = industryNames.substring(0, industryNames.toString().length() - 1);
                    tvIndustry.setText(s);
                } else {
                    tvIndustry.setText("请选择行业");
                }
            } else {
                industryNames = null;
                industryIds = null;
                tvIndustry.setText("请选择行业");
            }
        }
    }

    /**
     * Link span for the agreement text. A tap opens ProtocolActivity with this span's type, and
     * updateDrawState keeps the link blue and removes the default underline.
     */
    public class ProtocolSpan extends ClickableSpan {

        public final String protocolType;

        public ProtocolSpan(String protocolType) {
            this.protocolType = protocolType;
        }

        @Override
        public void onClick(View widget) {
            Bundle bundle = new Bundle();
            bundle.putString("type", protocolType);
            startIntent(ProtocolActivity.class, bundle);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.font_blue));
            ds.setUnderlineText(false);
        }

    }

}
