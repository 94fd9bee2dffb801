package com.dalmeto.ztd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.dalmeto.ztd.ui.activity.fundingChannel.FragPolicy;
import com.dalmeto.ztd.ui.fragment.FragPolicyChild;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ztdstub.StubServer;

/** Rows 17-24 of info.md (the policy hall, its filters, details, pushed bundles, tags) and supply row 21 (policy search). */
@RunWith(RobolectricTestRunner.class)
public class PolicyTest {
    private static StubServer server;

    @BeforeClass
    public static void server() {
        server = StandInServer.get();
    }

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
        host.await(() -> host.idle(100) != null && page.getView() != null && AppHost.texts(page.recycler).contains(first));
        return AppHost.texts(page.recycler);
    }

    /** Taps an item of the shown filter list, once its rows are laid out. */
    private static void pick(AppHost host, PopupWindow popup, String item) {
        host.idle(100).clickText(popup.getContentView(), item);
    }

    @Test
    public void categoryTabsListTheirPoliciesPageByPage() {
        AppHost host = Accounts.start(server.addEnterprise("政策一公司", "13900001601", "abc123"), 0);
        FragPolicyChild hall = hall(host);
        FragPolicy funds = (FragPolicy) hall.fragments.get(0);
        titles(host, funds, "高新技术企业研发费用补助办法");
        assertEquals(10, funds.adapter.getItemCount());
        funds.recycler.scrollBy(0, 100000);
        host.await(() -> funds.adapter.getItemCount() == 11);
        hall.indexTabs.getTabAt(1).view.performClick();
        FragPolicy talents = (FragPolicy) hall.fragments.get(1);
        assertEquals("[高层次人才安家补贴, 人社局, 2021-05-20]", titles(host.idle(0), talents, "高层次人才安家补贴").toString());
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
}
