package com.dalmeto.ztd;

import static com.dalmeto.ztd.Accounts.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.activity.home.HomeActivity;
import com.dalmeto.ztd.ui.activity.message.NewMsgActivity;
import com.dalmeto.ztd.ui.activity.registerAndLogin.CompanyActivity;
import com.dalmeto.ztd.ui.activity.registerAndLogin.LoginActivity;
import com.dalmeto.ztd.ui.activity.registerAndLogin.SelectIndustryActivity;
import com.dalmeto.ztd.ui.activity.supply.SupplyMyChainActivity;
import com.dalmeto.ztd.ui.activity.supplyAndDemandRelease.SupplyAndDemandReleaseActivity;
import com.dalmeto.ztd.ui.activity.user.activity.AboutUsActivity;
import com.dalmeto.ztd.ui.activity.user.activity.ConstactActivity;
import com.dalmeto.ztd.ui.activity.user.activity.MineFeedBackActivity;
import com.dalmeto.ztd.ui.activity.user.activity.PersonActivity;
import com.dalmeto.ztd.ui.activity.user.activity.ReBindPhoneActivity;
import com.dalmeto.ztd.ui.activity.user.activity.RepasswordActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import ztdstub.StubServer;

/** Issue 10: personnel, contacts, parks, the HomeActivity "我的" page, the other menus and web pages, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class PersonnelTest {
    private static StubServer server;

    @BeforeClass
    public static void server() {
        server = StandInServer.get();
    }

    /** An enterprise with its credit code (so the home screen asks for none), password abc123. */
    private static JSONObject enterprise(String name, String phone) {
        JSONObject e = server.addEnterprise(name, phone, "abc123");
        e.put("socialCode", "91110000MA01ABCD2X");
        return e;
    }

    /** The login of CompanyActivity (way 0 enterprise, 1 person; password abc123) opens HomeActivity. */
    private static AppHost home(JSONObject account, int way) {
        AppHost host = Accounts.start().start(new Intent(RuntimeEnvironment.getApplication(), CompanyActivity.class).putExtra("way", way));
        host.type(R.id.et_account, account.getString("phoneNum")).type(R.id.et_pwd, "abc123").click(R.id.login);
        return host.await(() -> host.current() instanceof HomeActivity);
    }

    /** HomeActivity's avatar: the "我的" page, once it shows this text. */
    private static AppHost person(JSONObject account, int way, String shown) {
        AppHost host = home(account, way).click(R.id.user_icon);
        return host.await(() -> host.current() instanceof PersonActivity && host.texts().contains(shown));
    }

    /** Taps the view, sees its screen open, goes back. */
    private static void opens(AppHost host, int id, Class<? extends Activity> screen) {
        assertEquals(screen, host.click(id).current().getClass());
        host.back();
    }

    /** Name, account, park; each tab opens its screen; industries picked there are saved. */
    @Test
    public void personPageShowsTheAccountAndOpensItsTabs() {
        JSONObject e = enterprise("个人页有限公司", "13740000001");
        e.put("enterpriseUserName", "grym2021");
        server.joinPark(e, "1");
        AppHost host = person(e, 0, "个人页有限公司");
        assertTrue(host.texts().containsAll(Arrays.asList("grym2021", "高新技术产业园 ", "13740000001 ", "联系人管理")));
        opens(host, R.id.tab_contact_manager, ConstactActivity.class);
        opens(host, R.id.tab_notice, NewMsgActivity.class);
        opens(host, R.id.tab_repwd, RepasswordActivity.class);
        opens(host, R.id.tab_feedback, MineFeedBackActivity.class);
        opens(host, R.id.tab_rephone, ReBindPhoneActivity.class);
        opens(host, R.id.tab_aboutus, AboutUsActivity.class);
        opens(host, R.id.tab_good, SupplyMyChainActivity.class);
        opens(host, R.id.tab_supply, SupplyAndDemandReleaseActivity.class);
        host.click(R.id.fl_view).await(() -> host.current() instanceof SelectIndustryActivity && host.texts().contains("生物医药"));
        host.click(R.id.select_ok);
        assertEquals("请选择行业", toast());
        host.clickText("生物医药").click(R.id.select_ok).click(R.id.btn_ok);
        host.await(() -> e.getJSONArray("industryIds").contains("12"));
        host.await(() -> host.current() instanceof PersonActivity && host.texts().contains("生物医药"));
    }
}
