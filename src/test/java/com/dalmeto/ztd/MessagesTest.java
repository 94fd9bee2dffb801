package com.dalmeto.ztd;

import static com.dalmeto.ztd.Accounts.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dalmeto.ztd.bean.msg.MsgIndexBean;
import com.dalmeto.ztd.ui.activity.message.MsgActivity;
import com.dalmeto.ztd.ui.activity.message.SystemMsgActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ztdstub.StubServer;

/** Issue 18: the message centre, its lists, my messages and invitations (info rows 36-46), from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    private static StubServer server;

    @BeforeClass
    public static void server() {
        server = StandInServer.get();
    }

    /** An enterprise with its credit code, in park 1. */
    private static JSONObject enterprise(String name, String phone) {
        JSONObject e = server.addEnterprise(name, phone, "abc123");
        e.put("socialCode", "91110000MA01ABCD2X");
        server.joinPark(e, "1");
        return e;
    }

    /** HomeActivity's msg icon: the message centre, once it shows its six rows. */
    private static MsgActivity centre(AppHost host) {
        host.click(R.id.msg);
        MsgActivity centre = (MsgActivity) host.current();
        host.await(() -> centre.adapter.getItemCount() == 6);
        return centre;
    }

    /** The centre's rows as "name: latest message (unread count)". */
    private static List<String> rows(MsgActivity centre) {
        List<String> rows = new ArrayList<>();
        for (MsgIndexBean row : centre.adapter.getItems()) rows.add(row.getName() + ": " + row.getText() + " (" + row.getTotal() + ")");
        return rows;
    }

    /** Six rows, each with its latest message and unread count (a read message no longer counts); 清空 is only a stub. */
    @Test
    public void overviewCountsUnreadMessagesByType() {
        JSONObject e = enterprise("消息一公司", "13600001801");
        String id = e.getString("sysId");
        server.messages.send(id, 4, 3, "信息填报", "2021年上半年企业经营情况调查", "701");
        server.messages.send(id, 4, 4, "项目填报", "2021年重点项目进度填报", id + "-801");
        server.messages.send(id, 2, 1, "会议通知", "园区企业发展座谈会", "401").put("readStatus", 1);
        server.messages.rectify(e, "消防通道整改通知", "园区安监办", "<p>请于三日内清理消防通道。</p>");
        AppHost host = Accounts.home(e, 0);
        MsgActivity centre = centre(host);
        assertEquals(Arrays.asList("系统消息: 项目填报 (2)", "会议通知: 会议通知 (0)", "找融资反馈:  (0)", "申报政策通知:  (0)",
                "整改通知: 消防通道整改通知 (1)", "研发委托:  (0)"), rows(centre));
        host.clickText("清空");
        assertEquals("clean", toast());
        host.clickText("系统消息");
        assertTrue(host.current() instanceof SystemMsgActivity);
    }
}
