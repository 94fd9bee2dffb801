/*
 * These tests drive the login and registration screens through AppHost and Accounts against the
 * inherited server fixture. Each test seeds an account on the server, types into fields and taps.
 * Input errors are checked through the toast text. A successful login or registration is checked
 * by comparing the user id in PreContants with the server record's sysId.
 */
package com.dalmeto.ztd;

import static com.dalmeto.ztd.Accounts.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.activity.financing.ZtdFeedBackDetailActivity;
import com.dalmeto.ztd.ui.activity.home.HomeActivity;
import com.dalmeto.ztd.ui.activity.registerAndLogin.BindTelActivity;
import com.dalmeto.ztd.ui.activity.registerAndLogin.CompanyActivity;
import com.dalmeto.ztd.ui.activity.registerAndLogin.RegisterActivity;
import com.donkingliang.labels.LabelsView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Log in and register from the app's start, against the stand-in server that keeps the accounts. */
public class LoginRegisterTest extends AppTest {
    /** Logged in: the login screen closed on the page that asked for it, and "我的" shows the account. */
    private static void assertLoggedIn(AppHost host, JSONObject account, String shown) {
        host.await(() -> host.current() instanceof ZtdFeedBackDetailActivity);
        assertEquals(account.getString("sysId"), PreContants.getUserId(host.app));
        // After back() leaves the page, rb_4 switches tabs, and the text awaited there is the
        // enterprise's name or the contact's name, whichever account logged in.
        host.back().click(R.id.rb_4).await(() -> host.texts().contains(shown));
    }

    @Test
    public void enterpriseLogsInWithAccountName() {
        // The returned server record supplies the sysId that assertLoggedIn compares against.
        JSONObject e = server.addEnterprise("启航科技有限公司", "13710000001", "qh123456");
        AppHost host = Accounts.login();
        // With no password typed, the tap is refused with a toast; the next step types only the
        // password, so the account field must keep its text.
        host.type(R.id.c_et_account, "启航科技有限公司").click(R.id.c_login);
        assertEquals("请输入密码", toast());
        host.type(R.id.c_et_pwd, "qh123456").click(R.id.c_login);
        assertLoggedIn(host, e, "启航科技有限公司");
        // An enterprise login stores account type 0; a person stores 1.
        assertEquals(0, PreContants.getAccountType(host.app));
    }

    /** CompanyActivity (no way in but the manifest) holds the login fragments; its title text switches between them from the first tap; both open HomeActivity. */
    @Test
    public void loginFragmentsOpenHome() {
        JSONObject e = server.addEnterprise("青禾农业有限公司", "13710000006", "qn123456");
        // The empty last argument leaves this contact without an enterprise id.
        JSONObject c = server.addContact("赵磊", "13710000007", "zl123456", "");
        // CompanyActivity is opened by Intent on top of a started app, since no screen of the app
        // leads to it.
        AppHost host = Accounts.start().start(new Intent(RuntimeEnvironment.getApplication(), CompanyActivity.class));
        host.type(R.id.et_pwd, "qn123456").click(R.id.login);
        assertEquals("请输入帐号", toast());
        // Here the enterprise logs in with its phone number rather than its name.
        host.type(R.id.et_account, "13710000006").click(R.id.login).await(() -> host.current() instanceof HomeActivity);
        assertEquals(e.getString("sysId"), PreContants.getUserId(host.app));
        // The extra way=1 opens the screen again; each tap on the title text switches it to the
        // other login.
        host.start(new Intent(host.app, CompanyActivity.class).putExtra("way", 1)).clickText("企业账号登录");
        host.await(() -> host.texts().contains("个人账号登录")).clickText("个人账号登录");
        host.await(() -> host.texts().contains("企业账号登录"));
        host.type(R.id.et_account, "13710000007").type(R.id.et_pwd, "zl123456").click(R.id.login);
        // HomeActivity is already open and the enterprise's id is still stored, so only both
        // conditions together show the contact's login.
        host.await(() -> host.current() instanceof HomeActivity && c.getString("sysId").equals(PreContants.getUserId(host.app)));
    }

    @Test
    public void personLogsInWithPhoneAndPassword() {
        JSONObject c = server.addContact("李明", "13710000002", "lm123456", "");
        // tv_right switches the login screen to the person form.
        AppHost host = Accounts.login().click(R.id.tv_right);
        // Ten digits, one short of the eleven typed later, so the number is refused.
        host.type(R.id.p_et_account, "1371000000").type(R.id.p_et_pwd, "lm123456").click(R.id.p_login);
        assertEquals("请输入正确的手机号", toast());
        host.type(R.id.p_et_account, "13710000002").type(R.id.p_et_pwd, "lm123456").click(R.id.p_login);
        assertLoggedIn(host, c, "李明");
        assertEquals(1, PreContants.getAccountType(host.app));
    }

    @Test
    public void personLogsInWithSmsCode() {
        JSONObject c = server.addContact("王芳", "13710000003", "wf123456", "");
        AppHost host = Accounts.login().click(R.id.tv_right);
        ((TabLayout) host.view(R.id.tab_log_way)).getTabAt(1).view.performClick();
        host.type(R.id.p_et_account, "13710000003");
        // smsCode taps the code button and returns the code the server issued for this number.
        String code = Accounts.smsCode(host, R.id.p_getVCode, "13710000003");
        // Appending 9 makes the code wrong; this refusal is awaited because it comes after a
        // server call, unlike the input checks above.
        host.type(R.id.p_et_pwd, code + "9").click(R.id.p_login);
        host.await(() -> "验证码错误".equals(toast()));
        host.type(R.id.p_et_pwd, code).click(R.id.p_login);
        assertLoggedIn(host, c, "王芳");
    }

    @Test
    public void personRegisters() {
        AppHost host = Accounts.register(R.id.registe_p);
        host.type(R.id.p_et_tel, "13710000004").type(R.id.p_et_pwd, "zc123456");
        host.type(R.id.p_et_code, Accounts.smsCode(host, R.id.p_getVCode, "13710000004")).click(R.id.p_registe);
        // The privacy box is still unchecked, so registration is refused.
        assertEquals("请勾选下方用户隐私协议", toast());
        host.click(R.id.cb).click(R.id.p_registe).await(() -> host.current() instanceof MainActivity);
        // The new account is looked up on the server by the id the app stored, to check what was
        // saved.
        JSONObject c = server.account(PreContants.getUserId(host.app));
        assertEquals("13710000004", c.getString("phoneNum"));
        assertEquals("zc123456", c.getString("passWord"));
        assertTrue(server.contacts.contains(c));
    }

    @Test
    public void enterpriseRegistersWithIndustries() {
        AppHost host = Accounts.register(R.id.registe_c);
        host.type(R.id.et_company_name, "远帆智能有限公司").click(R.id.tv_industry);
        LabelsView labels = host.view(R.id.labs);
        host.await(() -> labels.getChildCount() > 0);
        // The labels load asynchronously; child 1 is expected to be 生物医药, which is saved as id 12.
        labels.getChildAt(1).performClick();
        host.click(R.id.select_ok).click(R.id.btn_ok);
        assertEquals("生物医药", ((TextView) host.view(R.id.tv_industry)).getText().toString());
        host.click(R.id.c_registe);
        assertEquals("请勾选下方用户隐私协议", toast());
        // Enterprise registration goes on in BindTelActivity, where the phone number, password and
        // SMS code are entered.
        host.click(R.id.cb).click(R.id.c_registe).await(() -> host.current() instanceof BindTelActivity);
        host.type(R.id.et_account, "13710000005").type(R.id.et_pwd, "yf123456");
        host.type(R.id.et_v_code, Accounts.smsCode(host, R.id.getVCode, "13710000005")).click(R.id.login);
        host.await(() -> host.current() instanceof MainActivity);
        JSONObject e = server.account(PreContants.getUserId(host.app));
        assertEquals("远帆智能有限公司", e.getString("enterpriseName"));
        assertEquals("13710000005", e.getString("phoneNum"));
        host.await(() -> !e.getJSONArray("industryIds").isEmpty()); // saved by a call of its own, beside the refresh
        assertEquals("[\"12\"]", e.getJSONArray("industryIds").toJSONString());
    }
}
