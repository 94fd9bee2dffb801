package com.dalmeto.ztd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.activity.NoticeActivity;
import com.dalmeto.ztd.ui.activity.SplashActivity;
import com.dalmeto.ztd.ui.activity.ThirdPushActivity;
import com.dalmeto.ztd.ui.activity.notice.ActivAndPolicyDetActivity;
import com.dalmeto.ztd.ui.activity.notice.ImportantDetActivity;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTTransmitMessage;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Getui hands DemoIntentService the client id and pass-through messages; a tapped notification opens ThirdPushActivity. */
public class PushTest extends AppTest {
    /** The push side hands the app a pass-through message, as the SDK does. */
    private static AppHost push(AppHost host, String type, String pid) {
        byte[] payload = ("{\"type\":\"" + type + "\",\"pid\":\"" + pid + "\"}").getBytes(StandardCharsets.UTF_8);
        PushManager.getInstance().deliver(host.app, GTIntentService.ACTION_MESSAGE_DATA,
                new GTTransmitMessage("appid", "task", "msg", host.app.getPackageName(), PreContants.CLIENTID, payload));
        return host.idle(0);
    }

    /** An enterprise logged in on an earlier run, with an unread "重要通知" (parent 4, child 2) waiting. */
    private static JSONObject notice(JSONObject e) {
        return server.addNotice(e.getString("sysId"), 4, 2, "重要通知", "园区通知");
    }

    private static Intent tap(AppHost host, String title, String id) {
        return new Intent(host.app, ThirdPushActivity.class).putExtra("title", title).putExtra("id", id);
    }

    @Test
    public void messageOpensItsScreenAndMarksItRead() {
        JSONObject e = server.addEnterprise("推送一公司", "13900000101", "abc123");
        JSONObject n = notice(e);
        AppHost host = push(Accounts.start(e, 0), "23", n.getString("pkid"));
        assertTrue(host.current() instanceof ImportantDetActivity);
        assertEquals(n.getString("pkid"), host.current().getIntent().getStringExtra("aapdPikId"));
        host.await(() -> n.getIntValue("readStatus") == 1);
        push(host, "22", "9999"); // an activity notice taken down since
        host.await(() -> host.current() instanceof ActivAndPolicyDetActivity && "该内容已被删除".equals(Accounts.toast()));
    }

    /** While the splash shows, a message is dropped. */
    @Test
    public void messageOnTheSplashIsDropped() {
        AppHost host = push(AppHost.launch(), "1", "");
        assertTrue(host.current() instanceof SplashActivity);
    }

    /** With MainActivity running, the tapped notification opens the detail at once. */
    @Test
    public void tappedNotificationOpensTheDetail() {
        JSONObject e = server.addEnterprise("推送二公司", "13900000102", "abc123");
        JSONObject n = notice(e);
        AppHost host = Accounts.start(e, 0);
        host.start(tap(host, "重要通知", n.getString("pkid")));
        assertTrue(host.current() instanceof ImportantDetActivity);
        host.await(() -> n.getIntValue("readStatus") == 1);
    }

    /** With the app closed, the tap restarts it through the splash, which hands the message on to MainActivity. */
    @Test
    public void tappedNotificationRestartsTheApp() {
        JSONObject e = server.addEnterprise("推送三公司", "13900000103", "abc123");
        JSONObject n = notice(e);
        AppHost host = Accounts.start(e, 0);
        host.close();
        host.start(tap(host, "重要通知", n.getString("pkid")));
        assertTrue(host.current() instanceof SplashActivity);
        host.await(() -> host.idle(1000).current() instanceof ImportantDetActivity);
        assertEquals(n.getString("pkid"), host.current().getIntent().getStringExtra("aapdPikId"));
    }

    /** A person in no enterprise gets "未加入企业" for an enterprise message, and no screen. */
    @Test
    public void enterpriseMessageNeedsAnEnterprise() {
        JSONObject c = server.addContact("推送个人", "13900000104", "abc123", "");
        AppHost host = Accounts.start(c, 1);
        host.start(tap(host, "重要通知", "1"));
        assertEquals("未加入企业", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof MainActivity);
    }

    /** Type 11 (logged in elsewhere) shows the notice; its button clears the session and goes to the main screen. */
    @Test
    public void forcedLogoutNoticeClearsTheSession() {
        JSONObject e = server.addEnterprise("推送四公司", "13900000105", "abc123");
        AppHost host = push(Accounts.start(e, 0), "11", "");
        assertTrue(host.current() instanceof NoticeActivity);
        assertTrue(host.texts().containsAll(Arrays.asList("重复登录", "您的账号存在重复登录现象，\n已被强制下线。", "重新登录")));
        host.click(R.id.btn_dismiss);
        assertEquals("", PreContants.getToken(host.app));
        assertEquals("", PreContants.getUserId(host.app));
        assertTrue(host.current() instanceof MainActivity);
    }
}
