package com.dalmeto.ztd;

import static com.dalmeto.ztd.Accounts.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.widget.GridView;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.activity.companyAndService.CorporateServicesActivity;
import com.dalmeto.ztd.ui.activity.entrust.HistorySendEntrustActivity;
import com.dalmeto.ztd.ui.activity.entrust.demands.OtherDemandsActivity;
import com.dalmeto.ztd.ui.activity.entrust.demands.RDCommissionActivity;
import com.dalmeto.ztd.ui.activity.fundingChannel.PolicyTitleDetailActivity;
import com.dalmeto.ztd.ui.activity.home.HomeActivity;
import com.dalmeto.ztd.ui.activity.meeting.MeetingListActivity;
import com.dalmeto.ztd.ui.activity.message.NewMsgActivity;
import com.dalmeto.ztd.ui.activity.others.OtherActivity;
import com.dalmeto.ztd.ui.activity.park_audit.ParkListActivity;
import com.dalmeto.ztd.ui.activity.park_audit.UploadProofActivity;
import com.dalmeto.ztd.ui.activity.registerAndLogin.BindParkActivity;
import com.dalmeto.ztd.ui.activity.registerAndLogin.CompanyActivity;
import com.dalmeto.ztd.ui.activity.registerAndLogin.LoginActivity;
import com.dalmeto.ztd.ui.activity.registerAndLogin.MyParkActivity;
import com.dalmeto.ztd.ui.activity.registerAndLogin.SelectIndustryActivity;
import com.dalmeto.ztd.ui.activity.registerAndLogin.WebActivity;
import com.dalmeto.ztd.ui.activity.supply.SupplyMyChainActivity;
import com.dalmeto.ztd.ui.activity.supplyAndDemandRelease.SupplyAndDemandReleaseActivity;
import com.dalmeto.ztd.ui.activity.user.activity.AboutUsActivity;
import com.dalmeto.ztd.ui.activity.user.activity.ConstactActivity;
import com.dalmeto.ztd.ui.activity.user.activity.ConstactDetailActivity;
import com.dalmeto.ztd.ui.activity.user.activity.ConstcatAddActivity;
import com.dalmeto.ztd.ui.activity.user.activity.MineFeedBackActivity;
import com.dalmeto.ztd.ui.activity.user.activity.PersonActivity;
import com.dalmeto.ztd.ui.activity.user.activity.ReBindPhoneActivity;
import com.dalmeto.ztd.ui.activity.user.activity.RepasswordActivity;
import com.dalmeto.ztd.ui.activity.user.activity.UserManageActivity;
import com.dalmeto.ztd.widget.PicPreActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Personnel, contacts, parks, the HomeActivity "我的" page, the other menus and web pages, from the app's start. */
public class PersonnelTest extends AppTest {
    /** An enterprise with its credit code (so the home screen asks for none), password abc123. */
    private static JSONObject enterprise(String name, String phone) {
        JSONObject e = server.addEnterprise(name, phone, "abc123");
        e.put("socialCode", "91110000MA01ABCD2X");
        return e;
    }

    /** HomeActivity's avatar: the "我的" page, once it shows this text. */
    private static AppHost person(JSONObject account, int way, String shown) {
        AppHost host = Accounts.home(account, way).click(R.id.user_icon);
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

    /** 退出登录 clears the session and every screen for the login; a logout the server refuses (the account is gone) keeps it. */
    @Test
    public void personPageLogsOut() {
        JSONObject e = enterprise("退出登录有限公司", "13740000002");
        JSONObject c = server.addContact("吴昊", "13740000003", "abc123", e.getString("sysId"));
        AppHost host = person(c, 1, "吴昊");
        AppHost.settle();
        server.contacts.remove(c); // meanwhile its enterprise deleted the account
        host.click(R.id.log_out);
        AppHost.settle();
        assertTrue(host.current() instanceof PersonActivity);
        assertFalse(PreContants.getToken(host.app).isEmpty());
        server.contacts.add(c); // the account is back, so the next start's refresh keeps its session till the login
        host.close();
        AppHost again = Accounts.home(e, 0);
        Activity home = again.current();
        again.click(R.id.user_icon).await(() -> again.current() instanceof PersonActivity).click(R.id.log_out);
        again.await(() -> again.current() instanceof LoginActivity);
        assertTrue(home.isFinishing());
        assertEquals("", PreContants.getToken(again.app));
    }

    /** Taps the row of the list at this position (its enteruser_ll). */
    private static void row(AppHost host, int list, int position) {
        RecyclerView rows = host.view(list);
        host.await(() -> rows.findViewHolderForAdapterPosition(position) != null);
        rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.enteruser_ll).performClick();
        host.idle(0);
    }

    /** The enterprise's people: dial one, make another the default, then remove the former default, handing over to it. */
    @Test
    public void enterpriseManagesItsPersonnel() {
        JSONObject e = enterprise("人员有限公司", "13740000004");
        JSONObject first = server.addContact("郑一", "13740000005", "abc123", e.getString("sysId"));
        JSONObject second = server.addContact("郑二", "13740000006", "abc123", e.getString("sysId"));
        first.put("isDefault", true);
        AppHost host = Accounts.start(e, 0).click(R.id.rb_4);
        host.await(() -> host.texts().contains("人员有限公司")).click(R.id.mine_personnel);
        host.await(() -> host.current() instanceof UserManageActivity && host.texts().containsAll(Arrays.asList("郑一", "郑二")));
        RecyclerView rows = host.view(R.id.usermanage_lv);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.enter_call).performClick();
        assertEquals("tel:13740000006", host.idle(0).outside.get(0).getDataString());
        row(host, R.id.usermanage_lv, 0);
        host.click(R.id.usermanage_dele);
        assertEquals("默认联系人不能被删除， 请变更默认联系人后再试", toast());
        row(host, R.id.usermanage_lv, 1);
        host.click(R.id.usermanage_defult).await(() -> second.getBooleanValue("isDefault")
                && rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_con_default).isShown());
        row(host, R.id.usermanage_lv, 0);
        // The handover sheet lays itself out again after every layout: frames come only as the clock moves, as on a device.
        ShadowChoreographer.setPaused(true);
        host.click(R.id.usermanage_dele).inFrames(() -> host.texts().containsAll(Arrays.asList("13740000006", "人员有限公司")));
        host.clickText("郑二").inFrames(() -> !host.texts().contains("郑一"));
        assertEquals("", first.getString("enterpriseId"));
        JSONObject message = server.notices.get(server.notices.size() - 1);
        assertEquals(Arrays.asList(second.getString("sysId"), "接收管理权限", "郑一"),
                Arrays.asList(message.getString("userId"), message.getString("title"), message.getString("userName")));
    }

    /** Types the phone and presses the keyboard's search (Enter) key. */
    private static AppHost search(AppHost host, String phone) {
        EditText field = host.type(R.id.filter_edit, phone).view(R.id.filter_edit);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        return host.idle(0);
    }

    /** A person of no enterprise, found by phone (the keyboard's search action checks the number too), is invited and gets the invitation as a message. */
    @Test
    public void enterpriseInvitesAPersonFoundByPhone() {
        JSONObject e = enterprise("邀请有限公司", "13740000007");
        JSONObject person = server.addContact("冯七", "13740000008", "abc123", "");
        AppHost host = Accounts.start(e, 0).click(R.id.rb_4);
        host.await(() -> host.texts().contains("邀请有限公司")).click(R.id.mine_personnel).click(R.id.usermanage_add);
        host.<EditText>view(R.id.filter_edit).setText("1374000000");
        host.<EditText>view(R.id.filter_edit).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入正确的手机格式", toast());
        search(host, "13740000009").await(() -> host.texts().contains("找不到该用户信息"));
        search(host, "13740000008").await(() -> host.texts().containsAll(Arrays.asList("冯七", "邀请加入")));
        host.clickText("邀请加入").await(() -> "邀请已发出".equals(toast()));
        JSONObject message = server.notices.get(server.notices.size() - 1);
        assertEquals(Arrays.asList(person.getString("sysId"), "7", "1", "邀请有限公司邀请您加入企业"), Arrays.asList(message.getString("userId"),
                message.getString("childType"), message.getString("status"), message.getString("content")));
        search(host, "13740000008").await(() -> host.texts().contains("已发邀请"));
    }

    /** The contact list of the "我的" page, once it shows this name. */
    private static AppHost contacts(JSONObject e, String name) {
        AppHost host = person(e, 0, e.getString("enterpriseName")).click(R.id.tab_contact_manager);
        return host.await(() -> host.current() instanceof ConstactActivity && host.texts().contains(name));
    }

    /** A contact's detail: dial it; the default stays while others exist; another is deleted and can no longer log in. */
    @Test
    public void contactDetailDialsAndDeletes() {
        JSONObject e = enterprise("联系人有限公司", "13740000010");
        server.addContact("王默", "13740000011", "abc123", e.getString("sysId")).put("isDefault", true);
        JSONObject other = server.addContact("王离", "13740000012", "abc123", e.getString("sysId"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        AppHost host = contacts(e, "王离").clickText("王默");
        host.await(() -> host.current() instanceof ConstactDetailActivity && host.texts().contains("默认联系人"));
        host.click(R.id.btn_call);
        assertEquals("tel:13740000011", host.outside.get(0).getDataString());
        host.click(R.id.iv_operating).click(R.id.tv_set_default);
        assertEquals("此人已设为默认联系人", toast());
        host.click(R.id.iv_operating).click(R.id.tv_exit);
        assertTrue(host.texts().contains("该用户为默认联系人，请变更“默认联系人”的标签归属后，再次尝试"));
        host.clickText("确定").back().clickText("王离");
        host.await(() -> host.current() instanceof ConstactDetailActivity && host.texts().contains("13740000012"));
        host.click(R.id.iv_operating).click(R.id.tv_exit).clickText("是");
        host.await(() -> host.current() instanceof ConstactActivity && !host.texts().contains("王离"));
        host.start(new Intent(host.app, CompanyActivity.class).putExtra("way", 1));
        host.type(R.id.et_account, "13740000012").type(R.id.et_pwd, "abc123").click(R.id.login);
        host.await(() -> "账号或密码错误".equals(toast()));
        assertFalse(server.contacts.contains(other));
    }

    /** A contact added with a password of 6 characters logs in afterwards; an edit to a phone already registered is refused, one of its phone and position is saved. */
    @Test
    public void contactIsAddedThenEdited() {
        JSONObject e = enterprise("添加联系人有限公司", "13740000013");
        AppHost host = contacts(e, "添加").clickText("添加");
        host.type(R.id.et_contact_name, "陈新").click(R.id.tv_title).clickText("财务负责人");
        host.await(() -> host.current() instanceof ConstcatAddActivity && host.texts().contains("财务负责人"));
        host.type(R.id.et_tel, "13740000014").type(R.id.et_pwd, "cx123").type(R.id.et_pwd_confirm, "cx123").clickText("完成");
        assertEquals("密码格式不符，请重新输入", toast());
        host.type(R.id.et_pwd, "cx1234").type(R.id.et_pwd_confirm, "cx1234").clickText("完成");
        host.await(() -> host.current() instanceof ConstactActivity && host.texts().contains("陈新")).clickText("陈新");
        host.await(() -> host.current() instanceof ConstactDetailActivity && host.texts().contains("13740000014"));
        server.addContact("林立", "13740000099", "abc123", "");
        host.click(R.id.iv_operating).click(R.id.tv_edit).type(R.id.et_tel, "13740000099").click(R.id.tv_title).clickText("总经理");
        host.await(() -> host.current() instanceof ConstcatAddActivity && host.texts().contains("总经理")).clickText("完成");
        host.await(() -> "该手机号已被注册".equals(toast()));
        host.type(R.id.et_tel, "13740000015").clickText("完成");
        host.await(() -> host.current() instanceof ConstactDetailActivity && host.texts().containsAll(Arrays.asList("13740000015", "总经理")));
        host.start(new Intent(host.app, CompanyActivity.class).putExtra("way", 1));
        host.type(R.id.et_account, "13740000015").type(R.id.et_pwd, "cx1234").click(R.id.login);
        host.await(() -> host.current() instanceof HomeActivity && "陈新".equals(PreContants.getUserInfo(host.app).getContactName()));
    }

    /** The "我的" tab of a returning user (type 0 enterprise, 1 person), once it shows this text, then its "园区认证". */
    private static AppHost park(JSONObject account, int type, String shown) {
        AppHost host = Accounts.start(account, type).click(R.id.rb_4);
        return host.await(() -> host.texts().contains(shown)).click(R.id.mine_park);
    }

    /** A person learns its enterprise is in no park; the enterprise picks a park, its licence from the album, and applies. */
    @Test
    public void enterpriseAppliesToEnterAPark() throws IOException {
        JSONObject e = enterprise("入园有限公司", "13740000016");
        park(server.addContact("孔一", "13740000017", "abc123", e.getString("sysId")), 1, "孔一").close();
        assertEquals("您的企业还未入驻园区", toast());
        File licence = new File(Environment.getExternalStorageDirectory(), "DCIM/licence.png");
        licence.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(licence)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppHost host = park(e, 0, "入园有限公司");
        host.await(() -> host.current() instanceof ParkListActivity && host.texts().contains("智慧谷创业园")).clickText("滨江科技园");
        host.await(() -> host.current() instanceof UploadProofActivity && host.texts().contains("滨江区江南大道1号")).click(R.id.submit);
        assertEquals("请先上传执照", toast());
        UploadProofActivity proof = (UploadProofActivity) host.current();
        host.click(R.id.fl_upload);
        ViewGroup album = (ViewGroup) ((ViewGroup) host.current().findViewById(android.R.id.content)).getChildAt(0);
        ((GridView) album.getChildAt(0)).performItemClick(null, 0, 0);
        host.clickText("完成(1/1)").await(() -> proof.picLink != null).click(R.id.submit).clickText("是");
        host.await(() -> host.current() != proof && host.texts().contains("您的申请还在审核中，请耐心等待  联系客服 》"));
        JSONObject applied = server.users.applications.get(server.users.applications.size() - 1);
        assertEquals(Arrays.asList(e.getString("sysId"), "1", "2", "0"), Arrays.asList(applied.getString("userId"),
                applied.getString("applyType"), applied.getString("parkId"), e.getString("parkStatus")));
        assertTrue(server.files.containsKey(applied.getString("picLink").replaceFirst(".*/upload/", "")));
    }

    /** Taps the title bar's "more", then the entry of the popup it shows. */
    private static void more(AppHost host, String entry) {
        ((ViewGroup) host.view(R.id.comment_toolbar)).getChildAt(2).performClick();
        host.await(() -> host.popup() != null && AppHost.texts(host.popup()).contains(entry)).click(R.id.tv_delete);
    }

    /** A refused application is made anew once the name change passed (its licence needs no upload), then cancelled; a member leaves its park. */
    @Test
    public void enterpriseFollowsItsParkApplication() {
        JSONObject e = enterprise("园区状态有限公司", "13740000018");
        String licence = server.url() + "upload/licence.png";
        server.users.audit(server.users.apply(e, "1", licence), false, "执照不清晰");
        JSONObject rename = server.users.rename(e, "园区新名有限公司", licence);
        AppHost host = park(e, 0, "园区状态有限公司");
        host.await(() -> host.current() instanceof UploadProofActivity && host.texts().contains("执照不清晰")).click(R.id.iv_license);
        assertTrue(host.current() instanceof PicPreActivity);
        more(host.back(), "重新申请");
        host.await(() -> "修改名称正在审核中,无法进行园区认证".equals(toast()));
        server.users.audit(rename, true, "");
        more(host, "重新申请");
        host.await(() -> host.current() instanceof ParkListActivity && host.texts().contains("高新技术产业园")).clickText("高新技术产业园");
        host.await(() -> host.texts().contains("是")).clickText("是");
        host.await(() -> host.current() instanceof UploadProofActivity && host.texts().contains("高新技术产业园"));
        more(host, "取消申请");
        host.await(() -> host.current() instanceof ParkListActivity && "3".equals(e.getString("parkStatus")));
        host.close();
        server.users.audit(server.users.apply(e, "2", licence), true, "");
        AppHost member = park(e, 0, "园区新名有限公司");
        member.await(() -> member.texts().contains("恭喜您，已成功加入滨江科技园园区"));
        more(member, "退出园区");
        member.clickText("退出").await(() -> member.current() instanceof MainActivity && "3".equals(e.getString("parkStatus")));
    }

    /** The simple park list (the manifest is its only way in): "否" only closes the question, "是" applies to the park. */
    @Test
    public void enterpriseBindsAParkFromTheSimpleList() {
        JSONObject e = enterprise("绑定园区有限公司", "13740000019");
        AppHost host = Accounts.start(e, 0).start(new Intent(RuntimeEnvironment.getApplication(), MyParkActivity.class));
        host.clickText("绑定我的园区").await(() -> host.current() instanceof BindParkActivity && host.texts().contains("智慧谷创业园"));
        host.clickText("智慧谷创业园").clickText("否");
        assertFalse(host.texts().contains("是"));
        host.clickText("智慧谷创业园").clickText("是");
        host.await(() -> host.current() instanceof MainActivity && "0".equals(e.getString("parkStatus")));
        assertEquals("3", server.users.applications.get(server.users.applications.size() - 1).getString("parkId"));
    }

    /** Taps the pop's row and waits for its screen (the pop asks the server whether the enterprise is in a park first). */
    private static AppHost commission(AppHost host, int row, Class<? extends Activity> screen) {
        return host.click(row).await(() -> screen.isInstance(host.current()));
    }

    /** "委托" of the "我的" tab: a person of no enterprise is stopped; an enterprise's pop opens each of its screens. */
    @Test
    public void mineCommissionPopOpensItsScreens() throws InterruptedException {
        AppHost person = Accounts.start(server.addContact("卫一", "13740000020", "abc123", ""), 1).click(R.id.rb_4);
        person.await(() -> person.texts().contains("卫一")).click(R.id.mine_entrust).close();
        assertEquals("您还未加入企业", toast());
        JSONObject e = enterprise("委托有限公司", "13740000021");
        server.joinPark(e, "1");
        AppHost host = Accounts.start(e, 0).click(R.id.rb_4);
        host.await(() -> host.texts().contains("委托有限公司"));
        commission(host.click(R.id.mine_entrust), R.id.tvRDCommissionRequirements, RDCommissionActivity.class).back();
        Thread.sleep(1000); // the user opens the pop again, past the button's debounce
        host.click(R.id.mine_entrust).click(R.id.tv_history);
        assertTrue(host.current() instanceof HistorySendEntrustActivity);
        Thread.sleep(1000);
        commission(host.back().click(R.id.mine_entrust), R.id.tvVenueApplication, OtherDemandsActivity.class);
        assertEquals(2, host.current().getIntent().getIntExtra("type", 0));
    }

    /** "其他功能" (the manifest is its way in): meetings, services, and "委托" into the commission pop. */
    @Test
    public void otherMenuOpensItsScreens() {
        JSONObject e = enterprise("其他功能有限公司", "13740000022");
        server.joinPark(e, "1");
        JSONObject c = server.addContact("蒋一", "13740000023", "abc123", e.getString("sysId"));
        AppHost host = Accounts.start(c, 1).start(new Intent(RuntimeEnvironment.getApplication(), OtherActivity.class));
        opens(host, R.id.ohter_meeting, MeetingListActivity.class);
        opens(host, R.id.ohter_service, CorporateServicesActivity.class);
        commission(host.click(R.id.ohter_weituo), R.id.tvCooperativeSubsidy, OtherDemandsActivity.class);
        assertEquals(3, host.current().getIntent().getIntExtra("type", 0));
    }

    /** A policy notice's attachment link opens in the web page from the stand-in; its download is saved to Downloads and handed to X5's reader. */
    @Test
    public void webPageSavesAndOpensItsDownload() throws IOException {
        server.files.put("304_申报书.pdf", "申报书正文".getBytes(StandardCharsets.UTF_8));
        AppHost host = Accounts.push(Accounts.start(enterprise("网页有限公司", "13740000024"), 0), "8", "304");
        PolicyTitleDetailActivity notice = (PolicyTitleDetailActivity) host.current();
        host.await(() -> shadowOf(notice.webView).getLastLoadDataWithBaseURL() != null);
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(shadowOf(notice.webView).getLastLoadDataWithBaseURL().data);
        assertTrue(link.find());
        Uri url = Uri.parse(link.group(1));
        // The user taps the link: the WebView asks the page's client, which opens it in WebActivity.
        shadowOf(notice.webView).getWebViewClient().shouldOverrideUrlLoading(notice.webView, (WebResourceRequest) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> url));
        WebActivity page = (WebActivity) host.idle(0).current();
        assertEquals(server.url() + "upload/304_申报书.pdf", shadowOf(page.web).getLastLoadedUrl());
        shadowOf(page.web).getDownloadListener().onDownloadStart(url.toString(), "Mozilla/5.0", "", "application/pdf", 15);
        host.await(() -> host.texts().contains("QQ浏览器"));
        assertTrue(host.current() == page); // the reader's answer is not "TbsReaderDialogClosed": the page stays
        File saved = new File(host.app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "304_申报书.pdf");
        assertEquals("申报书正文", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
    }
}
