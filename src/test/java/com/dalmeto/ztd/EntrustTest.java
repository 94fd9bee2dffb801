package com.dalmeto.ztd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.dalmeto.ztd.ui.activity.entrust.demands.RDCommissionActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ztdstub.StubServer;

/** Rows 23-28: R&D commissions and project applications, from "我的" → 研发委托 (NewRDCommissionedPop). */
@RunWith(RobolectricTestRunner.class)
public class EntrustTest {
    private static StubServer server;

    @BeforeClass
    public static void server() {
        server = StandInServer.get();
    }

    /** An enterprise in a park, logged in: tab "我的", 研发委托, then the pop's row (after the park check). */
    private static AppHost pop(JSONObject enterprise, int row) {
        server.joinPark(enterprise, "1");
        AppHost host = Accounts.start(enterprise, 0).click(R.id.rb_4).click(R.id.mine_entrust);
        return row == 0 ? host : host.click(row);
    }

    @Test
    public void submitCommission() {
        JSONObject e = server.addEnterprise("研发委托一公司", "13930000001", "abc123");
        AppHost host = pop(e, R.id.tvRDCommissionRequirements);
        host.await(() -> host.current() instanceof RDCommissionActivity);
        host.type(R.id.et_des, "耐高温涂层配方").type(R.id.et_time, "六个月").type(R.id.et_way, "技术转让").clickText("提交申请");
        assertEquals("请输入需求名称", Accounts.toast());
        host.type(R.id.et_name, " 新型涂层研发 ").clickText("提交申请");
        host.await(() -> !(host.current() instanceof RDCommissionActivity));
        assertEquals("需求提交成功", Accounts.toast());
        host.click(R.id.mine_entrust).click(R.id.tv_history).await(() -> host.texts().contains("新型涂层研发"));
        assertTrue(host.texts().contains("待审核"));
    }
}
