package com.dalmeto.ztd;

import static com.dalmeto.ztd.Accounts.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dalmeto.ztd.ui.activity.companyAndService.CorporateServicesActivity;
import com.dalmeto.ztd.ui.activity.supplyAndDemandRelease.SupplyAndDemandReleaseActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import ztdstub.StubServer;

/** Supply/demand notices, the enterprise services directory and my collections, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    private static StubServer server;
    /** The run of the test, ended after it (供需发布's tabs are fragments the app keeps for its whole process). */
    private AppHost host;

    @BeforeClass
    public static void server() {
        server = StandInServer.get();
    }

    @After
    public void close() {
        if (host != null) host.close();
    }

    /** A returning user's "我的" tab (which stores the account's info), then "企业服务": the directory. */
    private AppHost directory(JSONObject account, int type, String shown) {
        host = Accounts.start(account, type).click(R.id.rb_4);
        host.await(() -> host.texts().contains(shown)).click(R.id.mine_service);
        assertTrue(host.current() instanceof CorporateServicesActivity);
        return host;
    }

    /** The directory's "发布": 供需发布 with its tabs 我的服务 and 供需列表. */
    private AppHost release(JSONObject account, int type, String shown) {
        directory(account, type, shown).click(R.id.supply_publish);
        assertTrue(host.current() instanceof SupplyAndDemandReleaseActivity);
        return host;
    }

    /** Taps a tab of 供需发布 (tapping the selected 供需列表 again opens its type filter). */
    private AppHost tab(int position) {
        ((TabLayout) host.view(R.id.tab_input)).getTabAt(position).view.performClick();
        return host.idle(0);
    }

    @Test
    public void myServiceProfile() {
        JSONObject e = server.addEnterprise("云帆软件有限公司", "13730000001", "yf123456");
        server.supply.service(e).put("address", "软件园1号");
        release(e, 0, "云帆软件有限公司");
        host.await(() -> host.idle(100).texts().contains("软件园1号")).clickText("  编辑");
        host.type(R.id.et_msg, "软件开发，系统集成，").click(R.id.btn_ok);
        host.await(() -> host.idle(100).texts().containsAll(Arrays.asList("软件开发", "系统集成")));
        assertEquals("软件开发,系统集成", server.supply.service(e).getString("keyword"));
        host.click(R.id.iv_address).type(R.id.address, "软件园2号").click(R.id.tv_save_address);
        host.click(R.id.iv_tel).type(R.id.tel, "0571-8800001").click(R.id.tv_save_tel);
        host.await(() -> host.idle(100) != null && "0571-8800001".equals(server.supply.service(e).getString("phone")));
        assertEquals("软件园2号", server.supply.service(e).getString("address"));
    }

    /** A notice of the company (memberId "0": its own) or of one of its people. */
    private static JSONObject notice(JSONObject company, String member, String type, String title) {
        return server.supply.addRelease(new JSONObject().fluentPut("companyId", company.getString("sysId")).fluentPut("memberId", member)
                .fluentPut("parkId", "1").fluentPut("type", type).fluentPut("title", title).fluentPut("contacts", "甘霖")
                .fluentPut("tel", "13730000009").fluentPut("content", title + "详情"));
    }

    @Test
    public void browseNoticesMineAllAndByType() {
        JSONObject e = server.addEnterprise("长风物流有限公司", "13730000002", "cf123456");
        JSONObject c = server.addContact("卫青", "13730000003", "wq123456", e.getString("sysId"));
        notice(e, c.getString("sysId"), "1", "冷链运输服务");
        notice(e, "0", "2", "求购叉车两台");
        notice(server.addEnterprise("别家物流有限公司", "13730000004", "bj123456"), "0", "1", "别家仓储服务");
        release(c, 1, "卫青");
        tab(1);
        host.await(() -> host.idle(100).texts().contains("供应冷链运输服务"));
        assertFalse(host.texts().contains("需求求购叉车两台"));
        host.click(R.id.rg_all).await(() -> host.idle(100).texts().containsAll(Arrays.asList("供应冷链运输服务", "需求求购叉车两台")));
        assertFalse(host.texts().contains("供应别家仓储服务"));
        tab(1).clickText("需求").await(() -> !host.idle(100).texts().contains("供应冷链运输服务"));
        assertTrue(host.texts().contains("需求求购叉车两台"));
        tab(1).clickText("全部类型").await(() -> host.idle(100).texts().contains("供应冷链运输服务"));
    }
}
