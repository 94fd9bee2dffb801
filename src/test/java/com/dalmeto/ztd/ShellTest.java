package com.dalmeto.ztd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.service.KeepLifeService;
import com.dalmeto.ztd.service.NetworkStateService;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.Predicate;

/** The main shell, usage records and the network state, from a returning user's start. */
public class ShellTest extends AppTest {
    /** Clicks a bottom tab, waits until its fragment shows the text, returns the fragment's texts. */
    private static List<String> tab(AppHost host, int button, int index, String text) {
        MainActivity main = (MainActivity) host.click(button).current();
        assertEquals(index, main.viewPager.getCurrentItem());
        Fragment page = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + index);
        host.await(() -> {
            host.idle(100); // list rows need layout frames
            return AppHost.texts(page.getView()).contains(text);
        });
        return AppHost.texts(page.getView());
    }

    private static boolean recorded(Predicate<JSONObject> match) {
        return server.records.stream().anyMatch(match);
    }

    @Test
    public void tabsShowTheirFirstState() {
        AppHost host = Accounts.start();
        tab(host, R.id.rb_2, 1, "高新技术企业研发费用补助办法");
        tab(host, R.id.rb_3, 2, "集成电路产业基金二期投向设计环节");
        assertFalse(tab(host, R.id.rb_4, 3, "请登录").contains("人员管理"));
        tab(host, R.id.rb_1, 0, "启明创投");
    }

    /** Once per install, with notifications off: the prompt's "去设置" opens the system's notification settings. */
    @Test
    public void notificationPromptShowsOnce() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        AppHost host = Accounts.start();
        assertTrue(host.texts().contains("为更好的为您提供服务\n建议您保持推送通道打开"));
        host.clickText("去设置");
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", host.outside.get(0).getAction());
        host.close();
        assertFalse(Accounts.start().texts().contains("为更好的为您提供服务\n建议您保持推送通道打开"));
    }

    /** The first Back only warns; a second one within 2 s leaves the app, one after 2 s warns again. */
    @Test
    public void doubleBackExits() {
        AppHost host = Accounts.start().backKey();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        host.idle(2500).backKey();
        assertTrue(host.current() instanceof MainActivity);
        assertNull(host.idle(1500).backKey().current());
    }

    /** MainActivity starts KeepLifeService; with no user its launch record carries the device id and user type 2. */
    @Test
    public void launchIsRecorded() {
        AppHost host = Accounts.start();
        assertTrue(host.services.stream().anyMatch(s -> s instanceof KeepLifeService));
        host.await(() -> recorded(r -> "ztd/dataMonitor/insert".equals(r.get("path")) && "启动APP".equals(r.get("operaName"))
                && AppHost.DEVICE_ID.equals(r.get("userId")) && "2".equals(r.get("userType"))));
        host.await(() -> recorded(r -> "ztd/checkCidStatus".equals(r.get("path")) && "启动APP".equals(r.get("operaName")))); // sent beside the insert, not after it
    }

    /** The client id Getui hands DemoIntentService goes out as cid: leaving the Mine tab posts its page record, then the same with operation 3 to checkCidStatus. */
    @Test
    public void pageVisitIsRecordedWithThePushClientId() {
        AppHost host = Accounts.start();
        PushManager.getInstance().deliver(host.app, GTIntentService.ACTION_CLIENT_ID, "gt-client-7");
        tab(host, R.id.rb_4, 3, "请登录");
        host.click(R.id.rb_1);
        host.await(() -> recorded(r -> "ztd/dataMonitor/insert".equals(r.get("path")) && "个人中心列表".equals(r.get("operaName"))
                && "1".equals(r.get("operation")) && "gt-client-7".equals(r.get("cid"))));
        host.await(() -> recorded(r -> "ztd/checkCidStatus".equals(r.get("path")) && "个人中心列表".equals(r.get("operaName"))
                && "3".equals(r.get("operation")) && "gt-client-7".equals(r.get("cid"))));
    }

    /** NetworkStateService follows connectivity; while it is down every request warns, and still goes out. */
    @Test
    public void lostConnectionWarnsOnRequests() {
        AppHost host = Accounts.start();
        assertTrue(host.services.stream().anyMatch(s -> s instanceof NetworkStateService));
        ConnectivityManager cm = host.app.getSystemService(ConnectivityManager.class);
        NetworkInfo wifi = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        host.app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        tab(host.idle(0), R.id.rb_3, 2, "集成电路产业基金二期投向设计环节");
        assertEquals("网络连接已断开", ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(wifi);
        host.app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        host.idle(0);
        assertEquals(wifi.getType(), PreContants.NET_TYPE);
    }
}
