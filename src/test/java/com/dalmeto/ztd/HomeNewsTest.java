package com.dalmeto.ztd;

import static com.dalmeto.ztd.Accounts.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.activity.companyAndService.CorporateServicesActivity;
import com.dalmeto.ztd.ui.activity.fundingChannel.FundingChannelActivity;
import com.dalmeto.ztd.ui.activity.home.HomeActivity;
import com.dalmeto.ztd.ui.activity.home.IndustryDetailActivity;
import com.dalmeto.ztd.ui.activity.meeting.MeetingListActivity;
import com.dalmeto.ztd.ui.activity.message.MsgActivity;
import com.dalmeto.ztd.ui.activity.message.NewMsgActivity;
import com.dalmeto.ztd.ui.activity.notice.Announcement;
import com.dalmeto.ztd.ui.activity.notice.ImportantDetActivity;
import com.dalmeto.ztd.ui.activity.registerAndLogin.CompanyActivity;
import com.dalmeto.ztd.ui.activity.registerAndLogin.LoginActivity;
import com.dalmeto.ztd.ui.activity.search.SearchActivity;
import com.dalmeto.ztd.ui.activity.search.SearchListActivity;
import com.dalmeto.ztd.ui.activity.supply.SupplyTypeNewActivity;
import com.dalmeto.ztd.ui.activity.user.activity.PersonActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The home dashboard, push targets, industry news, unread badge and news search, from the launcher. */
public class HomeNewsTest extends AppTest {
    /** An enterprise with its credit code, as registration leaves it. */
    private static JSONObject enterprise(String name, String phone) {
        JSONObject e = server.addEnterprise(name, phone, "abc123");
        e.put("socialCode", "91110000MA01ABCD2X");
        return e;
    }

    /** The login of CompanyActivity (way 1: a person) opens HomeActivity. */
    private static AppHost home(JSONObject account, int way) {
        AppHost host = Accounts.start().start(new Intent(RuntimeEnvironment.getApplication(), CompanyActivity.class).putExtra("way", way));
        host.type(R.id.et_account, account.getString("phoneNum")).type(R.id.et_pwd, "abc123").click(R.id.login);
        return host.await(() -> host.current() instanceof HomeActivity);
    }

    /** Taps the view and checks that the screen opened, then goes back home. */
    private static void opens(AppHost host, Runnable tap, Class<? extends Activity> screen) {
        tap.run();
        host.idle(0);
        assertTrue(screen.getSimpleName() + " not open", screen.isInstance(host.current()));
        host.back();
        host.await(() -> host.current() instanceof HomeActivity);
    }

    /** The home screen: unread dot, news tabs, each tile and icon opens its screen; one Back only warns, two exit. */
    @Test
    public void homeDashboard() {
        JSONObject e = enterprise("首页一公司", "13800000101");
        server.addNotice(e.getString("sysId"), 4, 2, "重要通知", "园区通知");
        AppHost host = home(e, 0);
        host.await(() -> host.view(R.id.view_read).getVisibility() == View.VISIBLE);
        TabLayout tabs = host.view(R.id.index_tabs);
        host.await(() -> tabs.getTabCount() == 4 && host.idle(100).texts().contains("集成电路产业基金二期投向设计环节"));
        opens(host, () -> host.clickText("通知公告"), Announcement.class);
        opens(host, () -> host.clickText("会议通知"), MeetingListActivity.class);
        opens(host, () -> host.clickText("供销渠道"), SupplyTypeNewActivity.class);
        opens(host, () -> host.clickText("企业服务"), CorporateServicesActivity.class);
        opens(host, () -> host.click(R.id.user_icon), PersonActivity.class);
        opens(host, () -> host.click(R.id.funding_channel), FundingChannelActivity.class);
        opens(host, () -> host.click(R.id.msg), MsgActivity.class);
        opens(host, () -> host.click(R.id.fl_search), SearchActivity.class);
        host.click(R.id.r_d_commission);
        assertTrue(host.texts().contains("项目场地申请"));
        host.backKey();
        assertEquals("再按一次退出程序", toast());
        assertNull(host.backKey().current());
    }

    /** An enterprise without a credit code must enter one: a code that fails the rule only shows the tip. */
    @Test
    public void enterpriseEntersItsCreditCode() throws InterruptedException {
        JSONObject e = server.addEnterprise("首页二公司", "13800000102", "abc123");
        AppHost host = home(e, 0);
        host.await(() -> host.texts().contains("请输入统一社会信用代码"));
        host.type(R.id.et_msg, "91110000MA01").click(R.id.iv_confirm);
        assertEquals(View.VISIBLE, host.view(R.id.tv_tip).getVisibility());
        Thread.sleep(1000); // the user corrects the code, past the button's debounce
        host.type(R.id.et_msg, " 91110000ma01abcd2x").click(R.id.iv_confirm);
        host.await(() -> !host.texts().contains("请输入统一社会信用代码"));
        assertEquals("91110000MA01ABCD2X", e.getString("socialCode"));
    }

    /** A person whose enterprise has no credit code can only log out. */
    @Test
    public void personWithoutCreditCodeLogsOut() {
        JSONObject e = server.addEnterprise("首页三公司", "13800000103", "abc123");
        JSONObject c = server.addContact("钱进", "13800000104", "abc123", e.getString("sysId"));
        AppHost host = home(c, 1);
        host.await(() -> host.texts().contains("公司统一社会信用代码未维护"));
        host.click(R.id.btn_ok).await(() -> host.current() instanceof LoginActivity);
        assertEquals("", PreContants.getToken(host.app));
    }

    /** HomeActivity as a notification opens it: the extras' title names the message type, data the target. */
    private static AppHost notification(AppHost host, String title, String data) {
        return host.start(new Intent(host.app, HomeActivity.class).putExtra("title", title).putExtra("data", data));
    }

    /** A notification's target opens and is marked read; one without a title only opens the home screen. */
    @Test
    public void notificationOpensItsTargetAndMarksItRead() {
        JSONObject e = enterprise("首页四公司", "13800000105");
        JSONObject n = server.addNotice(e.getString("sysId"), 4, 2, "重要通知", "园区通知");
        AppHost host = notification(Accounts.start(e, 0), "", n.getString("pkid"));
        assertTrue(host.current() instanceof HomeActivity);
        assertEquals(0, n.getIntValue("readStatus"));
        notification(host, "重要通知", n.getString("pkid"));
        assertTrue(host.current() instanceof ImportantDetActivity);
        host.await(() -> n.getIntValue("readStatus") == 1);
    }

    /** A person in no enterprise gets "未加入企业" for an enterprise's message type, and the message stays unread. */
    @Test
    public void notificationNeedsAnEnterprise() {
        JSONObject c = server.addContact("孙立", "13800000106", "abc123", "");
        JSONObject n = server.addNotice(c.getString("sysId"), 3, 1, "政策惠企", "新政策");
        AppHost host = notification(Accounts.start(c, 1), "政策惠企", n.getString("pkid"));
        assertEquals("未加入企业", toast());
        assertTrue(host.idle(100).current() instanceof HomeActivity);
        assertEquals(0, n.getIntValue("readStatus"));
    }

    /** Main tab 3 (产业资讯): its pager, once it has a tab an industry. */
    private static ViewPager newsTab(AppHost host) {
        ViewPager pager = host.click(R.id.rb_3).view(R.id.view_pager);
        host.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        return pager;
    }

    /** Taps tab i (of the tabs above an industry-news pager) and waits until its list has its first page (n rows). */
    private static RecyclerView newsList(AppHost host, ViewPager pager, int i, int n) {
        View screen = pager;
        while (screen.findViewById(R.id.index_tabs) == null) {
            screen = (View) screen.getParent();
        }
        ((TabLayout) screen.findViewById(R.id.index_tabs)).getTabAt(i).view.performClick();
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.recycler);
        host.await(() -> host.idle(100) != null && list.getAdapter() != null && list.getAdapter().getItemCount() == n);
        return list;
    }

    /** 产业资讯 (main tab 3): a tab an industry, each list paged as it scrolls; an industry without news shows "暂无数据". */
    @Test
    public void industryNewsByTab() {
        AppHost host = Accounts.start();
        ViewPager pager = newsTab(host);
        RecyclerView electronics = newsList(host, pager, 0, 10);
        electronics.scrollBy(0, 100000);
        host.await(() -> electronics.getAdapter().getItemCount() == 12);
        newsList(host, pager, 1, 2);
        newsList(host, pager, 3, 0);
        host.await(() -> host.texts().contains("暂无数据"));
    }

    /** The right part of a TitleBar (its icon, with the red dot): the detail's star, 机构's messages, 产业资讯's search. */
    private static ViewGroup barIcon(View titleBar) {
        return (ViewGroup) ((ViewGroup) titleBar).getChildAt(2);
    }

    /** Does the detail's star show the item collected? */
    private static boolean starred(AppHost host) {
        Drawable icon = ((ImageView) barIcon(host.view(R.id.comment_toolbar)).getChildAt(1)).getDrawable();
        return shadowOf(icon).getCreatedFromResId() == R.drawable.ic_start_select;
    }

    /** Taps the star again, a second after the last tap (the star's debounce drops a quicker one). */
    private static void tapStarLater(AppHost host) throws InterruptedException {
        Thread.sleep(1000);
        barIcon(host.view(R.id.comment_toolbar)).performClick();
    }

    private static boolean collected(JSONObject account, String pkId) {
        return server.collections.stream().anyMatch(c -> c.getString("userId").equals(account.getString("sysId"))
                && "3".equals(c.getString("type")) && pkId.equals(c.getString("pkId")));
    }

    /** A news item's detail; its star first needs a login, then collects and un-collects the item. */
    @Test
    public void newsItemIsReadAndCollected() throws InterruptedException {
        JSONObject e = enterprise("首页五公司", "13800000107");
        AppHost host = Accounts.start();
        newsList(host, newsTab(host), 0, 10).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(host.idle(0).current() instanceof IndustryDetailActivity);
        host.await(() -> host.texts().containsAll(Arrays.asList("集成电路产业基金二期投向设计环节", "2021-06-01", "电子信息")));
        assertTrue(((TextView) host.view(R.id.tv_desc)).getText().toString().startsWith("集成电路产业基金二期重点投向设计环节。"));
        barIcon(host.view(R.id.comment_toolbar)).performClick();
        assertTrue(host.idle(0).current() instanceof LoginActivity);
        host.type(R.id.c_et_account, "首页五公司").type(R.id.c_et_pwd, "abc123").click(R.id.c_login);
        host.await(() -> host.current() instanceof IndustryDetailActivity);
        tapStarLater(host);
        host.await(() -> starred(host));
        assertTrue(collected(e, "201"));
        tapStarLater(host);
        host.await(() -> !starred(host));
        assertFalse(collected(e, "201"));
    }

    /** 机构's title bar: a red dot while a message is unread; the icon (tapped twice, debounced) opens the messages once. */
    @Test
    public void unreadBadgeOpensTheMessages() {
        JSONObject e = enterprise("首页六公司", "13800000108");
        server.addNotice(e.getString("sysId"), 4, 2, "重要通知", "园区通知");
        AppHost host = Accounts.start(e, 0);
        ViewGroup right = barIcon(host.view(R.id.comment_toolbar));
        host.await(() -> right.getChildAt(2).getVisibility() == View.VISIBLE);
        right.performClick();
        right.performClick();
        host.idle(0).await(() -> host.texts().contains("重要通知"));
        assertTrue(host.current() instanceof NewMsgActivity);
        assertTrue(host.back().current() instanceof MainActivity);
    }

    /** 产业资讯's search: an empty keyword does nothing; a keyword gives a tab an industry with matching news, each opening its detail. */
    @Test
    public void newsSearchByIndustry() {
        AppHost host = Accounts.start();
        barIcon(((View) newsTab(host).getParent()).findViewById(R.id.comment_toolbar)).performClick();
        host.idle(0).click(R.id.btn_search);
        assertTrue(host.current() instanceof SearchActivity);
        host.type(R.id.et_search, "基地").click(R.id.btn_search);
        assertTrue(host.current() instanceof SearchListActivity);
        ViewPager pager = host.view(R.id.view_pager);
        host.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals("生物医药", pager.getAdapter().getPageTitle(1));
        RecyclerView list = newsList(host, pager, 1, 1);
        host.await(() -> host.idle(100).texts().contains("生物医药产业基地开园"));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(host.idle(0).current() instanceof IndustryDetailActivity);
        host.await(() -> host.texts().contains("首批二十家企业入驻。"));
        host.back().back();
        assertTrue(host.texts().contains("基地"));
    }
}
