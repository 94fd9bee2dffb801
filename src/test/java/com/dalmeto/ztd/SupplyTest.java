/*
 * Drives the app's supply channel end to end under Robolectric. Each test seeds goods, contacts,
 * enterprises or collections on the shared server, opens the app through Accounts.start, and walks
 * from the "我的" tab to the category screen. It then taps, types and scrolls through AppHost,
 * asserting screens, toasts, list sizes and server records. Helpers chain together: goods builds
 * the records the lists show, channels reaches the categories, row and tapRow find a list entry
 * once its text appears, and count waits for an adapter size. Taps repeated on one control need a
 * real-time pause between them.
 */
package com.dalmeto.ztd;

import static com.dalmeto.ztd.Accounts.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.ui.activity.registerAndLogin.LoginActivity;
import com.dalmeto.ztd.ui.activity.supply.ClassifyListActivity;
import com.dalmeto.ztd.ui.activity.supply.InterestedInActivity;
import com.dalmeto.ztd.ui.activity.supply.SupplyChainActivity;
import com.dalmeto.ztd.ui.activity.supply.SupplyMyChainActivity;
import com.dalmeto.ztd.ui.activity.supply.SupplyMyDetailActivity;
import com.dalmeto.ztd.ui.activity.supply.SupplyMyResultChainActivity;
import com.dalmeto.ztd.ui.activity.supply.SupplyReleaseActivity;
import com.dalmeto.ztd.ui.activity.supply.SupplyResultChainActivity;
import com.dalmeto.ztd.ui.activity.supply.SupplyTypeActivity;
import com.dalmeto.ztd.ui.activity.supply.SupplyTypeNewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

/** The supply channel (goods) from the app's start, against the stand-in server that keeps the goods. */
public class SupplyTest extends AppTest {
    /** A returning user's "我的" tab (which stores the account's info), then "供需渠道": the categories. */
    private static AppHost channels(JSONObject account, int type, String name) {
        // Logs in through Accounts.start with the account and its type, then continues as the
        // host-based overload; name is the text the tab must show before moving on.
        return channels(Accounts.start(account, type), name);
    }

    private static AppHost channels(AppHost host, String shown) {
        // The wait for the shown text (a user's name, or "请登录" for a guest) makes mine_channels
        // get tapped only after the tab has filled in.
        host.click(R.id.rb_4).await(() -> host.texts().contains(shown)).click(R.id.mine_channels);
        // "五金工具" serves as the sign that the category list has arrived; idle(100) runs on every
        // check of the wait.
        return host.await(() -> host.idle(100).texts().contains("五金工具"));
    }

    /** Goods as its seller would publish them. */
    private static JSONObject goods(String category, String title, String price, String source) {
        // Callers keep chaining put/fluentPut on the returned object to add companyId, memberId,
        // maxPrice, contacts and other fields; content repeats the title.
        return server.supply.addGoods(new JSONObject().fluentPut("categoryId", category).fluentPut("title", title)
                .fluentPut("price", price).fluentPut("source", source).fluentPut("content", title));
    }

    /** How many goods the screen's list holds, once the stand-in answered. */
    private static void count(AppHost host, int list, int expected) {
        RecyclerView rows = host.view(list);
        // The idle(100) != null test exists only to run idle before each comparison; getItemCount
        // counts adapter items, so items scrolled off screen still count.
        host.await(() -> host.idle(100) != null && rows.getAdapter().getItemCount() == expected);
    }

    /** The row of a shown list that shows this text, once it shows. */
    private static View row(AppHost host, int list, String text) {
        RecyclerView rows = host.view(list);
        // Waits for the text anywhere on screen first, then scans only the RecyclerView's attached
        // children; a match outside them ends in the AssertionError, which lists the list's texts.
        host.await(() -> host.idle(100).texts().contains(text));
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppHost.texts(rows.getChildAt(i)).contains(text)) return rows.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in " + AppHost.texts(rows));
    }

    private static AppHost tapRow(AppHost host, int list, String text) {
        // Clicks the row view itself, then idle(0) before handing the host on.
        row(host, list, text).performClick();
        return host.idle(0);
    }

    @Test
    public void categoriesOpenTheirGoods() {
        JSONObject c = server.addContact("钱多", "13720000001", "qd123456", "");
        AppHost host = channels(c, 1, "钱多");
        assertTrue(host.current() instanceof SupplyTypeNewActivity);
        // The contact was added with an empty last argument, unlike myCompanyGoodsPaged's contact,
        // and adding goods is refused with this toast.
        host.click(R.id.supply_type_add);
        assertEquals("未加入企业，请加入后再试", toast());
        // The category rows are RadioButtons: after the tap and a 500 ms idle the row is checked
        // and the header shows its name.
        tapRow(host, R.id.rv1, "工业用品").idle(500);
        assertTrue(((RadioButton) row(host, R.id.rv1, "工业用品")).isChecked());
        assertEquals("工业用品", ((TextView) host.view(R.id.tv_header)).getText().toString());
        host.clickText("五金工具");
        assertTrue(host.current() instanceof SupplyChainActivity);
        // Only the tapped category's goods show: the tea item that later appears under 茶叶 must be
        // absent here.
        host.await(() -> host.idle(100).texts().contains("不锈钢扳手套装"));
        assertFalse(host.texts().contains("西湖龙井明前茶"));
        // Opens SupplyTypeActivity directly by Intent, and its 茶叶 category lists the tea goods
        // that 五金工具 did not.
        host.start(new Intent(host.app, SupplyTypeActivity.class)).await(() -> host.idle(100).texts().contains("纺织服装"));
        host.clickText("茶叶").await(() -> host.idle(100).texts().contains("碧螺春绿茶"));
        assertTrue(host.texts().contains("西湖龙井明前茶"));
    }

    @Test
    public void categoryGoodsPageAndFilter() {
        // Eleven goods in category "22", priced 10·n; even n ship from Nanjing (n = 2, 4, 6, 8,
        // 10, five items at 20–100), odd n from Ningbo.
        for (int n = 1; n <= 11; n++) goods("22", "电容" + n, String.valueOf(10 * n), n % 2 == 0 ? "江苏省 南京市" : "浙江省 宁波市");
        AppHost host = channels(Accounts.start(), "请登录").clickText("电子元件");
        // The first load shows 10 of the 11 items; scrolling far past the end loads the eleventh.
        count(host, R.id.recycler, 10);
        ((RecyclerView) host.view(R.id.recycler)).scrollBy(0, 100000);
        count(host, R.id.recycler, 11);
        host.click(R.id.tv_area).await(() -> host.idle(100).texts().contains("江苏省"));
        host.clickText("江苏省").clickText("南京市").click(R.id.btn_sure);
        // The Nanjing filter leaves the five even-numbered items.
        count(host, R.id.recycler, 5);
        assertEquals("南京市", ((TextView) host.view(R.id.tv_area)).getText().toString());
        // A minimum of 80 above a maximum of 50 is refused with a toast and the filter stays open
        // for retyping.
        host.click(R.id.tv_price).type(R.id.et_min, "80").type(R.id.et_max, "50").click(R.id.btn_sure);
        assertEquals("最低价不得高于最高价", toast());
        // Only the maximum is retyped, so the range becomes 80–100, which keeps 电容8 (80) and 电容10
        // (100) of the Nanjing five; the label shows "80.00~100.00".
        host.type(R.id.et_max, "100").click(R.id.btn_sure);
        count(host, R.id.recycler, 2);
        assertTrue(host.texts().containsAll(Arrays.asList("电容8", "电容10", "80.00~100.00")));
    }

    @Test
    public void searchGoodsKeepsHistoryAndRefines() {
        // Two 毛尖 goods: 260 from Nanjing and 800 from Ningbo, so area and price filters can each
        // drop one.
        goods("12", "信阳毛尖", "260", "江苏省 南京市");
        goods("12", "都匀毛尖", "800", "浙江省 宁波市");
        AppHost host = channels(Accounts.start(), "请登录").click(R.id.supply_type_search);
        host.type(R.id.et_search, "无此商品").click(R.id.btn_search);
        assertTrue(host.current() instanceof SupplyResultChainActivity);
        // A search with no hits still opens the results screen, which shows this message with the
        // keyword quoted.
        host.await(() -> host.idle(100).texts().contains("没有找到关键词“无此商品”的搜索结果\n您可以换个词搜索试试~"));
        host.back().type(R.id.et_search, "毛尖").click(R.id.btn_search);
        count(host, R.id.recycler, 2);
        // The search screen keeps both past keywords as history entries.
        host.back().await(() -> host.texts().containsAll(Arrays.asList("无此商品", "毛尖")));
        // Tapping a history entry runs that search again.
        host.clickText("毛尖").click(R.id.tv_area).await(() -> host.idle(100).texts().contains("浙江省"));
        host.clickText("浙江省").click(R.id.btn_sure);
        // The Zhejiang filter leaves only 都匀毛尖 at 800.
        count(host, R.id.recycler, 1);
        assertTrue(host.texts().contains("都匀毛尖"));
        host.click(R.id.tv_price).type(R.id.et_min, "100").type(R.id.et_max, "500").click(R.id.btn_sure);
        // A 100–500 range excludes the remaining 800 item, leaving an empty list.
        count(host, R.id.recycler, 0);
    }

    @Test
    public void goodsDetailShowsPricePhotosAndSeller() {
        // Fields added after addGoods: maxPrice makes a price range, and the two comma-separated
        // pic URLs give the "1/2" image counter.
        JSONObject g = goods("31", "实木会议桌", "1500", "江苏省 南京市").fluentPut("maxPrice", "2600").fluentPut("contacts", "孙立")
                .fluentPut("tel", "13720000004").fluentPut("address", "鼓楼区中山路8号").fluentPut("content", "<p>整木<b>胡桃</b>桌面</p>")
                .fluentPut("pic", server.url() + "upload/desk1.png," + server.url() + "upload/desk2.png");
        AppHost host = channels(Accounts.start(), "请登录").clickText("办公家具");
        tapRow(host, R.id.recycler, "实木会议桌").await(() -> host.idle(100).texts().contains("发货：江苏省 南京市"));
        assertTrue(host.texts().containsAll(Arrays.asList("实木会议桌", "¥ 1500.00~2600.00", "1/2", "孙立", "13720000004", "鼓楼区中山路8号")));
        // The content's HTML tags are not shown as text, leaving "整木胡桃桌面" after trimming.
        assertEquals("整木胡桃桌面", ((TextView) host.view(R.id.tv_content)).getText().toString().trim());
    }

    @Test
    public void collectAndUncollectGoods() throws InterruptedException {
        AppHost guest = tapRow(channels(Accounts.start(), "请登录").clickText("茶叶"), R.id.recycler, "碧螺春绿茶");
        guest.await(() -> guest.idle(100).texts().contains("发货：江苏省 苏州市")).click(R.id.tv_like);
        // A guest tapping the star is sent to LoginActivity instead of collecting.
        assertTrue(guest.current() instanceof LoginActivity);
        guest.close();
        JSONObject c = server.addContact("吴越", "13720000005", "wy123456", "");
        AppHost detail = tapRow(channels(c, 1, "吴越").clickText("茶叶"), R.id.recycler, "碧螺春绿茶");
        detail.await(() -> detail.idle(100).texts().contains("发货：江苏省 苏州市")).click(R.id.tv_like);
        detail.await(() -> star(detail) == R.drawable.ic_start_select);
        // Exactly one record with this user, type "4" and pkId "404" must exist after one tap.
        assertEquals(1, server.collections.stream().filter(x -> c.getString("sysId").equals(x.getString("userId"))
                && "4".equals(x.getString("type")) && "404".equals(x.getString("pkId"))).count());
        // The second tap waits out the pause, and the star returns to its unselected image.
        pause(detail).click(R.id.tv_like).await(() -> star(detail) == R.drawable.ic_start_unselect);
        // Uncollecting leaves no collection record at all for this user.
        assertTrue(server.collections.stream().noneMatch(x -> c.getString("sysId").equals(x.getString("userId"))));
    }

    /** A supply/demand notice of the enterprise services directory ("我的" → 企业服务 → 供需) is collected with its title bar's star. */
    @Test
    public void collectSupplyDemandNotice() throws InterruptedException {
        JSONObject c = server.addContact("秦岭", "13720000016", "ql123456", "");
        AppHost host = Accounts.start(c, 1).click(R.id.rb_4);
        host.await(() -> host.texts().contains("秦岭")).click(R.id.mine_service).click(R.id.rg_supplyAndDemand);
        host.await(() -> host.idle(100).texts().contains("需求人体工学办公椅")).clickText("需求人体工学办公椅").await(() -> host.idle(100).texts().contains("需要人体工学椅50把。"));
        assertTrue(host.texts().containsAll(Arrays.asList("林青", "13800000502", "滨江科技园3幢")));
        // The star is the title bar's third child; its second child is the ImageView whose
        // drawable is checked.
        ViewGroup star = (ViewGroup) ((ToolbarActivity) host.current()).titleBar.getChildAt(2);
        star.performClick();
        host.await(() -> starOf((ImageView) star.getChildAt(1), host) == R.drawable.ic_start_select);
        // This notice's record carries type "5" and pkId "502".
        assertTrue(server.collections.stream().anyMatch(x -> c.getString("sysId").equals(x.getString("userId"))
                && "5".equals(x.getString("type")) && "502".equals(x.getString("pkId"))));
        // Without this pause the second performClick would come too soon and be dropped.
        pause(host);
        star.performClick();
        host.await(() -> starOf((ImageView) star.getChildAt(1), host) == R.drawable.ic_start_unselect);
        assertTrue(server.collections.stream().noneMatch(x -> c.getString("sysId").equals(x.getString("userId"))));
    }

    /** Goods I marked (collected) open from the search results' "感兴趣"; their "发布" opens the publish form. */
    @Test
    public void interestedGoodsListMyCollectedGoods() {
        JSONObject c = server.addContact("郑和", "13720000006", "zh123456", "");
        // Seeds two collection records of type "4" directly on the server, so no star taps are
        // needed.
        for (String id : new String[]{"402", "401"}) {
            server.collections.add(new JSONObject().fluentPut("userId", c.getString("sysId")).fluentPut("type", "4").fluentPut("pkId", id));
        }
        // Searches with an empty keyword to reach the results screen, whose supply_add opens the
        // publish form.
        AppHost host = channels(c, 1, "郑和").click(R.id.supply_type_search).click(R.id.btn_search).click(R.id.supply_add);
        assertTrue(host.current() instanceof SupplyReleaseActivity);
        // Back on the results screen, tv_like opens the list of collected goods.
        host.back().click(R.id.tv_like);
        assertTrue(host.current() instanceof InterestedInActivity);
        count(host, R.id.list_interested, 2);
        tapRow(host, R.id.list_interested, "奉化水蜜桃").await(() -> host.idle(100).texts().contains("发货：浙江省 宁波市"));
    }

    /** A person of an enterprise: "我的供应链" from a category's goods shows their own goods and their company's, paged. */
    @Test
    public void myCompanyGoodsPaged() {
        JSONObject e = server.addEnterprise("锦程贸易有限公司", "13720000007", "jc123456");
        JSONObject c = server.addContact("冯川", "13720000008", "fc123456", e.getString("sysId"));
        // Eleven company goods plus 冯川's own item below make twelve company goods; 别家的工装 has no
        // companyId.
        for (int n = 1; n <= 11; n++) goods("62", "工装外套" + n, "120", "江苏省 苏州市").put("companyId", e.getString("sysId"));
        goods("62", "冯川的工装裤", "90", "江苏省 苏州市").fluentPut("companyId", e.getString("sysId")).put("memberId", c.getString("sysId"));
        goods("62", "别家的工装", "90", "江苏省 苏州市");
        AppHost host = channels(c, 1, "冯川").clickText("五金工具").click(R.id.tv_like);
        assertTrue(host.current() instanceof SupplyMyChainActivity);
        // my_recycler holds only goods whose memberId is this contact's sysId, here the one pair
        // of trousers.
        count(host, R.id.my_recycler, 1);
        assertTrue(host.texts().contains("冯川的工装裤"));
        // The company list loads 10 items first; scrolling past the end loads the last two, making
        // 12.
        count(host, R.id.recycler, 10);
        ((RecyclerView) host.view(R.id.recycler)).scrollBy(0, 100000);
        count(host, R.id.recycler, 12);
    }

    @Test
    public void searchMyGoods() {
        JSONObject e = server.addEnterprise("宏达机电有限公司", "13720000009", "hd123456");
        // Two company drills (300 from Hangzhou, 120 from Nanjing) and one drill of no company, so
        // the search finds two.
        goods("21", "冲击电钻", "300", "浙江省 杭州市").put("companyId", e.getString("sysId"));
        goods("21", "手电钻", "120", "江苏省 南京市").put("companyId", e.getString("sysId"));
        goods("21", "台式电钻", "150", "江苏省 南京市");
        AppHost host = channels(e, 0, "宏达机电有限公司").click(R.id.supply_type_add).click(R.id.et_search);
        host.type(R.id.et_search, "电钻").click(R.id.btn_search);
        assertTrue(host.current() instanceof SupplyMyResultChainActivity);
        count(host, R.id.recycler, 2);
        AppHost.settle(); // the screen asks twice as it opens
        // A minimum of 200 above a maximum of 100 is refused.
        host.click(R.id.tv_price).type(R.id.et_min, "200").type(R.id.et_max, "100").click(R.id.btn_sure);
        assertEquals("最低价不得高于最高价", toast());
        host.type(R.id.et_min, "100").type(R.id.et_max, "200").click(R.id.btn_sure);
        // A 100–200 range keeps only 手电钻 at 120.
        count(host, R.id.recycler, 1);
        assertTrue(host.texts().contains("手电钻"));
    }

    /** The enterprise publishes goods from "我的供应链": every missing field is named, then it shows in its list and category. */
    @Test
    public void publishGoods() throws IOException {
        JSONObject e = server.addEnterprise("启明食品有限公司", "13720000010", "qm123456");
        // Camera and storage permissions are granted so the photo picker opens instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Writes the two images the album lists.
        photos("tea1.png", "tea2.png");
        // Publishing an empty form shows the first missing field; the checks come in order: name,
        // category, pictures and prices, address and contact, details.
        AppHost host = channels(e, 0, "启明食品有限公司").click(R.id.supply_type_add).click(R.id.supply_add).clickText("发布");
        assertEquals("请输入商品名称", toast());
        host.type(R.id.supplyre_add_name, "安吉白茶").clickText("发布");
        assertEquals("请选择商品分类", toast());
        host.click(R.id.ll_classify).await(() -> host.idle(100).current() instanceof ClassifyListActivity);
        // The category picker is two-level: a top category row opens its subcategories, and the
        // chosen one fills the form.
        tapRow(host, R.id.list_classify, "农副产品");
        tapRow(host, R.id.list_classify, "茶叶");
        assertEquals("茶叶", ((TextView) host.view(R.id.supplyre_add_classify)).getText().toString());
        ((RecyclerView) host.view(R.id.supplyre_add_pic)).getChildAt(0).performClick();
        // Tapping the first picture cell opened the album screen, whose grid sits two levels below
        // the content view.
        host.idle(100);
        GridView album = (GridView) ((ViewGroup) ((ViewGroup) host.current().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        album.performItemClick(album.getChildAt(0), 0, 0);
        album.performItemClick(album.getChildAt(1), 1, 1);
        // The done button shows the selected count against a maximum of five; the form's pic_count
        // then shows the same "2/5".
        host.clickText("完成(2/5)").await(() -> "2/5".equals(((TextView) host.idle(100).view(R.id.pic_count)).getText().toString()));
        // A lone "." is not a valid price.
        host.type(R.id.supplyre_min, ".").type(R.id.supplyre_max, "200").clickText("发布");
        assertEquals("请输入正确的商品价格", toast());
        host.type(R.id.supplyre_min, "300").type(R.id.supplyre_max, "200").clickText("发布");
        assertEquals("最低价不得高于最高价", toast());
        host.type(R.id.supplyre_max, "500").click(R.id.shipping_address).await(() -> host.idle(100).texts().contains("选择省市"));
        // tv_sure accepts the address picker's initial choice, which the server later stores as
        // "浙江省 杭州市".
        host.click(R.id.tv_sure).type(R.id.detailed_address, "安吉县溪龙乡").type(R.id.supplyre_user, "邵青").type(R.id.supplyre_phone, "13720000011");
        host.clickText("发布");
        assertEquals("请输入详细信息", toast());
        // With the details filled the form is accepted and returns to SupplyMyChainActivity.
        host.type(R.id.detailed_information, "明前新茶").clickText("发布").await(() -> host.idle(100).current() instanceof SupplyMyChainActivity);
        assertEquals("发布成功", toast());
        host.await(() -> host.idle(100).texts().contains("安吉白茶"));
        // The test reads the server's first goods item as the one just published.
        JSONObject g = server.supply.goods().get(0);
        assertEquals("浙江省 杭州市", g.getString("source"));
        // Both chosen pictures are stored as one comma-joined pic value.
        assertEquals(2, g.getString("pic").split(",").length);
        // The published item also appears under its category 茶叶.
        host.back().clickText("茶叶").await(() -> host.idle(100).texts().contains("安吉白茶"));
    }

    /** An enterprise's own goods item: "我的供应链", then the item, its detail with the "more" menu. */
    private static AppHost myGoodsDetail(JSONObject enterprise, String title) {
        // Enterprises log in with type 0, and their tab shows the enterprise name.
        AppHost host = channels(enterprise, 0, enterprise.getString("enterpriseName")).click(R.id.supply_type_add);
        tapRow(host, R.id.recycler, title).await(() -> host.idle(100).texts().contains(title));
        assertTrue(host.current() instanceof SupplyMyDetailActivity);
        return host;
    }

    private static JSONObject myGoods(JSONObject enterprise, String title) {
        // Category "42" goods with an empty maxPrice, so the detail shows a single price "¥
        // 350.00" instead of a range.
        return goods("42", title, "350", "江苏省 南京市").fluentPut("companyId", enterprise.getString("sysId")).fluentPut("maxPrice", "")
                .fluentPut("contacts", "钱塘").fluentPut("tel", "13720000012").fluentPut("address", "江宁区建材市场");
    }

    @Test
    public void myGoodsDetail() {
        JSONObject e = server.addEnterprise("华建水泥有限公司", "13720000013", "hj123456");
        myGoods(e, "普通硅酸盐水泥");
        AppHost host = myGoodsDetail(e, "普通硅酸盐水泥");
        assertTrue(host.texts().containsAll(Arrays.asList("¥ 350.00", "发货：江苏省 南京市", "钱塘", "13720000012", "江宁区建材市场")));
    }

    @Test
    public void editMyGoods() {
        JSONObject e = server.addEnterprise("恒固建材有限公司", "13720000014", "hg123456");
        JSONObject g = myGoods(e, "复合硅酸盐水泥");
        // tv_like opens the "more" menu here; pop_again_set opens the publish form filled with the
        // item, its category showing as 水泥.
        AppHost host = myGoodsDetail(e, "复合硅酸盐水泥").click(R.id.tv_like).click(R.id.pop_again_set);
        assertEquals("水泥", ((TextView) host.view(R.id.supplyre_add_classify)).getText().toString());
        // A maximum of 300 under the kept minimum of 350 is refused.
        host.type(R.id.supplyre_add_name, "快硬水泥").type(R.id.supplyre_max, "300").clickText("发布");
        assertEquals("最低价不得高于最高价", toast());
        // 420 is accepted, so the detail shows "350.00~420.00" under the new name.
        host.type(R.id.supplyre_max, "420").clickText("发布").await(() -> host.idle(100).current() instanceof SupplyMyChainActivity);
        assertEquals("修改成功", toast());
        tapRow(host, R.id.recycler, "快硬水泥").await(() -> host.idle(100).texts().containsAll(Arrays.asList("快硬水泥", "¥ 350.00~420.00")));
        // The edit keeps the item's category "42".
        assertEquals("42", g.getString("categoryId"));
    }

    @Test
    public void deleteMyGoods() {
        JSONObject e = server.addEnterprise("永安水泥有限公司", "13720000015", "ya123456");
        JSONObject g = myGoods(e, "白色硅酸盐水泥");
        AppHost host = myGoodsDetail(e, "白色硅酸盐水泥").click(R.id.tv_like).click(R.id.pop_dele_ll);
        // Delete first asks for confirmation.
        assertTrue(host.texts().contains("确定要删除这个产品吗？"));
        // "否" cancels and keeps the item; the menu is opened again and "是" confirms.
        host.clickText("否").click(R.id.tv_like).click(R.id.pop_dele_ll).clickText("是");
        host.await(() -> host.idle(100).current() instanceof SupplyMyChainActivity);
        count(host, R.id.recycler, 0);
        // After deletion the server's goods no longer contain the item.
        assertFalse(server.supply.goods().contains(g));
    }

    /** Images in the device's storage, as the album lists them. */
    static void photos(String... names) throws IOException {
        // Files go to DCIM in external storage; mkdirs covers a folder that does not exist yet.
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dir.mkdirs();
        for (String name : names) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                // Each image is a blank 40×40 ARGB bitmap written as PNG.
                Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /** A user's pause before tapping the same control again (@SingleClick drops a repeat within 1 s of real time). */
    private static AppHost pause(AppHost host) throws InterruptedException {
        // Thread.sleep spends wall-clock time, which the one-second repeat check measures.
        Thread.sleep(1000);
        return host;
    }

    private static int star(AppHost host) {
        // Reads the star on screens where tv_like is an ImageView.
        return starOf(host.view(R.id.tv_like), host);
    }

    /** The image a star shows, once the screen had time for the stand-in's answers. */
    private static int starOf(ImageView star, AppHost host) {
        host.idle(100);
        // getCreatedFromResId gives the resource id the drawable was loaded from, which callers
        // compare with ic_start_select or ic_start_unselect.
        return shadowOf(star.getDrawable()).getCreatedFromResId();
    }
}
