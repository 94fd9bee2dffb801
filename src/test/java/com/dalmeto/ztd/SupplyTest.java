package com.dalmeto.ztd;

import static com.dalmeto.ztd.Accounts.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dalmeto.ztd.ui.activity.supply.SupplyChainActivity;
import com.dalmeto.ztd.ui.activity.supply.SupplyTypeActivity;
import com.dalmeto.ztd.ui.activity.supply.SupplyTypeNewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ztdstub.StubServer;

/** The supply channel (goods) from the app's start, against the stand-in server that keeps the goods. */
@RunWith(RobolectricTestRunner.class)
public class SupplyTest {
    private static StubServer server;

    @BeforeClass
    public static void server() {
        server = StandInServer.get();
    }

    /** A returning user's "我的" tab (which stores the account's info), then "供需渠道": the categories. */
    private static AppHost channels(JSONObject account, int type, String name) {
        AppHost host = Accounts.start(account, type).click(R.id.rb_4);
        host.await(() -> host.texts().contains(name)).click(R.id.mine_channels);
        return host.await(() -> host.idle(100).texts().contains("五金工具"));
    }

    /** The row of a shown list that shows this text, once it shows. */
    private static View row(AppHost host, int list, String text) {
        RecyclerView rows = host.view(list);
        host.await(() -> host.idle(100).texts().contains(text));
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppHost.texts(rows.getChildAt(i)).contains(text)) return rows.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in " + AppHost.texts(rows));
    }

    private static AppHost tapRow(AppHost host, int list, String text) {
        row(host, list, text).performClick();
        return host.idle(0);
    }

    @Test
    public void categoriesOpenTheirGoods() {
        JSONObject c = server.addContact("钱多", "13720000001", "qd123456", "");
        AppHost host = channels(c, 1, "钱多");
        assertTrue(host.current() instanceof SupplyTypeNewActivity);
        host.click(R.id.supply_type_add);
        assertEquals("未加入企业，请加入后再试", toast());
        tapRow(host, R.id.rv1, "工业用品").idle(500);
        assertTrue(((RadioButton) row(host, R.id.rv1, "工业用品")).isChecked());
        assertEquals("工业用品", ((TextView) host.view(R.id.tv_header)).getText().toString());
        host.clickText("五金工具");
        assertTrue(host.current() instanceof SupplyChainActivity);
        host.await(() -> host.idle(100).texts().contains("不锈钢扳手套装"));
        assertFalse(host.texts().contains("西湖龙井明前茶"));
        host.start(new Intent(host.app, SupplyTypeActivity.class)).await(() -> host.idle(100).texts().contains("纺织服装"));
        host.clickText("茶叶").await(() -> host.idle(100).texts().contains("碧螺春绿茶"));
        assertTrue(host.texts().contains("西湖龙井明前茶"));
    }
}
