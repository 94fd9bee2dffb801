/*
 * Drives the app from its start through a test host to check supply/demand notices, the enterprise
 * services directory, publishing and deleting notices, search, and collections, with each test
 * seeding the shared server before it launches. The helpers chain: directory() opens the "我的" tab
 * and then the directory, release() goes on to 供需发布, tab() and titleAction() tap inside it, and
 * myNotice() opens one notice's detail. The run is kept in a field so that close() can wait for
 * pending answers and then end it after every test. answered() waits for all loading dialogs to
 * close before reading texts, and notices() builds on it.
 */
package com.dalmeto.ztd;

import static com.dalmeto.ztd.Accounts.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.bean.GXBean;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.activity.collection.CollectionActivity;
import com.dalmeto.ztd.ui.activity.companyAndService.CorporateServicesActivity;
import com.dalmeto.ztd.ui.activity.corporateofferspolicy.PolicyDetailActivity;
import com.dalmeto.ztd.ui.activity.financing.ZtdFeedBackDetailActivity;
import com.dalmeto.ztd.ui.activity.home.IndustryDetailActivity;
import com.dalmeto.ztd.ui.activity.registerAndLogin.LoginActivity;
import com.dalmeto.ztd.ui.activity.supply.SupplyDetailActivity;
import com.dalmeto.ztd.ui.activity.companyAndService.MySearchActivity;
import com.dalmeto.ztd.ui.activity.supplyAndDemandRelease.PublishActivity;
import com.dalmeto.ztd.ui.activity.supplyAndDemandRelease.PublishDetailActivity;
import com.dalmeto.ztd.ui.activity.supplyAndDemandRelease.SupplyAndDemandReleaseActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** Supply/demand notices, the enterprise services directory and my collections, from the app's start. */
public class ServicesTest extends AppTest {
    /** The run of the test, ended after it (供需发布's tabs are fragments the app keeps for its whole process). */
    private AppHost host;

    /** Ends the run once no answer is on its way: it would reach a closed screen. */
    @After
    public void close() {
        // The null check covers a test that failed before it assigned a run.
        settle();
        if (host != null) {
            host.close();
        }
    }

    /** The texts shown once the screen's requests are answered (their loading dialogs closed). */
    private List<String> answered() {
        // await polls until none of the dialogs shown so far is still showing, then idle(100) lets
        // the rows bound from those answers get laid out before their texts are read.
        return host.await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing)).idle(100).texts();
    }

    /** A returning user's "我的" tab (which stores the account's info), then "企业服务": the directory. */
    private AppHost directory(JSONObject account, int type, String shown) {
        // The awaited text is the account's own name, so the stored info is in place before
        // mine_service is tapped.
        host = Accounts.start(account, type).click(R.id.rb_4);
        host.await(() -> host.texts().contains(shown)).click(R.id.mine_service);
        assertTrue(host.current() instanceof CorporateServicesActivity);
        AppHost.settle(); // its lists have answered
        return host;
    }

    /** The directory's "发布": 供需发布 with its tabs 我的服务 and 供需列表. */
    private AppHost release(JSONObject account, int type, String shown) {
        // directory() has already set the host field, so the assertion below reads the same run.
        directory(account, type, shown).click(R.id.supply_publish);
        assertTrue(host.current() instanceof SupplyAndDemandReleaseActivity);
        return host;
    }

    /** Taps a tab of 供需发布 (tapping the selected 供需列表 again opens its type filter). */
    private AppHost tab(int position) {
        ((TabLayout) host.view(R.id.tab_input)).getTabAt(position).view.performClick();
        // idle(0) runs the pending main-thread work, so the tapped tab's fragment is showing
        // before the caller reads it.
        return host.idle(0);
    }

    @Test
    public void myServiceProfile() {
        // Here the company account itself logs in with type 0, while the other tests log in one of
        // its people with type 1.
        JSONObject e = server.addEnterprise("云帆软件有限公司", "13660120001", "yf123456");
        // The seeded address shows up once the profile has answered, which tells the next wait
        // when 编辑 can be tapped.
        server.supply.service(e).put("address", "软件园1号");
        release(e, 0, "云帆软件有限公司");
        // The label's two leading spaces are part of its text, so clickText must match them
        // exactly.
        host.await(() -> host.idle(100).texts().contains("软件园1号")).clickText("  编辑");
        // The keywords are typed with full-width commas and a trailing one: "软件开发，系统集成，" is
        // expected on the server as "软件开发,系统集成", with ASCII commas and no empty last entry.
        host.type(R.id.et_msg, "软件开发，系统集成，").click(R.id.btn_ok);
        host.await(() -> host.idle(100).texts().containsAll(Arrays.asList("软件开发", "系统集成")));
        assertEquals("软件开发,系统集成", server.supply.service(e).getString("keyword"));
        host.click(R.id.iv_address).type(R.id.address, "软件园2号").click(R.id.tv_save_address);
        // Waits for the address save to be answered before the phone editor opens, which keeps the
        // two saves apart.
        answered();
        host.click(R.id.iv_tel).type(R.id.tel, "0571-8800001").click(R.id.tv_save_tel);
        // idle(100) != null only advances time inside the poll; the real condition is the phone
        // the server stored. The address is checked afterwards because its save was answered
        // earlier.
        host.await(() -> host.idle(100) != null && "0571-8800001".equals(server.supply.service(e).getString("phone")));
        assertEquals("软件园2号", server.supply.service(e).getString("address"));
    }

    /** A notice of the company (memberId "0": its own) or of one of its people, in the company's park. */
    private static JSONObject notice(JSONObject company, String member, String type, String title) {
        // The content is the title plus "详情", which the detail tests wait for; the contact and
        // phone are fixed so that noticeDetail can assert them.
        return server.supply.addRelease(new JSONObject().fluentPut("companyId", company.getString("sysId")).fluentPut("memberId", member)
                .fluentPut("parkId", company.getString("parkId")).fluentPut("type", type).fluentPut("title", title).fluentPut("contacts", "甘霖")
                .fluentPut("tel", "13660120009").fluentPut("content", title + "详情").fluentPut("price", "100"));
    }

    @Test
    public void browseNoticesMineAllAndByType() {
        JSONObject e = server.addEnterprise("长风物流有限公司", "13660120002", "cf123456");
        // The person belongs to the company, so the company's own notice (member "0") is in the
        // person's company scope but not among the person's notices.
        JSONObject c = server.addContact("卫青", "13660120003", "wq123456", e.getString("sysId"));
        notice(e, c.getString("sysId"), "1", "冷链运输服务");
        notice(e, "0", "2", "求购叉车两台");
        // A notice of a different company, which no filter in this test may show.
        notice(server.addEnterprise("别家物流有限公司", "13660120004", "bj123456"), "0", "1", "别家仓储服务");
        release(c, 1, "卫青");
        // 供需列表 at first lists only the person's own notice. Rows put the type's label before the
        // title: type "1" shows "供应" and "2" shows "需求".
        tab(1);
        host.await(() -> answered().contains("供应冷链运输服务") && !host.texts().contains("需求求购叉车两台"));
        // rg_all widens the list to the whole company, but not to other companies.
        host.click(R.id.rg_all);
        host.await(() -> answered().containsAll(Arrays.asList("供应冷链运输服务", "需求求购叉车两台")) && !host.texts().contains("供应别家仓储服务"));
        // The tab is already selected, so tapping it opens the type filter, and "需求" keeps only
        // type "2".
        tab(1).clickText("需求");
        host.await(() -> answered().contains("需求求购叉车两台") && !host.texts().contains("供应冷链运输服务"));
        // "全部类型" brings the type "1" row back.
        tab(1).clickText("全部类型");
        host.await(() -> answered().contains("供应冷链运输服务"));
    }

    /** The title bar's right action (发布, more, star). */
    private AppHost titleAction() {
        ((ToolbarActivity) host.current()).titleBar.getChildAt(2).performClick();
        return host.idle(0);
    }

    /**
     * A person of a company outside any park: 我要发布 below the list is refused; the title bar's opens the form, whose
     * notice the server refuses and which stays filled; once the park took the company in, it is published.
     */
    @Test
    public void publishNoticeWithPhotos() throws IOException {
        JSONObject e = server.addEnterprise("青禾农业有限公司", "13660120005", "qh123456");
        JSONObject c = server.addContact("田禾", "13660120006", "th123456", e.getString("sysId"));
        // The camera and storage grants keep a permission request from stopping the photo picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        SupplyTest.photos("rice1.png", "rice2.png");
        release(c, 1, "田禾");
        // 我要发布 below the list is refused with a toast while the company has joined no park.
        tab(1).click(R.id.btn_release).await(() -> host.idle(100) != null && "您的企业还未入驻园区".equals(toast()));
        titleAction();
        // The title bar's action opens the form even though the button below the list refused.
        assertTrue(host.current() instanceof PublishActivity);
        ((RecyclerView) host.view(R.id.pic_list)).getChildAt(0).performClick();
        host.idle(100);
        // The album grid is the first child of the picker's first content view; items 0 and 1 are
        // picked, which is why the button reads 完成(2/9).
        GridView album = (GridView) ((ViewGroup) ((ViewGroup) host.current().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        album.performItemClick(album.getChildAt(0), 0, 0);
        album.performItemClick(album.getChildAt(1), 1, 1);
        // The server names each upload with some prefix before "_" and the file's name, so the
        // wait counts exactly two matching names, and it also waits until every picked photo on
        // the form has its web URL.
        host.clickText("完成(2/9)").await(() -> server.files.keySet().stream().filter(f -> f.endsWith("_rice1.png") || f.endsWith("_rice2.png")).count() == 2
                && ((PublishActivity) host.current()).picBeans.stream().allMatch(p -> p.getWebUrl() != null)); // the form holds the uploads' answers
        assertEquals("2/9", ((TextView) host.view(R.id.tv_pic_count)).getText().toString());
        // rb_xq picks 需求, so the stored type is "2" and the row later reads "需求收购新米". The phone
        // has only ten digits.
        host.click(R.id.rb_xq).type(R.id.et_title, "收购新米").type(R.id.et_price, "3.2").type(R.id.et_main, "粮食收购")
                .type(R.id.et_address, "农业园8号").type(R.id.et_contact, "田禾").type(R.id.et_phone, "1366012000").type(R.id.et_des, "收购今年新米");
        titleAction();
        // The ten-digit phone is refused on the form, before any request, so the toast is there at
        // once without a wait.
        assertEquals("请正确输入联系人手机号", toast());
        host.type(R.id.et_phone, "13660120006");
        // With a valid phone the server refuses instead, and the form stays open and filled.
        titleAction().await(() -> host.idle(100) != null && "您的企业还未入驻园区，不能发布供需信息".equals(toast()));
        assertTrue(host.current() instanceof PublishActivity);
        // Park "1" is the parkId that the published notice is expected to carry.
        server.joinPark(e, "1");
        titleAction().await(() -> host.idle(100).current() instanceof SupplyAndDemandReleaseActivity);
        host.await(() -> host.idle(100).texts().contains("需求收购新米"));
        // This test seeded no notices, so the only one the server holds is the one just published.
        JSONObject n = server.supply.releases().get(0);
        assertEquals(Arrays.asList("2", "1", c.getString("sysId")), Arrays.asList(n.getString("type"), n.getString("parkId"), n.getString("memberId")));
        // Counts "/upload/" in the pic field: a value holding two upload URLs splits into 3
        // pieces, and 3 - 1 = 2.
        assertEquals(2, n.getString("pic").split("/upload/").length - 1);
    }

    /** 供需列表 (my notices), then the row with this title: its detail. */
    private AppHost myNotice(JSONObject person, String shown, String row) {
        release(person, 1, shown);
        // tab(1) opens 供需列表, which lists this person's notices; the row's text is the type label
        // followed by the title.
        tab(1).await(() -> host.idle(100).texts().contains(row)).clickText(row);
        assertTrue(host.current() instanceof PublishDetailActivity);
        return host;
    }

    @Test
    public void noticeDetail() {
        JSONObject e = server.addEnterprise("嘉木家具有限公司", "13660120007", "jm123456");
        JSONObject c = server.addContact("柏松", "13660120008", "bs123456", e.getString("sysId"));
        // The two comma-separated picture URLs are what make the detail's image list hold 2 items.
        notice(e, c.getString("sysId"), "1", "实木餐桌批发").fluentPut("price", "980").fluentPut("business", "家具制造")
                .fluentPut("address", "家居园5号").fluentPut("pic", server.url() + "upload/t1.png," + server.url() + "upload/t2.png");
        myNotice(c, "柏松", "供应实木餐桌批发").await(() -> host.idle(100).texts().contains("实木餐桌批发详情"));
        // The contact and phone come from notice(), and the other values from the fields put just
        // above.
        assertTrue(host.texts().containsAll(Arrays.asList("供应", "实木餐桌批发", "980", "家具制造", "家居园5号", "甘霖", "13660120009")));
        assertEquals(2, ((RecyclerView) host.view(R.id.img_list)).getAdapter().getItemCount());
    }

    @Test
    public void deleteMyNotice() throws InterruptedException {
        JSONObject e = server.addEnterprise("远航船务有限公司", "13660120010", "yh123456");
        JSONObject c = server.addContact("海川", "13660120011", "hc123456", e.getString("sysId"));
        JSONObject n = notice(e, c.getString("sysId"), "2", "求租散货船");
        myNotice(c, "海川", "需求求租散货船").await(() -> host.idle(100).texts().contains("求租散货船详情"));
        // The first delete is cancelled with btn_quit, and the notice stays on the server.
        titleAction().click(R.id.tv_delete).click(R.id.btn_quit);
        assertTrue(server.supply.releases().contains(n));
        // btn_ok confirms, and the detail closes back to 供需发布.
        titleAction().click(R.id.tv_delete).click(R.id.btn_ok).await(() -> host.idle(100).current() instanceof SupplyAndDemandReleaseActivity);
        assertEquals("删除成功", toast());
        assertFalse(server.supply.releases().contains(n));
        // The list reloads without the deleted row.
        host.await(() -> !host.idle(100).texts().contains("需求求租散货船"));
    }

    /** A company of the directory, with the service profile its people saved. */
    private static JSONObject company(String name, String phone, String keyword, String address, String tel) {
        // An empty keyword, address or phone leaves the company out of the matching "has" filter.
        JSONObject e = server.addEnterprise(name, phone, "pw123456");
        server.supply.service(e).fluentPut("keyword", keyword).fluentPut("address", address).fluentPut("phone", tel);
        return e;
    }

    /** The titles of the notices in the directory's list (shown or below the screen), once it is answered. */
    private List<String> notices() {
        answered();
        // Takes the titles from the adapter of the directory's second list rather than from the
        // views, so rows that are not laid out are counted as well.
        return ((CorporateServicesActivity) host.current()).fragments.get(1).infoAdapter.getItems().stream()
                .map(GXBean.DataBean::getTitle).collect(Collectors.toList());
    }

    /** The directory's company row with this text. */
    private View row(String text) {
        // Only rows that are laid out are RecyclerView children, so a row off the screen ends in
        // the AssertionError below.
        RecyclerView rows = host.await(() -> host.idle(100).texts().contains(text)).view(R.id.data_list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppHost.texts(rows.getChildAt(i)).contains(text)) return rows.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Companies with their keywords, by phone and address, one phoned; then notices of my park and of the others,
     * once the park took my company in (园内服务 is refused before).
     */
    @Test
    public void servicesDirectory() {
        // This company has a phone but no address, and the next one has an address but no phone;
        // the two filters split them apart.
        company("测绘之星有限公司", "13660120012", "航空测绘,遥感", "", "0571-88000012");
        company("图景地信有限公司", "13660120013", "地理信息", "测绘园1号", "");
        JSONObject e = server.addEnterprise("晨光印务有限公司", "13660120014", "cg123456");
        JSONObject c = server.addContact("钟毓", "13660120015", "zy123456", e.getString("sysId"));
        JSONObject other = server.addEnterprise("园外文印有限公司", "13660120016", "yw123456");
        // The other company joins park "2" and this test's company joins "1", so its notice counts
        // as one from outside the company's park.
        server.joinPark(other, "2");
        notice(other, "0", "1", "园外复印服务");
        directory(c, 1, "钟毓");
        host.await(() -> answered().containsAll(Arrays.asList("测绘之星有限公司", "图景地信有限公司", "遥感")));
        // tv_has_tel hides the company that has no phone.
        host.click(R.id.tv_has_tel);
        host.await(() -> !answered().contains("图景地信有限公司"));
        row("测绘之星有限公司").findViewById(R.id.tv_contact).performClick();
        host.idle(0);
        // host.outside records the intents started outside the app; the last one is the dial for
        // the row's phone.
        assertEquals("tel:0571-88000012", host.outside.get(host.outside.size() - 1).getDataString());
        host.click(R.id.tv_has_address);
        // The company with an address but no phone is now listed, so the address filter replaced
        // the phone filter instead of adding to it.
        host.await(() -> answered().contains("测绘园1号") && !host.texts().contains("测绘之星有限公司"));
        // rg_supplyAndDemand switches to the notice list, and asking for the park's range is
        // refused while the company has joined no park.
        host.click(R.id.rg_supplyAndDemand).click(R.id.tv_range).clickText("园内服务");
        assertEquals("您的企业还未入驻园区", toast());
        server.joinPark(e, "1");
        // The directory is opened again only once the stored info holds the new park status.
        host.back().await(() -> "1".equals(PreContants.getUserInfo(host.app).getParkStatus())); // "我的" stores the account's info again as it shows
        host.click(R.id.mine_service);
        AppHost.settle();
        host.click(R.id.rg_supplyAndDemand).click(R.id.tv_range).clickText("园内服务");
        // Both awaited titles come from notices the server already held, not from this test's
        // seeds.
        host.await(() -> notices().contains("东北有机大米") && !notices().contains("人体工学办公椅"));
        host.click(R.id.tv_range).clickText("第三方服务");
        host.await(() -> notices().contains("人体工学办公椅") && !notices().contains("东北有机大米"));
        host.click(R.id.tv_type).clickText("供应");
        // Compares the three checks as one list, so the filter must show the type "1" notice from
        // park "2" and hide both others.
        host.await(() -> Arrays.asList(true, false, false).equals(Arrays.asList(notices().contains("园外复印服务"),
                notices().contains("人体工学办公椅"), notices().contains("东北有机大米"))));
        // The list is reloaded after the screen is made again and still shows the notice with its
        // 供应 label.
        host.rotate().await(() -> answered().contains("供应园外复印服务")); // the directory is made again
    }

    /** The directory's search returns its keyword (a keyword that finds nothing first), and both lists show what it finds. */
    @Test
    public void searchServices() {
        company("勘察设计院有限公司", "13660120017", "岩土勘察,工程测量", "勘察路2号", "0571-88000017");
        notice(server.addEnterprise("基桩工程有限公司", "13660120018", "jz123456"), "0", "2", "岩土勘察外包");
        // A person with an empty company id, so the directory is used without a company.
        directory(server.addContact("孟浩", "13660120019", "mh123456", ""), 1, "孟浩").click(R.id.et_search);
        assertTrue(host.current() instanceof MySearchActivity);
        host.type(R.id.et_search, "无此服务").click(R.id.btn_search);
        // A keyword that finds nothing yields a message that quotes the keyword.
        host.await(() -> answered().contains("没有找到关键词“无此服务”的搜索结果\n您可以换个搜索词试试~"));
        // Tapping the field again shows the earlier keyword before the new one is typed.
        host.click(R.id.et_search).await(() -> host.texts().contains("无此服务")).type(R.id.et_search, "勘察").click(R.id.btn_search);
        // "勘察" on its own is the shown keyword; the company matches through its name and its
        // keyword "岩土勘察".
        host.await(() -> answered().containsAll(Arrays.asList("勘察", "勘察设计院有限公司", "岩土勘察")));
        host.click(R.id.rg_supplyAndDemand);
        // Only the other company's notice whose title contains the keyword is listed.
        host.await(() -> Arrays.asList("岩土勘察外包").equals(notices()));
    }

    /** A guest's 我的收藏 asks to log in; a person's lists what they collected, tab by tab, each row opening its detail. */
    @Test
    public void myCollections() {
        // Accounts.start() with no account is a guest, whose 我的收藏 leads to login.
        host = Accounts.start().click(R.id.rb_4).click(R.id.mine_collection);
        assertTrue(host.current() instanceof LoginActivity);
        // Ends the guest run so that the next start is a fresh run under the person's account.
        close();
        JSONObject c = server.addContact("沈括", "13660120020", "sk123456", "");
        String[] ids = {"301", "101", "201", "401", "501"};
        for (int type = 1; type <= 5; type++) {
            // One collection of each type from 1 to 5, with pkId taken from ids by type - 1: type
            // 1 gets "301" and type 5 gets "501".
            server.collections.add(new JSONObject().fluentPut("userId", c.getString("sysId")).fluentPut("type", "" + type).fluentPut("pkId", ids[type - 1]));
        }
        host = Accounts.start(c, 1).click(R.id.rb_4);
        host.await(() -> host.texts().contains("沈括")).click(R.id.mine_collection);
        assertTrue(host.current() instanceof CollectionActivity);
        // rows and details are aligned by tab index, so tab 0 must show the first text and open
        // the first detail class.
        String[] rows = {"启明创投", "高新技术企业研发费用补助办法", "集成电路产业基金二期投向设计环节", "西湖龙井明前茶", "供应东北有机大米"};
        Class<?>[] details = {ZtdFeedBackDetailActivity.class, PolicyDetailActivity.class, IndustryDetailActivity.class,
                SupplyDetailActivity.class, PublishDetailActivity.class};
        for (int tab = 0; tab < 5; tab++) {
            ((TabLayout) host.view(R.id.tl_tabs)).getTabAt(tab).view.performClick();
            // The element is copied to a local because the await lambda can only capture an
            // effectively final value.
            String row = rows[tab];
            host.await(() -> host.idle(100).texts().contains(row)).clickText(row);
            assertTrue(row, details[tab].isInstance(host.current()));
            // Waits for the detail's requests to be answered before Back, so no answer reaches a
            // closed screen.
            answered();
            host.back();
        }
    }
}
