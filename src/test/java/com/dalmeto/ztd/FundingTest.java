package com.dalmeto.ztd;

import static com.dalmeto.ztd.Accounts.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dalmeto.ztd.ui.activity.financing.FeedBackActivity;
import com.dalmeto.ztd.ui.activity.financing.FeedBackDetailActivity;
import com.dalmeto.ztd.ui.activity.financing.FinancingActivity;
import com.dalmeto.ztd.ui.activity.financing.FinancingDetailActivity;
import com.dalmeto.ztd.ui.activity.financing.FinancingFragment;
import com.dalmeto.ztd.ui.activity.financing.ZtdFeedBackDetailActivity;
import com.dalmeto.ztd.ui.activity.fundingChannel.FragDeclarationPolicy;
import com.dalmeto.ztd.ui.activity.fundingChannel.FragPolicy;
import com.dalmeto.ztd.ui.activity.fundingChannel.FragSocialCapital;
import com.dalmeto.ztd.ui.activity.fundingChannel.FundingChannelActivity;
import com.dalmeto.ztd.ui.activity.fundingChannel.PolicyTitleDetailActivity;
import com.dalmeto.ztd.ui.activity.registerAndLogin.LoginActivity;
import com.dalmeto.ztd.ui.pop.FinancingPop;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.ztd.dialog.ZtdBarBottomDialog;

/** Investment institutions, financing news and demands, investor responses, matches. */
public class FundingTest extends AppTest {
    /** Tab 机构's list once it holds n rows, laid out. */
    private static RecyclerView agencies(AppHost host, int n) {
        RecyclerView list = host.view(R.id.agency_list);
        host.await(() -> host.idle(100) != null && list.getAdapter().getItemCount() == n);
        return list;
    }

    /** Searches tab 机构 as the keyboard's search key does. */
    private static void search(AppHost host, String keyword) {
        EditText search = host.type(R.id.et_search, keyword).view(R.id.et_search);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Tab 机构 (the launcher's first screen): the profile of the institution the search finds first. */
    private static ZtdFeedBackDetailActivity profile(AppHost host, String keyword) {
        AppHost.settle(); // the list has loaded before the user searches it
        search(host, keyword);
        agencies(host, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        ZtdFeedBackDetailActivity profile = (ZtdFeedBackDetailActivity) host.idle(0).current();
        host.await(() -> profile.roundDistribution != null);
        return profile;
    }

    /** 机构 lists the institutions; a search for no known name shows "暂无搜索结果", a name finds it and opens its profile. */
    @Test
    public void institutionsAreSearchedAndOpened() {
        AppHost host = Accounts.start(server.addEnterprise("机构一公司", "13900001401", "abc123"), 0);
        assertTrue(AppHost.texts(agencies(host, 6)).containsAll(Arrays.asList("启明创投", "红杉资本", "深创投")));
        search(host, "没有这家");
        agencies(host, 0);
        assertTrue(host.texts().contains("暂无搜索结果"));
        profile(host, "红杉");
        assertTrue(host.texts().contains("红杉资本投资于科技、医疗健康和消费服务等领域。"));
    }

    /** The y values a chart's data set i draws. */
    private static List<Float> drawn(ChartData<?> data, int i) {
        IDataSet<?> set = data.getDataSets().get(i);
        List<Float> ys = new ArrayList<>();
        for (int k = 0; k < set.getEntryCount(); k++) {
            ys.add(set.getEntryForIndex(k).getY());
        }
        return ys;
    }

    /** The profile charts the institution's investments: fields, rounds, regions, yearly trends; a double tap on a bar opens one list. */
    @Test
    public void profileChartsTheInvestments() {
        AppHost host = Accounts.start(server.addEnterprise("机构二公司", "13900001402", "abc123"), 0);
        ZtdFeedBackDetailActivity profile = profile(host, "启明");
        assertTrue(host.texts().containsAll(Arrays.asList("电子信息", "生物医药", "南京市（2）", "上海市（1）")));
        assertEquals("[1.0, 2.0, 2.0, 1.0]", drawn(profile.binding.line1.lineChart.getData(), 0).toString());
        assertEquals("[0.0, 100.0, 0.0, -50.0]", drawn(profile.binding.line1.lineChart.getData(), 1).toString());
        assertEquals("[3000.0, 5800.0, 6000.0, 2500.0]", drawn(profile.binding.line2.lineChart.getData(), 0).toString());
        profile.binding.bar3.button.performClick();
        profile.binding.bar3.button.performClick();
        host.idle(0);
        assertEquals(1, profile.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ZtdBarBottomDialog).count());
        assertTrue(host.texts().containsAll(Arrays.asList("A轮", "3(50.00%)", "天使轮", "1(16.67%)")));
    }

    /** The star needs a login first; then it collects and un-collects the institution. */
    @Test
    public void institutionIsCollected() throws InterruptedException {
        JSONObject e = server.addEnterprise("机构三公司", "13900001403", "abc123");
        AppHost host = Accounts.start();
        profile(host, "深创投");
        assertTrue(host.click(R.id.img_right).current() instanceof LoginActivity);
        host.type(R.id.c_et_account, "机构三公司").type(R.id.c_et_pwd, "abc123").click(R.id.c_login);
        host.await(() -> host.current() instanceof ZtdFeedBackDetailActivity);
        Thread.sleep(1000); // past the star's debounce
        host.click(R.id.img_right).await(() -> starred(host));
        assertEquals(1, server.collections.stream().filter(c -> c.getString("userId").equals(e.getString("sysId"))
                && "1".equals(c.getString("type")) && "303".equals(c.getString("pkId"))).count());
        Thread.sleep(1000);
        host.click(R.id.img_right).await(() -> !starred(host));
        assertTrue(server.collections.stream().noneMatch(c -> c.getString("userId").equals(e.getString("sysId"))));
    }

    private static boolean starred(AppHost host) {
        Drawable star = host.<ImageView>view(R.id.img_right).getDrawable();
        return star != null && shadowOf(star).getCreatedFromResId() == R.drawable.ic_start_select;
    }

    /** The entrusts (委托对接) the company sent. */
    private static List<JSONObject> entrusts(JSONObject e) {
        return server.funding.entrusts.stream().filter(x -> x.getString("companyId").equals(e.getString("sysId"))).collect(Collectors.toList());
    }

    /** 委托对接 asks first: 取消 sends nothing; 确定 asks the park once, a second time is refused. */
    @Test
    public void parkIsAskedToConnect() {
        JSONObject e = server.addEnterprise("机构四公司", "13900001404", "abc123");
        server.joinPark(e, "1");
        AppHost host = Accounts.start(e, 0);
        profile(host, "君联");
        host.click(R.id.submit).clickText("取消");
        assertTrue(entrusts(e).isEmpty());
        host.click(R.id.submit);
        assertTrue(host.texts().contains("您是否想要委托我们帮您对接投资机构？"));
        host.clickText("确定").await(() -> "委托成功，园区将尽快与您对接".equals(toast()));
        JSONObject entrust = entrusts(e).get(0);
        assertEquals("[305, 君联资本, 1, 机构四公司]", Arrays.asList(entrust.get("pkid"), entrust.get("investName"), entrust.get("parkId"), entrust.get("companytitle")).toString());
        host.click(R.id.submit).clickText("确定").await(() -> "您已委托对接该机构，请等待园区联系".equals(toast()));
        assertEquals(1, entrusts(e).size());
    }

    /** An enterprise with its credit code (so the home screen asks for none), at HomeActivity after its login. */
    private static AppHost home(JSONObject e) {
        e.put("socialCode", "91110000MA01ABCD2X");
        return Accounts.home(e, 0);
    }

    /** Home's 资金渠道 icon: FundingChannelActivity's tab page (0 社会资本, 1 政策惠企) once its industry tabs are built. */
    private static Fragment channel(AppHost host, int page) {
        FundingChannelActivity channel = (FundingChannelActivity) host.click(R.id.funding_channel).current();
        channel.tabLayout.getTabAt(page).view.performClick();
        Fragment tab = ((FragmentPagerAdapter) channel.viewPager.getAdapter()).getItem(page);
        host.await(() -> tab.getView() != null && ((TabLayout) tab.getView().findViewById(R.id.index_tabs)).getTabCount() > 0);
        return tab;
    }

    /** Taps lower tab i of 社会资本 and waits for its financing news list to hold n rows. */
    private static FinancingFragment news(AppHost host, FragSocialCapital social, int i, int n) {
        social.indexTabs.getTabAt(i).view.performClick();
        FinancingFragment list = (FinancingFragment) ((FragmentPagerAdapter) social.viewPager.getAdapter()).getItem(i);
        host.await(() -> host.idle(100) != null && list.adapter != null && list.adapter.getItemCount() == n);
        return list;
    }

    /** 社会资本's lower tabs: the financing news of each industry (none: "暂无数据"); a row opens its detail. */
    @Test
    public void financingNewsByIndustry() {
        AppHost host = home(server.addEnterprise("融资一公司", "13900001405", "abc123"));
        FragSocialCapital social = (FragSocialCapital) channel(host, 0);
        assertEquals(4, social.indexTabs.getTabCount());
        news(host, social, 3, 0);
        assertTrue(AppHost.texts(social.viewPager).contains("暂无数据"));
        news(host, social, 0, 3).recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(host.idle(0).current() instanceof FinancingDetailActivity);
        host.await(() -> host.texts().containsAll(Arrays.asList("集成电路设计企业完成数亿元B轮融资", "融资快讯")));
        assertTrue(host.texts().toString().contains("本轮融资由产业基金领投，资金将用于新一代芯片研发。"));
    }

    /** Taps a row of the filter pop, then picks an item of the list it opens under this title. */
    private static void pick(AppHost host, int row, String title, String item) {
        host.click(row).await(() -> host.texts().contains(title)).idle(100).clickText(item);
    }

    /** 政策惠企: the policy notices that fit my company; the filter pop needs a level, then narrows them; a row opens the notice. */
    @Test
    public void policiesMatchedToMyCompany() {
        AppHost host = home(server.addEnterprise("融资二公司", "13900001406", "abc123"));
        FragDeclarationPolicy policies = (FragDeclarationPolicy) channel(host, 1);
        host.await(() -> host.idle(100) != null && policies.adapter.getItemCount() == 3);
        FragPolicy funds = (FragPolicy) ((FragmentPagerAdapter) policies.viewPager.getAdapter()).getItem(0);
        host.await(() -> funds.adapter != null && funds.adapter.getItemCount() > 0);
        policies.dragBtn.performClick();
        host.idle(0).click(R.id.btn_ok);
        assertEquals("请选择政策级别", toast());
        pick(host, R.id.city, "政策级别", "省级");
        pick(host, R.id.hy, "行业类别", "电子信息");
        host.click(R.id.btn_ok).await(() -> host.idle(100) != null && policies.adapter.getItemCount() == 1);
        assertTrue(AppHost.texts(policies.rv).contains("关于组织申报2021年度省级工业和信息化专项资金的通知"));
        policies.rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(host.idle(0).current() instanceof PolicyTitleDetailActivity);
        host.await(() -> host.texts().toString().contains("苏工信〔2021〕12号"));
    }

    /** An enterprise of park 1 at 融资助手 (FinancingActivity: nothing in the app starts it, so through the manifest). */
    private static AppHost financing(JSONObject e) {
        server.joinPark(e, "1");
        AppHost host = Accounts.start(e, 0);
        return host.start(new Intent(host.app, FinancingActivity.class));
    }

    /** 找融资: the park check, then the demand form once its modes are loaded, with name, phone and description typed in. */
    private static FinancingPop demandForm(AppHost host, String name, String description) {
        FinancingActivity screen = (FinancingActivity) host.current();
        FinancingPop before = screen.financingPop;
        host.click(R.id.financing_btn).await(() -> screen.financingPop != before && screen.financingPop.popupWindow != null);
        host.type(R.id.name, name).type(R.id.phone, "13900001400").type(R.id.des, description);
        return screen.financingPop;
    }

    /** Picks the financing mode in the form's list and sends the form. */
    private static AppHost send(AppHost host, FinancingPop form, String mode) {
        return host.click(R.id.fl_financing).clickText(form.popupWindow.getContentView(), mode).click(R.id.btn_ok);
    }

    /** 找融资 opens the form (after the park check); the mode is picked from the server's list; a repeat is not sent twice. */
    @Test
    public void financingDemandIsSent() {
        JSONObject e = server.addEnterprise("融资三公司", "13900001407", "abc123");
        AppHost host = financing(e);
        FinancingPop form = demandForm(host, "张三", "扩产需要资金500万元");
        host.click(R.id.btn_ok);
        assertEquals("请选择您希望的融资方式", toast());
        send(host, form, "股权融资").await(() -> "提交成功".equals(toast()));
        JSONObject demand = server.funding.demands.get(server.funding.demands.size() - 1);
        assertEquals("[股权融资, 张三, 扩产需要资金500万元, 1]", Arrays.asList(demand.get("model"), demand.get("name"), demand.get("content"), demand.get("parkId")).toString());
        send(host, demandForm(host, "张三", "扩产需要资金500万元"), "股权融资").await(() -> "需求已提交".equals(toast()));
        assertEquals(1, server.funding.demands.stream().filter(d -> d.getString("companyId").equals(e.getString("sysId"))).count());
    }

    /** 查看反馈: "暂无反馈信息" until an investor responds; then a tab per demand's mode lists the institutions that responded. */
    @Test
    public void investorsWhoResponded() {
        JSONObject e = server.addEnterprise("融资四公司", "13900001408", "abc123");
        AppHost host = financing(e);
        host.clickText("查看反馈").await(() -> "暂无反馈信息".equals(toast()));
        send(host, demandForm(host, "李四", "研发投入"), "债权融资").await(() -> "提交成功".equals(toast()));
        JSONObject demand = server.funding.demands.stream().filter(d -> d.getString("companyId").equals(e.getString("sysId"))).findFirst().get();
        server.funding.respond(demand, "301");
        server.funding.respond(demand, "304");
        host.idle(0).clickText("查看反馈").await(() -> host.current() instanceof FeedBackActivity);
        host.await(() -> host.idle(100).texts().containsAll(Arrays.asList("债权融资", "启明创投", "元禾控股")));
        assertTrue(host.texts().containsAll(Arrays.asList("今年投资数：1", "总投资数：6", "最近投资：南京药石（A轮，2021年）")));
    }

    /** 社会资本's 与我相关: the five institutions that invested most; the filter pop needs a city, then its choices narrow them. */
    @Test
    public void socialCapitalMatchedToMyCompany() {
        AppHost host = home(server.addEnterprise("融资六公司", "13900001410", "abc123"));
        FragSocialCapital social = (FragSocialCapital) channel(host, 0);
        host.await(() -> host.idle(100) != null && social.adapter.getItemCount() == 5);
        assertEquals("[启明创投, 南京药石（A轮，2021年）, 红杉资本]", AppHost.texts(social.rv).subList(0, 3).toString());
        social.dragBtn.performClick();
        host.idle(0).click(R.id.btn_ok);
        assertEquals("请选择所属城市", toast());
        pick(host, R.id.city, "所属城市", "南京市");
        pick(host, R.id.hy, "所属行业", "生物医药");
        host.click(R.id.btn_sure);
        pick(host, R.id.lc, "融资轮次", "A轮");
        host.type(R.id.amount, "1000").click(R.id.btn_ok).await(() -> host.idle(100) != null && social.adapter.getItemCount() == 2);
        assertEquals("[启明创投, 南京药石（A轮，2021年）, 深创投, 南京机器人（B轮，2021年）]", AppHost.texts(social.rv).toString());
    }

    /** 与我相关's first row opens the investor's web page: the app hands it the ids, its button asks the park to connect, the star collects. */
    @Test
    public void investorPageGetsTheAppsValues() {
        JSONObject e = server.addEnterprise("融资五公司", "13900001409", "abc123");
        AppHost host = home(e);
        FragSocialCapital social = (FragSocialCapital) channel(host, 0);
        host.await(() -> host.idle(100) != null && social.adapter.getItemCount() == 5);
        social.rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        FeedBackDetailActivity page = (FeedBackDetailActivity) host.idle(0).current();
        String url = shadowOf(page.web).getLastLoadedUrl();
        assertEquals(server.url() + "feedback/index.html#/peimoney/peimoneyresultsdetails", url);
        // The WebView tells the app each page it finished: the page, then its route (#/...).
        shadowOf(page.web).getWebViewClient().onPageFinished(page.web, url);
        shadowOf(page.web).getWebViewClient().onPageFinished(page.web, url);
        assertEquals(View.GONE, page.myView.getVisibility());
        assertEquals("javascript:getcompanyId('" + e.getString("sysId") + "')", shadowOf(page.web).getLastEvaluatedJavascript());
        FeedBackDetailActivity.ZYD_FINISH bridge = (FeedBackDetailActivity.ZYD_FINISH) shadowOf(page.web).getJavascriptInterface("zyd_app");
        bridge.commissiondock();
        host.idle(0).clickText("取消");
        bridge.commissiondock();
        host.idle(0).rotate().await(() -> !host.texts().contains("取消")); // made again: the question closes
        FeedBackDetailActivity again = (FeedBackDetailActivity) host.current();
        ((FeedBackDetailActivity.ZYD_FINISH) shadowOf(again.web).getJavascriptInterface("zyd_app")).commissiondock();
        host.idle(0).clickText("确定").await(() -> "委托成功，园区将尽快与您对接".equals(toast()));
        assertEquals("启明创投", entrusts(e).get(0).getString("investName"));
        host.click(R.id.img_right).await(() -> starred(host));
    }
}
