/*
 * Runs company or personal sign-up, chosen by the int "type" extra: 0 shows the company form and
 * any other value the personal form, and the title follows the same test. The company path checks
 * the name and the agreement box, asks the server whether the name is accepted, then opens
 * BindTelActivity with the name and the chosen industry ids. Industries are picked in
 * SelectIndustryActivity and come back as an EventBus event with code 1234, which rebuilds the
 * names and ids held here. The personal path sends an SMS code, registers phone, password and
 * code, stores the returned user id and token, and then moves on to MainActivity.
 */
package com.dalmeto.ztd.ui.activity.registerAndLogin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.text.SpannedTextFactory;
import app.text.ToastUtils;

import com.dalmeto.lib.framework.base.BaseMsgEvent;
import com.dalmeto.ztd.MainActivity;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarBindingActivity;
import com.dalmeto.ztd.bean.IndustriesBean;
import com.dalmeto.ztd.bean.RegisteResultBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.service.KeepLifeService;
import com.dalmeto.ztd.widget.TitleBar;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import app.ui.DateUtils;
import app.ui.MessageHelper;
import app.ui.SmsCodeCountdown;

import java.util.ArrayList;

import app.binding.ActivityRegisterBinding;

/**
 * 注册界面（企业 / 个人）
 */
public class RegisterActivity extends ToolbarBindingActivity {
    /**
     * Set in onStart and sent as OperaTime in both visit reports.
     */
    public String startTime;
    /**
     * 0 means company registration; any other value means personal registration.
     */
    public int type;
    public ActivityRegisterBinding binding;
    /**
     * The current industry selection. It is passed to SelectIndustryActivity and replaced each
     * time an event with code 1234 arrives.
     */
    public final ArrayList<IndustriesBean> selectedIndustries = new ArrayList<>();

    /**
     * Holds the names and ids of the selected industries, each followed by a comma, so the last
     * comma is cut off before use. For example, ids "3" and "7" build "3,7," and "3,7" is sent.
     */
    public StringBuilder industryNames = new StringBuilder();
    public StringBuilder industryIds = new StringBuilder();

    /**
     * On code 2000 the name passed the check. "hy" is put only when at least one industry is
     * selected, so BindTelActivity may receive the company name alone. On any other code the
     * server's message is shown.
     */
    private void onCheckNameResponse(String name, BaseResponse respo) {
        if (respo.getCode() == 2000) {
            Bundle b = new Bundle();
            if (null != industryIds && industryIds.length() > 0) {
                b.putString("hy", industryIds.substring(0, industryIds.toString().length() - 1));
            }
            b.putString("companyName", name);
            startIntent(BindTelActivity.class, b);
        } else {
            ToastUtils.showCenterToast(currentActivity, respo.getMsg());
        }
    }

    /**
     * On status 2000 the send button starts a 60-second countdown; otherwise the status message is
     * shown.
     */
    private void onVerificationCodeResponse(BaseResponse r) {
        if (r.getStatusCode() == 2000) {
            SmsCodeCountdown.startCountdownWithBackground(60L, binding.personView.sendCodeView, currentActivity);
        } else {
            ToastUtils.showCenterToast(currentActivity, r.getStatusMsg());
        }
    }


    @Override
    public View createContentView() {
        binding = ActivityRegisterBinding.inflateDefault(getLayoutInflater());
        return binding.getRootView();
    }


    @Override
    public void initialize(@Nullable Bundle savedInstanceState) {
        //初始化推送
        MessageHelper.initPush(this);
        type = getIntent().getIntExtra("type", 0);

        TitleBar bar = titleBar;
        bar.setTitle(type == 0 ? "企业注册" : "个人注册");
        bar.setTitleColor(R.color.white);
        bar.setLeftIcon(R.drawable.svg_back);
        // LinkMovementMethod is needed for the ClickableSpans in this label to receive taps.
        binding.tvLabel.setMovementMethod(LinkMovementMethod.getInstance());
        SpannedTextFactory.SpannedTextBuilder b = SpannedTextFactory.create("");
        b.setText("同意");
        b.setText("《用户协议》");
        // AgreementSpan "1" follows the first title and "2" the second. ProtocolActivity loads the
        // user agreement for "1" and the privacy page for any other value.
        AgreementSpan aS = new AgreementSpan("1");
        b.setClickSpan(aS);
        b.setText("和");
        b.setText("《隐私保护声明》");
        AgreementSpan pS = new AgreementSpan("2");
        b.setClickSpan(pS);
        binding.tvLabel.setText(b.build());


        if (type == 0) {
            binding.llRCompany.setVisibility(View.VISIBLE);
            binding.personView.getRoot().setVisibility(View.GONE);
        } else {
            binding.llRCompany.setVisibility(View.GONE);
            binding.personView.getRoot().setVisibility(View.VISIBLE);
        }
        binding.tvRegister.setOnClickListener(v -> onNextClick(v));

        binding.tvIndustry.setOnClickListener(v -> onIndustryClick(v));
        binding.personView.registerView.setOnClickListener(v -> onRegisterClick(v));

        binding.personView.sendCodeView.setOnClickListener(v -> onSendCodeClick(v));

        binding.personView.passwordToggle.setOnCheckedChangeListener((button, checked) -> onPasswordVisibleChanged(button, checked));

    }

    private void onNextClick(View v) {

        checkCompanyName();

    }

    private void onIndustryClick(View v) {

        Bundle b = new Bundle();
        // The current selection goes along so that screen can pre-select it. "from" set to 1 makes
        // it return its result as event 1234 and allows confirming an empty selection.
        b.putSerializable("selectIndustry", selectedIndustries);
        b.putInt("from", 1);
        startIntent(SelectIndustryActivity.class, b);

    }

    private void onRegisterClick(View v) {
        // All three fields are trimmed, and each check returns after one toast, so only the first
        // missing input is reported.
        String tel = binding.personView.phoneEdit.getText().toString().trim();
        String pwd = binding.personView.passwordEdit.getText().toString().trim();
        String code = binding.personView.codeEdit.getText().toString().trim();

        if (TextUtils.isEmpty(tel)) {
            ToastUtils.showCenterToast(currentActivity, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showCenterToast(currentActivity, "请输入密码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showCenterToast(currentActivity, "请输入验证码");
            return;
        }
        if (!binding.checkBox.isChecked()) {
            ToastUtils.showCenterToast(currentActivity, "请勾选下方用户隐私协议");
            return;
        }

        NetUtils.Load().setUrl("ztd/contact/insert")
                .setNetData("phoneNum", tel)
                .setNetData("passWord", pwd)
                .setNetData("verificationCode", code)
                .setNetData("cid", PreContants.CLIENTID)
                .setCallBack(response -> onRegisterResponse(response))
                .postJson(currentActivity);
    }

    private void onSendCodeClick(View v) {
        requestVerificationCode();
    }

    private void onPasswordVisibleChanged(CompoundButton b, boolean checked) {
        if (checked) {
            binding.personView.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            binding.personView.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    public final void checkCompanyName() {
        String companyName = binding.companyName.getText().toString();
        if (TextUtils.isEmpty(companyName)) {
            ToastUtils.showCenterToast(currentActivity, "请输入公司名称");
            return;
        }

        if (!binding.checkBox.isChecked()) {
            ToastUtils.showCenterToast(currentActivity, "请勾选下方用户隐私协议");
            return;
        }

        // username is sent empty. The callback uses the name captured here, not the field, so
        // edits made while the request is pending do not change what is forwarded.
        NetUtils.Load().setUrl("ztd/checkName")
                .setNetData("enterpriseName", companyName)
                .setNetData("username", "")
                .setCallBack(response -> onCheckNameResponse(companyName, response))
                .postJson(currentActivity);
    }

    public final void requestVerificationCode() {
        String tel = binding.personView.phoneEdit.getText().toString();
        if (TextUtils.isEmpty(tel)) {
            ToastUtils.showCenterToast(currentActivity, "请输入手机号码");
            return;
        }
        // A request is sent only while the button text equals its idle label; at any other text a
        // tap sends nothing.
        if ("获取验证码".equals(binding.personView.sendCodeView.getText().toString())) {
            NetUtils.Load().setUrl("ztd/verificationCode")
                    .setNetData("phoneNum", tel)
                    .setCallBack(response -> onVerificationCodeResponse(response))
                    .postJson(currentActivity);
        }


    }

    /**
     * Runs after the user info refresh and opens MainActivity only when that refresh reports
     * status 2000.
     */
    private void gotoMainOnSuccess(BaseResponse response) {
        if (response.getStatusCode() == 2000) {
            startIntent(MainActivity.class);
        }
    }

    /**
     * On success the returned user id and token are stored with account type 1 before user info is
     * refreshed. The visit report here sends Operation "2", while onStop sends "1".
     */
    private void onRegisterResponse(BaseResponse respo) {
        if (respo.getCode() == 2000) {
            String json = respo.getJson();
            RegisteResultBean bean = JsonUtils.gson(json, RegisteResultBean.class);
            PreContants.setUserId(currentActivity, bean.getData().getSysId());
            PreContants.setToken(currentActivity, bean.getData().getToken());
            PreContants.setAccountType(currentActivity, 1);
            MessageHelper.refreshUserInfoWithCallback(currentActivity,
                    response -> gotoMainOnSuccess(response));
            // 上报页面访问记录
            Intent intent = new Intent(currentActivity, KeepLifeService.class);
            Bundle bundle = new Bundle();
            bundle.putString("moduleId", "6f909f05a2c04605b992bbc87226e01e");
            bundle.putString("PageUrl", this.getClass().getSimpleName());
            bundle.putString("Operation", "2");
            bundle.putString("OperaTime", startTime);
            bundle.putString("PageName", "注册页面");
            intent.putExtras(bundle);
            currentActivity.startService(intent);
        } else {
            ToastUtils.showCenterToast(currentActivity, respo.getMsg());
        }

    }

    @Override
    public int getColor() {
        return R.color.bg_blue;
    }

    @Override
    public void onFailure(@NonNull String error) {

    }

    @Override
    public boolean isSetSystemBar() {
        return true;
    }

    @Override
    public boolean isBindEventBus() {
        return true;
    }

    @Override
    public void onMessageEvent(BaseMsgEvent event) {
        super.onMessageEvent(event);

        if (event.getEventCode() == 1234) {
            // The previous selection is always cleared first, so a null bean or an empty list
            // leaves no industry selected and an empty label.
            selectedIndustries.clear();
            industryNames.setLength(0);
            industryIds.setLength(0);

            if (event.getBean() != null) {
                // The cast is unchecked: an event with code 1234 must carry either an ArrayList of
                // IndustriesBean or null.
                selectedIndustries.addAll((ArrayList<IndustriesBean>) event.getBean());
                for (IndustriesBean beanq : selectedIndustries) {
                    industryNames.append(beanq.getIndustry()).append(",");
                    industryIds.append(beanq.getPkid()).append(",");

                }

                if (industryNames.length() > 0) {
                    // Drops the trailing comma. For example, names A and B build "A,B," and
                    // display as "A,B".
                    String str = industryNames.substring(0, industryNames.toString().length() - 1);
                    binding.tvIndustry.setText(str);
                } else {
                    binding.tvIndustry.setText("");
                }
            } else {
                binding.tvIndustry.setText("");
            }

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        startTime = DateUtils.formatDateTime(System.currentTimeMillis());
    }

    @Override
    public void onStop() {
        // 上报页面访问记录
        Intent intent1 = new Intent(currentActivity, KeepLifeService.class);
        // Reports a page visit each time the activity stops, using the time from the last onStart.
        Bundle bundle = new Bundle();
        bundle.putString("moduleId", "6f909f05a2c04605b992bbc87226e01e");
        bundle.putString("PageUrl", this.getClass().getSimpleName());
        bundle.putString("Operation", "1");
        bundle.putString("OperaTime", startTime);
        bundle.putString("PageName", "注册页面");
        intent1.putExtras(bundle);
        currentActivity.startService(intent1);
        super.onStop();
    }

    /**
     * Declared non-static so that onClick and updateDrawState can reach the activity's startIntent
     * and resources.
     */
    public class AgreementSpan extends ClickableSpan {
        public final String agreementType;

        public AgreementSpan(String atype) {
            agreementType = atype;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // Passes the stored type under "type", the key that ProtocolActivity's getExtraEvent
            // reads.
            Bundle b = new Bundle();
            b.putString("type", agreementType);
            startIntent(ProtocolActivity.class, b);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Draws links in the app's blue with no underline.
            ds.setColor(getResources().getColor(R.color.font_blue));
            ds.setUnderlineText(false);
        }
    }
}
