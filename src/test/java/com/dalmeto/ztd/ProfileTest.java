package com.dalmeto.ztd;

import static com.dalmeto.ztd.Accounts.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.dalmeto.ztd.ui.activity.collection.CollectionActivity;
import com.dalmeto.ztd.ui.activity.companyAndService.CorporateServicesActivity;
import com.dalmeto.ztd.ui.activity.message.NewMsgActivity;
import com.dalmeto.ztd.ui.activity.registerAndLogin.LoginActivity;
import com.dalmeto.ztd.ui.activity.supply.SupplyTypeNewActivity;
import com.dalmeto.ztd.ui.activity.user.activity.AboutUsActivity;
import com.dalmeto.ztd.ui.activity.user.activity.MineFeedBackActivity;
import com.dalmeto.ztd.ui.activity.user.activity.UserManageActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import ztdstub.StubServer;

/** Issue 9: the "我的" tab and the profile settings, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private static StubServer server;

    @BeforeClass
    public static void server() {
        server = StandInServer.get();
    }

    /** Tab "我的" of a returning user, once it shows this text. */
    private static AppHost mine(AppHost host, String shown) {
        return host.click(R.id.rb_4).await(() -> host.texts().contains(shown));
    }

    /** Taps the item, sees its screen open, goes back. */
    private static void opens(AppHost host, int item, Class<? extends Activity> screen) {
        assertEquals(screen, host.click(item).current().getClass());
        host.back();
    }

    @Test
    public void mineTabShowsTheAccountAndOpensItsItems() {
        JSONObject e = server.addEnterprise("我的页有限公司", "13730000001", "wd123456");
        e.getJSONArray("industryIds").addAll(Arrays.asList("11", "13"));
        AppHost host = mine(Accounts.start(), "请登录").click(R.id.mine_user);
        assertTrue(host.current() instanceof LoginActivity);
        host.type(R.id.c_et_account, "13730000001").type(R.id.c_et_pwd, "wd123456").click(R.id.c_login);
        host.await(() -> host.current() instanceof MainActivity && host.texts().contains("我的页有限公司"));
        assertTrue(host.texts().containsAll(Arrays.asList("电子信息", "新材料", "人员管理")));
        host.click(R.id.mine_evaluation);
        assertEquals("开发中，敬请期待！", toast());
        opens(host, R.id.mine_personnel, UserManageActivity.class);
        opens(host, R.id.mine_service, CorporateServicesActivity.class);
        opens(host, R.id.mine_feedback, MineFeedBackActivity.class);
        opens(host, R.id.mine_channels, SupplyTypeNewActivity.class);
        opens(host, R.id.mine_settings, AboutUsActivity.class);
        opens(host, R.id.mine_news, NewMsgActivity.class);
        assertTrue(host.click(R.id.mine_collection).current() instanceof CollectionActivity);
    }

    @Test
    public void customerServiceIsDialled() {
        JSONObject c = server.addContact("客服用户", "13730000002", "kf123456", "");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        AppHost host = mine(Accounts.start(c, 1), "客服用户").click(R.id.mine_customer);
        host.await(() -> !host.outside.isEmpty());
        Intent dial = host.outside.get(0);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }
}
