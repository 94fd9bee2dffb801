package com.dalmeto.ztd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.dalmeto.lib.framework.utils.file.FileExtraUtil;
import com.dalmeto.ztd.ui.activity.fundingChannel.FragPolicy;
import com.dalmeto.ztd.ui.activity.fundingChannel.PolicyTitleDetailActivity;
import com.dalmeto.ztd.ui.activity.notice.TwoImportantActivity;
import com.dalmeto.ztd.ui.activity.corporateofferspolicy.CompanyPolicyActivity;
import com.dalmeto.ztd.ui.activity.corporateofferspolicy.PolicyDetailActivity;
import com.dalmeto.ztd.ui.activity.registerAndLogin.LoginActivity;
import com.dalmeto.ztd.ui.activity.registerAndLogin.SelectIndustryActivity;
import com.dalmeto.ztd.ui.activity.search.searchPolicy.FragPolicyChildSearch;
import com.dalmeto.ztd.ui.activity.search.searchPolicy.FragPolicySearch;
import com.dalmeto.ztd.ui.activity.search.searchPolicy.PolicySearchActivity;
import com.dalmeto.ztd.ui.fragment.FragPolicyChild;
import com.dalmeto.ztd.ui.fragment.FragPolicys;
import com.dalmeto.ztd.widget.TitleBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** The policy hall, its filters, details, pushed bundles, tags and the policy search. */
public class PolicyTest extends AppTest {
    /** Main tab 政策惠企: the policy hall once its category tabs are built. */
    private static FragPolicyChild hall(AppHost host) {
        MainActivity main = (MainActivity) host.click(R.id.rb_2).current();
        Fragment page = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1");
        FragPolicyChild hall = (FragPolicyChild) page.getChildFragmentManager().getFragments().get(0);
        host.await(() -> hall.indexTabs.getTabCount() > 0);
        return hall;
    }

    /** The titles a category page lists, once its rows are laid out. */
    private static List<String> titles(AppHost host, FragPolicy page, String first) {
        host.await(() -> {
            host.idle(100); // list rows need layout frames
            return page.getView() != null && AppHost.texts(page.recycler).contains(first);
        });
        return AppHost.texts(page.recycler);
    }

    /** Taps an item of the shown filter list, once its rows are laid out. */
    private static void pick(AppHost host, PopupWindow popup, String item) {
        host.idle(100).clickText(popup.getContentView(), item);
    }

    /** Each category tab lists its policies, ten a page: scrolling to the end loads the next page. */
    @Test
    public void categoryTabsListTheirPoliciesPageByPage() {
        AppHost host = Accounts.start(server.addEnterprise("政策一公司", "13900001601", "abc123"), 0);
        FragPolicyChild hall = hall(host);
        FragPolicy funds = (FragPolicy) hall.fragments.get(0);
        titles(host, funds, "高新技术企业研发费用补助办法");
        assertEquals(10, funds.adapter.getItemCount());
        AppHost.settle(); // the counts arrive on their own and load page 1 again
        funds.recycler.scrollBy(0, 100000);
        host.await(() -> funds.adapter.getItemCount() == 11);
        hall.indexTabs.getTabAt(1).view.performClick();
        FragPolicy talents = (FragPolicy) hall.fragments.get(1);
        assertEquals("[高层次人才安家补贴, 人社局, 2021-05-20]", titles(host.idle(0), talents, "高层次人才安家补贴").toString());
        host.rotate().await(() -> host.idle(100).texts().contains("高层次人才安家补贴")); // the hall is made again
    }

    /** The filters narrow every tab; a quick second tap on a filter (debounced) does not close its list again. */
    @Test
    public void filtersNarrowTheHall() {
        AppHost host = Accounts.start(server.addEnterprise("政策二公司", "13900001602", "abc123"), 0);
        FragPolicyChild hall = hall(host);
        FragPolicy funds = (FragPolicy) hall.fragments.get(0);
        titles(host, funds, "高新技术企业研发费用补助办法");
        host.click(R.id.fl_state_funding).click(R.id.fl_state_funding);
        host.await(() -> hall.popupWindow != null && hall.popupWindow.isShowing());
        assertTrue(hall.cb_funding.isChecked());
        pick(host, hall.popupWindow, "省级");
        assertEquals("[省级专精特新企业奖励, 经信局, 2021-01-05, 省级临床试验费用补助, 卫健委, 2021-04-22]",
                titles(host, funds, "省级专精特新企业奖励").toString());
        host.click(R.id.fl_local_funds).await(() -> hall.popupWindow.isShowing() && hall.cb_funds.isChecked());
        pick(host, hall.popupWindow, "江苏省");
        pick(host, hall.popupWindow, "苏州市");
        assertEquals("[苏州市服务外包企业培训补贴, 商务局, 2021-05-06]", titles(host, funds, "苏州市服务外包企业培训补贴").toString());
        host.click(R.id.fl_industry).await(() -> hall.popupWindow.isShowing() && hall.cb_industry.isChecked());
        pick(host, hall.popupWindow, "电子信息");
        host.await(() -> hall.viewPager.getCurrentItem() == 3);
        assertEquals("[苏州市工业互联网示范项目申报指南, 工信局, 2021-07-01]",
                titles(host, (FragPolicy) hall.fragments.get(3), "苏州市工业互联网示范项目申报指南").toString());
        assertEquals("电子信息", hall.cb_industry.getText().toString());
    }

    /** Search from the hall's title bar: the IME search shows the matches per category; a keyword with none says so. */
    @Test
    public void searchFindsPoliciesByKeyword() {
        AppHost host = Accounts.start(server.addEnterprise("政策九公司", "13900001609", "abc123"), 0);
        tapTitleRight(host, ((FragPolicys) hall(host).getParentFragment()).toolbar);
        PolicySearchActivity search = (PolicySearchActivity) host.current();
        FragPolicyChildSearch result = (FragPolicyChildSearch) search.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        // The tabs' counts (they style the tabs) come before the user searches: a later answer would hide the search's empty view.
        host.await(() -> result.indexTabs.getTabCount() == 4 && result.indexTabs.getTabAt(0).getCustomView().findViewById(R.id.tv).getBackground() != null);
        host.type(R.id.et_search, "没有这种政策");
        search.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.await(() -> result.emptyView.getVisibility() == View.VISIBLE);
        assertTrue(host.texts().contains("没有找到关键词“没有这种政策”的搜索结果您可以换个搜索词试试~"));
        host.type(R.id.et_search, "人才");
        search.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.await(() -> result.viewPager.getCurrentItem() == 1 && result.emptyView.getVisibility() == View.GONE);
        FragPolicySearch talents = (FragPolicySearch) result.fragments.get(1);
        host.await(() -> host.idle(100).texts().contains("高层次人才安家补贴"));
        talents.recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        host.idle(0);
        assertTrue(host.current() instanceof PolicyDetailActivity);
        assertEquals("103", host.current().getIntent().getStringExtra("id"));
        host.back().rotate().await(() -> host.idle(100).texts().contains("高层次人才安家补贴")); // the results are made again
    }

    /** Taps the right part of a title bar (its icon or text). */
    private static void tapTitleRight(AppHost host, TitleBar bar) {
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        host.idle(0);
    }

    /** Opens a policy of the hall's category tab as a user does; returns its detail screen once it shows the title. */
    private static PolicyDetailActivity detail(AppHost host, int tab, String title) {
        FragPolicyChild hall = hall(host);
        hall.indexTabs.getTabAt(tab).view.performClick();
        FragPolicy page = (FragPolicy) hall.fragments.get(tab);
        titles(host, page, title);
        host.clickText(page.recycler, title);
        PolicyDetailActivity detail = (PolicyDetailActivity) host.current();
        host.await(() -> title.equals(detail.tvTitle.getText().toString()));
        return detail;
    }

    /** The star needs a login (logged out, it opens the login screen); then it collects, phone support dials, an attachment downloads. */
    @Test
    public void policyDetailCollectsCallsAndDownloads() {
        AppHost host = Accounts.start();
        tapTitleRight(host, detail(host, 3, "苏州市工业互联网示范项目申报指南").titleBar);
        assertTrue(host.current() instanceof LoginActivity);
        host.close();
        JSONObject e = server.addEnterprise("政策三公司", "13900001603", "abc123");
        host = Accounts.start(e, 0);
        PolicyDetailActivity detail = detail(host, 3, "苏州市工业互联网示范项目申报指南");
        tapTitleRight(host, detail.titleBar);
        host.await(() -> detail.collectState == 1);
        assertTrue(server.collections.stream().anyMatch(c -> e.getString("sysId").equals(c.getString("userId"))
                && "2".equals(c.getString("type")) && "105".equals(c.getString("pkId"))));
        shadowOf(host.app).grantPermissions(Manifest.permission.CALL_PHONE);
        AppHost shown = host.click(R.id.call_me);
        shown.await(() -> !shown.outside.isEmpty());
        assertEquals("tel:400-000-0000", shown.outside.get(0).getDataString());
        shown.idle(100).clickText(detail.fileList, "申报指南.pdf");
        File saved = FileExtraUtil.getInstance().getFile(host.app, Environment.DIRECTORY_DOWNLOADS, "申报指南.pdf");
        shown.await(() -> saved.length() > 0);
    }

    /** A pushed policy notice opens its detail and phone support dials; a withdrawn one shows "该内容已被删除". */
    @Test
    public void pushedPolicyNoticeShowsItsDetail() {
        AppHost host = Accounts.push(Accounts.start(server.addEnterprise("政策四公司", "13900001604", "abc123"), 0), "8", "301");
        PolicyTitleDetailActivity notice = (PolicyTitleDetailActivity) host.current();
        host.await(() -> notice.contentView.length() > 0);
        assertEquals("关于组织申报2021年度省级工业和信息化专项资金的通知", notice.titleView.getText().toString());
        assertEquals("苏工信〔2021〕12号\n申报截止时间：2021-08-31\n涉及金额：最高500万元\n出台部门：省工业和信息化厅\n级别：省级",
                notice.contentView.getText().toString());
        shadowOf(host.app).grantPermissions(Manifest.permission.CALL_PHONE);
        host.click(R.id.call_me).await(() -> !host.outside.isEmpty());
        assertEquals("tel:400-000-0000", host.outside.get(0).getDataString());
        PolicyTitleDetailActivity withdrawn = (PolicyTitleDetailActivity) Accounts.push(host, "8", "399").current();
        host.await(() -> withdrawn.emptyView2.getVisibility() == View.VISIBLE);
        assertTrue(host.texts().contains("该内容已被删除"));
    }

    /** A pushed bundle lists its notices, each opening its detail; a bundle whose notices were all withdrawn says so. */
    @Test
    public void pushedBundleListsItsNotices() {
        AppHost host = Accounts.push(Accounts.start(server.addEnterprise("政策五公司", "13900001605", "abc123"), 0), "21", "[302,303]");
        TwoImportantActivity bundle = (TwoImportantActivity) host.current();
        host.await(() -> host.idle(100).texts().contains("关于兑现2020年度人才安家补贴的通知"));
        assertEquals(2, bundle.twoimportantLv.getCount());
        shadowOf(bundle.twoimportantLv).performItemClick(1);
        host.idle(0);
        assertEquals("303", host.current().getIntent().getStringExtra("id"));
        host.back();
        Accounts.push(host, "8", "398,399").await(() -> "该政策已被删除".equals(Accounts.toast()));
        assertTrue(host.current() instanceof TwoImportantActivity);
    }

    /** CompanyPolicyActivity (no way in but the manifest) for an enterprise that chose its industries: tag tabs list its policies. */
    @Test
    public void policyTagsListTheEnterprisesPolicies() {
        JSONObject e = server.addEnterprise("政策七公司", "13900001607", "abc123");
        e.getJSONArray("industryIds").add("14");
        AppHost host = Accounts.start(e, 0).start(new Intent(RuntimeEnvironment.getApplication(), CompanyPolicyActivity.class));
        host.await(() -> host.idle(100).texts().containsAll(Arrays.asList("资金扶持", "人才政策", "税收优惠", "项目申报",
                "杭州市智能制造装备首台套奖励", "首台（套）重大技术装备保险补偿")));
        assertFalse(host.texts().contains("高新技术企业研发费用补助办法"));
        RadioGroup tags = host.view(R.id.policy_types);
        assertEquals("人才政策", ((RadioButton) tags.getChildAt(1)).getText().toString());
        tags.getChildAt(1).performClick();
        host.await(() -> host.idle(100).texts().contains("高层次人才安家补贴"));
        assertFalse(host.texts().contains("杭州市智能制造装备首台套奖励"));
    }

    /** An enterprise with no industries is asked for them: confirming none is refused, the chosen ones are saved and the policy tags are shown once. */
    @Test
    public void promptLeadsToChoosingIndustries() {
        JSONObject e = server.addEnterprise("政策八公司", "13900001608", "abc123");
        AppHost host = Accounts.start(e, 0).start(new Intent(RuntimeEnvironment.getApplication(), CompanyPolicyActivity.class));
        host.await(() -> host.texts().contains("您还没有选择所属行业，选择行业后我们将会为您匹配更精准的政策信息。"));
        host.click(R.id.btn_ok).await(() -> host.current() instanceof SelectIndustryActivity && host.texts().contains("高端装备"));
        host.click(R.id.select_ok);
        assertEquals("请选择行业", Accounts.toast());
        host.clickText("高端装备").click(R.id.select_ok).clickText("确定");
        host.await(() -> host.current() instanceof CompanyPolicyActivity && e.getJSONArray("industryIds").contains("14"));
        AppHost.settle();
        List<String> tags = AppHost.texts(host.idle(0).view(R.id.policy_types));
        assertEquals(new HashSet<>(tags).size(), tags.size());
    }

    /** "本周不再提醒" keeps the prompt away on the next visits of the week. */
    @Test
    public void promptCanWaitAWeek() {
        AppHost host = Accounts.start(server.addEnterprise("政策十公司", "13900001610", "abc123"), 0);
        host.start(new Intent(host.app, CompanyPolicyActivity.class)).await(() -> host.texts().contains("本周不再提醒"));
        host.clickText("本周不再提醒").back();
        host.start(new Intent(host.app, CompanyPolicyActivity.class)).await(() -> host.idle(100).texts().contains("高新技术企业研发费用补助办法"));
        assertFalse(host.texts().contains("本周不再提醒"));
    }
}
