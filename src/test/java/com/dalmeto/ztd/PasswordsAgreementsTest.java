/*
 * Robolectric tests that drive the app's real screens through AppHost and check both what the user
 * sees (texts, toasts, the current activity) and what the shared test server recorded. Each test
 * creates its own account on `server` with a distinct phone number, then types into fields by id,
 * clicks, and awaits asynchronous server answers before asserting. Accounts supplies the starting
 * points (logged out, logged in as an enterprise with 0 or a person with 1, the login or
 * registration screen) along with SMS-code and toast helpers.
 */
package com.dalmeto.ztd;

import static com.dalmeto.ztd.Accounts.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.activity.registerAndLogin.BindTelActivity;
import com.dalmeto.ztd.ui.activity.registerAndLogin.CompanyRegisteActivity;
import com.dalmeto.ztd.ui.activity.registerAndLogin.LoginActivity;
import com.dalmeto.ztd.ui.activity.user.activity.PolicyActivity;
import com.dalmeto.ztd.ui.activity.user.activity.RePassActivity2;
import com.dalmeto.ztd.ui.activity.user.activity.UserDetailsActivity;
import com.dalmeto.ztd.ui.activity.user.activity.UserPolicyActivity;
import com.donkingliang.labels.LabelsView;

import org.junit.Test;

import java.util.Arrays;

/** Credit-code registration, industries, agreements and the three password jobs, from the app's start. */
public class PasswordsAgreementsTest extends AppTest {
    /** A manifest-only screen, started as the system would: its own format checks, then the phone binding to the end. */
    @Test
    public void enterpriseRegistersWithCreditCode() {
        AppHost host = Accounts.start();
        // The code field gets 17 characters here (9,1,3,3,0,1,0,0,m,a,2,a,b,c,d,e,1), so the
        // screen's own format check must refuse it before anything reaches the server.
        host.start(new Intent(host.app, CompanyRegisteActivity.class)).type(R.id.et_company_name, "信用代码注册有限公司")
                .type(R.id.et_account, "91330100ma2abcde1").type(R.id.et_pwd, "xy123456").type(R.id.et_pwd_confirm, "xy123456");
        // The agreement box cb is ticked first, so the only reason left for refusal is the code's
        // format.
        host.click(R.id.cb).clickText("下一步");
        assertEquals("代码输入错误，请重新输入", toast());
        // Adding "x" makes 18 characters, which passes and leads on to phone binding.
        host.type(R.id.et_account, "91330100ma2abcde1x").clickText("下一步").await(() -> host.current() instanceof BindTelActivity);
        // The server record is looked up by the user id the app stored, so this proves
        // registration saved that id locally.
        JSONObject e = server.account(PreContants.getUserId(host.app));
        assertEquals("信用代码注册有限公司", e.getString("enterpriseName"));
        // The lower-case input is stored upper-cased: "ma2abcde1x" becomes "MA2ABCDE1X".
        assertEquals("91330100MA2ABCDE1X", e.getString("socialCode"));
        assertEquals("xy123456", e.getString("passWord"));
        host.type(R.id.et_account, "13720000012").type(R.id.et_pwd, "xy654321");
        host.type(R.id.et_v_code, Accounts.smsCode(host, R.id.getVCode, "13720000012")).click(R.id.login);
        host.await(() -> host.current() instanceof MainActivity);
        // The same server record now carries the bound phone, and the stored user id is still its
        // sysId, so binding updated the registered account rather than creating a new one.
        assertEquals(Arrays.asList(e.getString("sysId"), "13720000012", "信用代码注册有限公司"),
                Arrays.asList(PreContants.getUserId(host.app), e.getString("phoneNum"), e.getString("enterpriseName")));
    }

    /** From the profile: search the list locally, tick, confirm; the profile saves them with enterIndustry. */
    @Test
    public void enterpriseChoosesIndustriesInItsProfile() {
        JSONObject e = server.addEnterprise("行业选择有限公司", "13720000007", "hy123456");
        AppHost host = Accounts.start(e, 0).click(R.id.rb_4).click(R.id.mine_user);
        host.await(() -> host.texts().contains("行业选择有限公司")).click(R.id.userdetails_industry_rl).click(R.id.btn_change);
        LabelsView labels = host.view(R.id.labs);
        // Five industry labels load; confirming with none ticked is refused with a toast.
        host.await(() -> labels.getChildCount() == 5).click(R.id.select_ok);
        assertEquals("请选择行业", toast());
        // The search runs on the IME search action, and "医" leaves one label without any other
        // input.
        host.type(R.id.et_search, "医").<EditText>view(R.id.et_search).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(1, labels.getChildCount());
        host.clickText("生物医药").click(R.id.select_ok).click(R.id.btn_ok);
        // Saving is asynchronous, so the test waits until the server record holds the id "12" that
        // the picked industry maps to.
        host.await(() -> e.getJSONArray("industryIds").contains("12"));
        assertEquals("生物医药", host.<TextView>view(R.id.userdetails_industry).getText().toString());
    }

    /** The registration screen's agreement link shows the server's text; the two manifest-only pages open. */
    @Test
    public void agreementsShowTheirTexts() {
        AppHost host = Accounts.register(R.id.registe_p).clickLink("《用户协议》");
        WebView web = host.view(R.id.web);
        // The agreement text arrives from the server, so the WebView is awaited until it has
        // loaded data.
        host.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(host.texts().contains("用户协议"));
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("注册即表示您同意"));
        // Joining all texts into one string finds a phrase that sits inside a longer paragraph.
        host.start(new Intent(host.app, PolicyActivity.class)).await(() -> host.texts().toString().contains("不会向第三方出售"));
        assertTrue(host.start(new Intent(host.app, UserPolicyActivity.class)).texts().contains("用户协议"));
    }

    /** Logged out: the login screen's "forgot password", an SMS code, a new password (a differing confirmation is refused); logging in with it works. */
    @Test
    public void forgottenPasswordIsResetBySms() {
        JSONObject e = server.addEnterprise("忘记密码有限公司", "13720000009", "old12345");
        AppHost host = Accounts.login().click(R.id.forget_pwd);
        host.type(R.id.et_account, "13720000009").type(R.id.et_new_pwd, "new12345").type(R.id.et_pwd_confirm, "new12345");
        String code = Accounts.smsCode(host, R.id.getVCode, "13720000009");
        // A code has already been requested, so the differing confirmation alone causes this
        // refusal.
        host.type(R.id.et_pwd_confirm, "new54321").click(R.id.btn_sure);
        assertEquals("两次输入的密码不一致", toast());
        host.type(R.id.et_pwd_confirm, "new12345").click(R.id.btn_sure);
        // With matching passwords the next check is the code, which on this screen goes into the
        // et_pwd field.
        assertEquals("验证码不能为空", toast());
        host.type(R.id.et_pwd, code).click(R.id.btn_sure).await(() -> host.current() instanceof LoginActivity);
        assertEquals("new12345", e.getString("passWord"));
        host.type(R.id.c_et_account, "13720000009").type(R.id.c_et_pwd, "new12345").click(R.id.c_login);
        // Leaving LoginActivity and the stored user id matching the account together show the new
        // password works.
        host.await(() -> !(host.current() instanceof LoginActivity));
        assertEquals(e.getString("sysId"), PreContants.getUserId(host.app));
    }

    /** Profile, "密码设置": a wrong old password is refused; a 6-character new one (the screen's 6～18 rule) is saved. */
    @Test
    public void passwordChangesWithTheOldOne() {
        JSONObject e = server.addEnterprise("改密码有限公司", "13720000010", "old12345");
        AppHost host = Accounts.start(e, 0).click(R.id.rb_4).click(R.id.mine_user).click(R.id.userdetails_password);
        host.type(R.id.et_old_pwd, "old54321").type(R.id.et_new_pwd, "new123").type(R.id.et_pwd_confirm, "new123");
        // The old password is checked by the server, so the toast is awaited.
        host.click(R.id.iv_sure).await(() -> "旧密码输入错误".equals(toast()));
        // "new123" has exactly 6 characters, the lower end of the 6～18 rule.
        host.type(R.id.et_old_pwd, "old12345").click(R.id.iv_sure).await(() -> host.current() instanceof UserDetailsActivity);
        assertEquals("密码修改成功", toast());
        assertEquals("new123", e.getString("passWord"));
    }

    /** A person's "忘记密码": the code goes to the bound phone (TimerService counts down), the new password is the person's. */
    @Test
    public void personResetsPasswordBySmsToBoundPhone() {
        JSONObject c = server.addContact("赵敏", "13720000011", "old12345", "");
        AppHost host = Accounts.start(c, 1).click(R.id.rb_4).click(R.id.mine_user);
        host.await(() -> host.texts().contains("赵敏")).click(R.id.userdetails_password).click(R.id.forget_pwd);
        // The countdown text appears as soon as the screen opens, without any tap on a get-code
        // button.
        host.await(() -> host.texts().toString().contains("s后可以重新获取短信验证码"));
        assertTrue(host.texts().contains("137 2000 0011"));
        host.await(() -> server.smsCode("13720000011") != null); // the countdown starts with the screen, not with the server's answer
        String code = server.smsCode("13720000011");
        // This derives a six-digit code that always differs from the real one: "123456" becomes
        // "123457", and "999999" wraps to "000000".
        host.type(R.id.et_verification_code, String.format("%06d", (Integer.parseInt(code) + 1) % 1000000)).click(R.id.iv_next);
        host.await(() -> "验证码错误".equals(toast()));
        host.type(R.id.et_verification_code, code).click(R.id.iv_next).await(() -> host.current() instanceof RePassActivity2);
        host.type(R.id.et_new_pwd, "sms12345").type(R.id.et_pwd_confirm, "sms12345").click(R.id.iv_next3);
        host.await(() -> host.current() instanceof UserDetailsActivity);
        assertEquals("sms12345", c.getString("passWord"));
        host.close(); // stops TimerService's timer thread
    }
}
