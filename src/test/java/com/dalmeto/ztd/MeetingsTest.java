package com.dalmeto.ztd;

import static com.dalmeto.ztd.Accounts.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.dalmeto.lib.framework.utils.file.FileExtraUtil;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.activity.home.HomeActivity;
import com.dalmeto.ztd.ui.activity.meeting.CustomUserActivity;
import com.dalmeto.ztd.ui.activity.meeting.MeetingDetailsActivity;
import com.dalmeto.ztd.ui.activity.meeting.MeetingListActivity;
import com.dalmeto.ztd.ui.activity.report.CyqbActivity;
import com.dalmeto.ztd.ui.activity.report.CyqbDetailActivity;
import com.dalmeto.ztd.ui.activity.report.HydtDetailActivity;
import com.dalmeto.ztd.ui.activity.report.HyybDetailActivity;
import com.dalmeto.ztd.ui.activity.report.ServiceSearchActivity;
import com.dalmeto.ztd.widget.TitleBar;

import org.junit.Test;

import java.io.File;
import java.util.Arrays;

import scan.ActivityResultHelper;

/** Meetings and QR check-in; industry intelligence, dynamics, reports and service search. */
public class MeetingsTest extends AppTest {
    /** An enterprise with its credit code, in park 1. */
    private static JSONObject enterprise(String name, String phone) {
        JSONObject e = server.addEnterprise(name, phone, "abc123");
        e.put("socialCode", "91110000MA01ABCD2X");
        server.joinPark(e, "1");
        return e;
    }

    /** HomeActivity's tile 会议通知: the meeting list once it shows this title. */
    private static MeetingListActivity meetings(AppHost host, String title) {
        host.clickText("会议通知");
        MeetingListActivity list = (MeetingListActivity) host.current();
        host.await(() -> host.idle(100).texts().contains(title));
        return list;
    }

    /** Taps the meeting's row and waits for its details. */
    private static MeetingDetailsActivity details(AppHost host, MeetingListActivity list, String title) {
        for (int i = 0; i < list.meetingList.size(); i++) {
            if (title.equals(list.meetingList.get(i).getTitle())) list.meetingLv.performItemClick(null, i + 1, i);
        }
        MeetingDetailsActivity details = (MeetingDetailsActivity) host.idle(0).current();
        host.await(() -> title.equals(details.meetingTitle.getText().toString()));
        return details;
    }

    /** The details' title-bar menu, then its one item. */
    private static void menu(AppHost host, MeetingDetailsActivity details, String item) {
        TitleBar bar = details.titleBar;
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        host.idle(0).clickText(host.popup(), item);
    }

    /** Does a shown text hold this part? */
    private static boolean shows(AppHost host, String part) {
        return host.texts().stream().anyMatch(t -> t.contains(part));
    }

    /** Has the dialer been asked to show this number? */
    private static boolean dialled(AppHost host, String tel) {
        return host.outside.stream().anyMatch(i -> Intent.ACTION_DIAL.equals(i.getAction()) && tel.equals(i.getDataString()));
    }

    /** Meeting notices of the user's park only, each marked by the user's state (an ended one as 已结束). */
    @Test
    public void meetingNoticesOfThePark() {
        AppHost host = Accounts.home(enterprise("会议一公司", "13700001901"), 0);
        meetings(host, "园区企业发展座谈会");
        assertTrue(host.texts().contains("已结束上半年经济运行分析会"));
        assertFalse(host.texts().contains("滨江园区招商推介会"));
    }

    /** A person joins straight from the details; dialling an attendee needs CALL_PHONE, then opens the dialer. */
    @Test
    public void meetingDetailsDialAnAttendee() {
        JSONObject e = enterprise("会议二公司", "13700001902");
        JSONObject c = server.addContact("周明", "13700001912", "abc123", e.getString("sysId"));
        AppHost host = Accounts.home(c, 1);
        MeetingDetailsActivity details = details(host, meetings(host, "园区企业发展座谈会"), "园区企业发展座谈会");
        assertTrue(shows(host, "园区服务中心三楼会议室"));
        host.click(R.id.meeting_examine_ok).await(() -> details.meetingTitleTx.getText().toString().equals("已报名，待参加"));
        host.await(() -> host.idle(100).texts().contains("周明"));
        host.click(R.id.enter_call);
        assertFalse(dialled(host, "tel:13700001912"));
        shadowOf(host.app).grantPermissions(Manifest.permission.CALL_PHONE);
        host.click(R.id.enter_call);
        assertTrue(dialled(host, "tel:13700001912"));
    }

    /** An enterprise picks its attendees (confirming none asks for one), then adjusts them from the menu. */
    @Test
    public void registerChoosingThenAdjustingAttendees() {
        JSONObject e = enterprise("会议三公司", "13700001903");
        server.addContact("吴刚", "13700001913", "abc123", e.getString("sysId"));
        server.addContact("郑洁", "13700001923", "abc123", e.getString("sysId"));
        AppHost host = Accounts.home(e, 0);
        MeetingDetailsActivity details = details(host, meetings(host, "园区企业发展座谈会"), "园区企业发展座谈会");
        host.click(R.id.meeting_examine_ok).idle(100).clickText("确定");
        assertEquals("请设置与会人员", toast());
        host.clickText("参与").clickText("确定");
        host.await(() -> "已报名，待参加".equals(details.meetingTitleTx.getText().toString()) && host.idle(100).texts().contains("郑洁"));
        assertFalse(host.texts().contains("吴刚"));
        menu(host, details, "参会调整");
        host.idle(100).clickText("参与").clickText("确定");
        host.await(() -> host.idle(100).texts().contains("吴刚") && host.texts().contains("郑洁"));
    }

    /** An enterprise without contacts adds its own attendees; a wrong phone number is refused first. */
    @Test
    public void registerCustomAttendees() {
        AppHost host = Accounts.home(enterprise("会议四公司", "13700001904"), 0);
        details(host, meetings(host, "园区企业发展座谈会"), "园区企业发展座谈会");
        assertTrue(host.click(R.id.meeting_examine_ok).idle(100).current() instanceof CustomUserActivity);
        host.type(R.id.customuser_name, "陈晨").type(R.id.customuser_job, "经理").type(R.id.customuser_phone, "1370000");
        host.click(R.id.custom_examine_ok).await(() -> "请填写正确的新增人员手机号。".equals(toast()));
        host.type(R.id.customuser_phone, "13700001924").click(R.id.custom_examine_ok);
        host.await(() -> host.current() instanceof MeetingDetailsActivity && host.idle(100).texts().contains("陈晨"));
        assertTrue(host.texts().contains("已报名，待参加"));
    }

    /** A person declines one meeting (changing its mind once) and cancels after joining another. */
    @Test
    public void declineOrCancelParticipation() {
        JSONObject c = server.addContact("冯雪", "13700001915", "abc123", enterprise("会议五公司", "13700001905").getString("sysId"));
        AppHost host = Accounts.home(c, 1);
        MeetingListActivity list = meetings(host, "园区企业发展座谈会");
        MeetingDetailsActivity declined = details(host, list, "园区企业发展座谈会");
        host.click(R.id.meeting_examine_no).click(R.id.btn_quit);
        assertEquals(View.VISIBLE, declined.editDraftLl.getVisibility());
        host.click(R.id.meeting_examine_no).click(R.id.btn_ok);
        host.await(() -> "未报名参加".equals(declined.meetingTitleTx.getText().toString()));
        MeetingDetailsActivity cancelled = details(host.back(), list, "知识产权保护培训会");
        host.click(R.id.meeting_examine_ok).await(() -> "已报名，待参加".equals(cancelled.meetingTitleTx.getText().toString()));
        menu(host, cancelled, "取消参会");
        host.click(R.id.btn_ok).await(() -> "未报名参加".equals(cancelled.meetingTitleTx.getText().toString()));
    }

    /** An ended meeting's record is deleted from its menu (after one "否") and leaves the list. */
    @Test
    public void deleteAMeetingRecord() {
        AppHost host = Accounts.home(enterprise("会议六公司", "13700001906"), 0);
        MeetingListActivity list = meetings(host, "已结束上半年经济运行分析会");
        MeetingDetailsActivity details = details(host, list, "上半年经济运行分析会");
        menu(host, details, "删除记录");
        assertTrue(host.click(R.id.btn_quit).current() == details);
        menu(host, details, "删除记录");
        host.click(R.id.btn_ok).await(() -> host.current() == list);
        assertEquals("删除成功", toast());
        host.await(() -> host.idle(100).texts().contains("园区企业发展座谈会") && !host.texts().contains("已结束上半年经济运行分析会"));
    }

    /** The device's scanner answers with this QR text (the app's own onActivityResult hands it on). */
    private static void scanner(AppHost host, String text) {
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA);
        host.apps.put(ActivityResultHelper.ACTION_SCAN, request -> new Intent().putExtra(ActivityResultHelper.EXTRA_RESULT, text));
    }

    /** HomeActivity's scan icon: an enterprise checks in to a meeting under way; a text without "=" fails first. */
    @Test
    public void checkInFromHome() throws InterruptedException {
        server.meetings.startNow("406");
        AppHost host = Accounts.home(enterprise("会议七公司", "13700001907"), 0);
        scanner(host, "园区企业开放日");
        host.click(R.id.scan).await(() -> "会议签到失败".equals(toast()));
        Thread.sleep(1000); // the scan icon drops a second tap within a second
        scanner(host, "meetingId=406");
        host.click(R.id.scan).await(() -> host.current() instanceof MeetingDetailsActivity && host.texts().contains("进行中，已参加"));
        assertTrue(host.texts().contains("园区企业开放日"));
    }

    /** An enterprise whose park application was refused can't check in from HomeActivity. */
    @Test
    public void checkInNeedsAPark() {
        JSONObject e = enterprise("会议八公司", "13700001908");
        e.put("parkStatus", "2");
        AppHost host = Accounts.home(e, 0);
        scanner(host, "meetingId=406");
        host.click(R.id.scan);
        assertEquals("未绑定园区", toast());
        assertTrue(host.current() instanceof HomeActivity);
    }

    /** 机构's scan icon: a person checks in and shows as signed in among the attendees; a text without "=" fails first. */
    @Test
    public void checkInFromAgencies() throws InterruptedException {
        server.meetings.startNow("406");
        JSONObject c = server.addContact("蒋涛", "13700001919", "abc123", enterprise("会议九公司", "13700001909").getString("sysId"));
        AppHost host = Accounts.start(c, 1);
        // 机构 reads the user's park as it shows: once the info has arrived, the user comes back to the tab.
        host.await(() -> "1".equals(PreContants.getUserInfo(host.app).getParkStatus()));
        host.click(R.id.rb_2).click(R.id.rb_1);
        View scan = ((ViewGroup) host.view(R.id.comment_toolbar)).getChildAt(0);
        scanner(host, "园区企业开放日");
        scan.performClick();
        host.await(() -> "会议签到失败".equals(toast()));
        Thread.sleep(1000); // the scan icon drops a second tap within a second
        scanner(host, "meetingId=406");
        scan.performClick();
        host.await(() -> host.current() instanceof MeetingDetailsActivity && host.idle(100).texts().contains("已签到"));
        assertTrue(host.texts().containsAll(Arrays.asList("进行中，已参加", "蒋涛")));
    }

    /** A screen that nothing in the app starts, opened through the manifest on a returning user's start. */
    private static AppHost open(Class<?> screen, String id) {
        AppHost host = Accounts.start();
        return host.start(new Intent(host.app, screen).putExtra("id", id));
    }

    /** Taps an item of a filter pop once its conditions have arrived. */
    private static void pick(AppHost host, PopupWindow pop, String item) {
        host.await(() -> AppHost.texts(pop.getContentView()).contains(item));
        host.clickText(pop.getContentView(), item);
    }

    /** 产业情报: offline a filter doesn't open; online, filters by industry, city and policy type narrow the list. */
    @Test
    public void industryIntelligenceFilters() {
        AppHost host = open(CyqbActivity.class, null);
        CyqbActivity screen = (CyqbActivity) host.current();
        host.await(() -> screen.adapter.getItemCount() == 4);
        ConnectivityManager cm = host.app.getSystemService(ConnectivityManager.class);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        host.click(R.id.btn_hy);
        assertNull(screen.hyPop);
        shadowOf(cm).setActiveNetworkInfo(network);
        pick(host.click(R.id.btn_hy), screen.hyPop, "电子信息");
        host.await(() -> screen.adapter.getItemCount() == 2);
        pick(host.click(R.id.btn_area), screen.areaPop, "南京市");
        host.await(() -> screen.adapter.getItemCount() == 1);
        assertEquals("南京市", screen.tvArea.getText().toString());
        pick(host.click(R.id.btn_zc), screen.zcPop, "税收优惠");
        host.await(() -> screen.adapter.getItemCount() == 0);
    }

    /** An intelligence item, an industry-dynamics item and research reports: one without its full text says so, one downloads it. */
    @Test
    public void readIntelligenceDynamicsAndReports() {
        AppHost host = open(CyqbActivity.class, null);
        CyqbActivity list = (CyqbActivity) host.current();
        host.await(() -> host.idle(100) != null && list.recycler.findViewHolderForAdapterPosition(0) != null);
        list.recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        CyqbDetailActivity item = (CyqbDetailActivity) host.idle(0).current();
        host.await(() -> "发布时间：2021-06-15".equals(item.tvTime.getText().toString()));
        assertEquals("苏州市集成电路企业研发补贴申报启动", item.tvTitle.getText().toString());
        HydtDetailActivity dynamics = (HydtDetailActivity) host.start(new Intent(host.app, HydtDetailActivity.class).putExtra("id", "601")).current();
        host.await(() -> "来源：新华社　作者：张华".equals(dynamics.tvSource.getText().toString()));
        assertEquals("长三角集成电路产业联盟成立", dynamics.tvTitle.getText().toString());
        shadowOf(host.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        HyybDetailActivity paper = (HyybDetailActivity) host.start(new Intent(host.app, HyybDetailActivity.class).putExtra("id", "702")).current();
        host.await(() -> paper.hyybBean != null).click(R.id.btn_read);
        assertEquals("暂不报告", toast());
        HyybDetailActivity report = (HyybDetailActivity) host.start(new Intent(host.app, HyybDetailActivity.class).putExtra("id", "701")).current();
        host.await(() -> report.hyybBean != null).click(R.id.btn_read);
        File saved = FileExtraUtil.getInstance().getFile(host.app, Environment.DIRECTORY_DOWNLOADS, "report701_集成电路产业发展报告.pdf");
        host.await(() -> saved.length() > 0);
        assertEquals("页数：86", report.tvPage.getText().toString());
    }

    /** A custom report order: an empty title, then empty notes are refused; the full order is stored. */
    @Test
    public void orderACustomReport() {
        AppHost host = open(HyybDetailActivity.class, "701");
        HyybDetailActivity report = (HyybDetailActivity) host.current();
        // Both of the report's buttons ask for storage first.
        shadowOf(host.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        host.await(() -> report.hyybBean != null).click(R.id.btn_custom).click(R.id.btn_ok);
        assertEquals("请输入需要定制的项目或行业", toast());
        host.click(R.id.btn_custom).type(R.id.et_name, "新能源汽车").click(R.id.btn_ok);
        assertEquals("请描述具体需求", toast());
        host.click(R.id.btn_custom).type(R.id.et_name, "新能源汽车").type(R.id.et_remark, "长三角产业链分布").click(R.id.btn_ok);
        host.await(() -> "定制需求已提交，我们会尽快与您联系".equals(toast()));
        assertTrue(server.meetings.orders.stream().anyMatch(o -> "新能源汽车".equals(o.getString("title")) && "长三角产业链分布".equals(o.getString("notes"))));
    }

    /** A service search is kept in the history that the search screen shows next time. */
    @Test
    public void serviceSearchHistory() {
        AppHost host = open(ServiceSearchActivity.class, null);
        host.type(R.id.et_search, "知识产权").click(R.id.btn_search).click(R.id.img_back);
        host.start(new Intent(host.app, ServiceSearchActivity.class));
        assertTrue(host.texts().contains("知识产权"));
    }
}
