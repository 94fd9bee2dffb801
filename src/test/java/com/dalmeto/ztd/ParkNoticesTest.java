package com.dalmeto.ztd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.activity.fundingChannel.ImportantTitleDetailActivity;
import com.dalmeto.ztd.ui.activity.fundingChannel.PolicyTitleDetailActivity;
import com.dalmeto.ztd.ui.activity.home.HomeActivity;
import com.dalmeto.ztd.ui.activity.msginput.MsgDetailActivity;
import com.dalmeto.ztd.ui.activity.msginput.ProjectDetailActivity;
import com.dalmeto.ztd.ui.activity.notice.ActivAndPolicyDetActivity;
import com.dalmeto.ztd.ui.activity.notice.Announcement;
import com.dalmeto.ztd.ui.activity.notice.ImportantDetActivity;
import com.dalmeto.ztd.ui.activity.notice.TwoImportantActivity;
import com.dalmeto.ztd.ui.activity.registerAndLogin.CompanyActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.IntSupplier;
import java.util.function.Supplier;

/** Park notices, questionnaires, project reports and reported policies' feedback, from the app's start. */
public class ParkNoticesTest extends AppTest {
    /** The enterprise logs in on CompanyActivity, which opens HomeActivity. */
    private static AppHost home(String phone) {
        AppHost host = Accounts.start().start(new Intent(RuntimeEnvironment.getApplication(), CompanyActivity.class));
        host.type(R.id.et_account, phone).type(R.id.et_pwd, "pn123456").click(R.id.login);
        return host.await(() -> host.current() instanceof HomeActivity);
    }

    /** Home's tile 通知公告, then the tab with this title; returns the tab's page once it shows. */
    private static View tab(AppHost host, String title) {
        host.clickText("通知公告").await(() -> host.current() instanceof Announcement && !((Announcement) host.current()).titles.isEmpty());
        Announcement notices = (Announcement) host.current();
        int index = notices.titles.indexOf(title);
        ((TabLayout) host.view(R.id.tl_tabs)).getTabAt(index).select();
        host.await(() -> notices.fragments.get(index).getView() != null);
        return notices.fragments.get(index).getView();
    }

    /** Taps the row of a list under root that shows this text (or a text holding it). */
    private static AppHost tapRow(AppHost host, View root, String text) {
        host.await(() -> {
            host.idle(100); // list rows need layout frames
            return shown(root, text) != null;
        });
        View v = shown(root, text);
        while (!(v.getParent() instanceof AdapterView) && !v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            list.performItemClick(v, list.getPositionForView(v), 0);
        } else {
            v.performClick();
        }
        return host.idle(0);
    }

    private static View shown(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shown(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Scrolls the page's notice list to its end, asking for more, until its footer says there is none. */
    private static void scrollToEnd(AppHost host, View page) {
        ListView list = page.findViewById(R.id.notice_lv);
        host.await(() -> {
            list.scrollListBy(list.getHeight());
            host.idle(100);
            return AppHost.texts(list).contains("暂无更多信息");
        });
    }

    /** The row of question i in the questionnaire form. */
    private static View question(AppHost host, int i) {
        return ((ViewGroup) host.view(R.id.ll_content)).getChildAt(i);
    }

    /** Taps the question's text field (which listens while focused) and types into it. */
    private static void type(View question, String text) {
        EditText field = find(question, EditText.class);
        field.performClick();
        field.setText(text);
    }

    /** Taps question i's pick field and takes what its picker (date or region) offers first. */
    private static void pick(AppHost host, int i) {
        find(question(host, i), TextView.class).performClick();
        host.await(() -> host.current().findViewById(R.id.tv_sure) != null).click(R.id.tv_sure);
    }

    /** Taps 提交 at a user's pace (the screen ignores a tap that comes within a second of the last). */
    private static AppHost submit(AppHost host) {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return host.clickText("提交");
    }

    /** The title bar's "more" on the right, then 删除 in the popup it shows: the confirmation opens. */
    private static AppHost askDelete(AppHost host, Supplier<PopupWindow> popup) {
        ((ToolbarActivity) host.current()).titleBar.getChildAt(2).performClick();
        popup.get().getContentView().findViewById(R.id.tv_delete).performClick();
        return host.idle(0);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v) && v.getId() == View.NO_ID) return (T) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private static boolean shows(AppHost host, String text) {
        return host.texts().stream().anyMatch(t -> t.contains(text));
    }

    private static JSONObject enterprise(String name, String phone) {
        JSONObject e = server.addEnterprise(name, phone, "pn123456");
        server.joinPark(e, "1");
        return e;
    }

    /** Not yet in a park, 通知公告 has no tabs; once the operator lets the enterprise in, the park's four show. */
    @Test
    public void noticeCategoriesOfThePark() {
        JSONObject e = server.addEnterprise("星辰电子有限公司", "13517000001", "pn123456");
        AppHost host = home("13517000001").clickText("通知公告");
        host.await(() -> host.current() instanceof Announcement && !ShadowDialog.getLatestDialog().isShowing()); // answered
        assertEquals(0, ((TabLayout) host.view(R.id.tl_tabs)).getTabCount());
        server.joinPark(e, "1");
        host.back().await(() -> "1".equals(PreContants.getParkId(host.app))); // Home refreshes the account on return
        tab(host, "活动政策");
        TabLayout tabs = host.view(R.id.tl_tabs);
        assertEquals(4, tabs.getTabCount());
        assertEquals("项目通知", tabs.getTabAt(3).getText());
    }

    /** The park's activity and policy notices: ten, the rest once scrolled to the end, page 1 again when pulled down. */
    @Test
    public void activityAndPolicyNotices() {
        server.joinPark(server.addEnterprise("远山科技有限公司", "13517000002", "pn123456"), "2");
        AppHost host = home("13517000002");
        View page = tab(host, "活动政策");
        ListView list = page.findViewById(R.id.notice_lv);
        IntSupplier rows = () -> list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
        host.await(() -> rows.getAsInt() == 10 && AppHost.texts(page).contains("滨江科技园创新大赛报名"));
        assertFalse(AppHost.texts(page).contains("2021年度科技型中小企业评价工作通知")); // another park's
        scrollToEnd(host, page);
        assertEquals(12, rows.getAsInt());
        assertTrue(AppHost.texts(page).contains("滨江科技园年度表彰大会"));
        list.setSelection(0);
        host.idle(100);
        long t = SystemClock.uptimeMillis();
        float y = 10, far = 200 * list.getResources().getDisplayMetrics().density;
        for (MotionEvent ev : new MotionEvent[]{MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0),
                MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y + far, 0), MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y + far, 0)}) {
            list.dispatchTouchEvent(ev);
        }
        assertTrue(AppHost.texts(page).contains("正在刷新..."));
        host.await(() -> rows.getAsInt() == 10 && !AppHost.texts(page).contains("正在刷新..."));
        Announcement notices = (Announcement) host.current();
        notices.ancVp.setCurrentItem(notices.fragments.size() - 1, false); // 项目通知: the first page's view is let go
        host.await(() -> notices.fragments.get(0).getView() == null);
        notices.ancVp.setCurrentItem(0, false);
        host.await(() -> notices.fragments.get(0).getView() != null);
        ListView again = notices.fragments.get(0).getView().findViewById(R.id.notice_lv);
        host.await(() -> {
            host.idle(100);
            return again.getCount() - again.getHeaderViewsCount() - again.getFooterViewsCount() == 10
                    && AppHost.texts(again).contains("滨江科技园创新大赛报名");
        });
    }

    /** A notice's text, image and attachment (downloaded for the reader); its related topic opens in turn. */
    @Test
    public void readActivityNotice() throws IOException {
        enterprise("青峰机械有限公司", "13517000003");
        AppHost host = home("13517000003");
        tapRow(host, tab(host, "活动政策"), "2021年度科技型中小企业评价工作通知");
        host.await(() -> host.current() instanceof ActivAndPolicyDetActivity && shows(host, "请各企业于7月31日前完成科技型中小企业自评。"));
        RecyclerView images = host.view(R.id.aapdr_img);
        assertEquals(1, images.getAdapter().getItemCount());
        File saved = new File(host.app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "evaluate_guide.pdf");
        tapRow(host, host.view(R.id.aap_link_file), "evaluate_guide").await(() -> host.texts().contains("QQ浏览器")); // the X5 reader's offer
        assertArrayEquals(server.files.get("notice/evaluate_guide.pdf"), Files.readAllBytes(saved.toPath()));
        tapRow(host, host.view(R.id.aap_about_file), "园区企业人才招聘会报名");
        host.await(() -> shows(host, "园区将于8月举办人才招聘会，欢迎企业报名参加。"));
    }

    /** The park's important notices; a policy notice is marked read and opens the policy, a bundle the pushed policies. */
    @Test
    public void importantNotices() {
        String id = enterprise("明远生物有限公司", "13517000004").getString("sysId");
        AppHost host = home("13517000004");
        View page = tab(host, "重要通知");
        tapRow(host, page, "省级工业和信息化专项资金申报通知").await(() -> shows(host, "关于组织申报2021年度省级工业和信息化专项资金的通知"));
        assertTrue(host.current() instanceof PolicyTitleDetailActivity);
        assertEquals("301", host.current().getIntent().getStringExtra("id"));
        host.await(() -> server.parkNotices.isRead(id, 5, "301"));
        tapRow(host.back(), page, "本周推送政策汇总").await(() -> shows(host, "关于兑现2020年度人才安家补贴的通知"));
        assertTrue(host.current() instanceof TwoImportantActivity);
        assertEquals("302,303", host.current().getIntent().getStringExtra("id"));
        host.back();
        scrollToEnd(host, page);
        assertFalse(shows(host, "滨江科技园防汛通知"));
        View again = tab(host.back(), "重要通知");
        host.await(() -> AppHost.texts(again).contains("省级工业和信息化专项资金申报通知")); // read: no unread dot leads its title
        assertFalse(AppHost.texts(again).contains("关于开展安全生产大检查的通知"));
    }

    /** An important notice's text and picture; reading it marks it read on the server and in the list. */
    @Test
    public void readImportantNotice() {
        String id = enterprise("华岳新材料有限公司", "13517000005").getString("sysId");
        AppHost host = home("13517000005");
        View page = tab(host, "重要通知");
        tapRow(host, page, "关于开展安全生产大检查的通知").await(() -> shows(host, "请各企业于6月30日前完成安全生产自查并上报。"));
        assertTrue(host.current() instanceof ImportantDetActivity);
        assertTrue(host.texts().containsAll(Arrays.asList("关于开展安全生产大检查的通知", "园区安监办", "2021-06-15 10:00:00")));
        assertEquals(1, ((RecyclerView) host.view(R.id.aapdr_img)).getAdapter().getItemCount());
        assertTrue(server.parkNotices.isRead(id, 5, "401"));
        host.back().await(() -> AppHost.texts(page).contains("关于开展安全生产大检查的通知"));
    }

    /** A reported policy's feedback, opened through the manifest (nothing in the app starts it), marks its gov notice read. */
    @Test
    public void reportedPolicyFeedback() {
        JSONObject e = enterprise("恒信软件有限公司", "13517000006");
        AppHost host = Accounts.start(e, 0).start(new Intent(RuntimeEnvironment.getApplication(), ImportantTitleDetailActivity.class).putExtra("id", 601));
        host.await(() -> host.texts().contains("关于贵企业申报研发费用补助的反馈"));
        assertTrue(host.texts().contains("科发〔2021〕12号\n申报截止时间：2021-12-31\n涉及金额：50万元\n出台部门：科技局\n级别：市级"));
        host.await(() -> server.parkNotices.isRead(e.getString("sysId"), 5, "601"));
    }

    /** The park's questionnaires with their state; the expired one opens read-only, with nothing to submit. */
    @Test
    public void questionnaires() {
        enterprise("博远物流有限公司", "13517000007");
        AppHost host = home("13517000007");
        View page = tab(host, "信息填报");
        host.await(() -> shown(page, "2021年一季度用工调查") != null);
        assertEquals("未填2021年上半年企业经营情况调查", ((TextView) shown(page, "2021年上半年企业经营情况调查")).getText().toString());
        assertEquals("过期2021年一季度用工调查", ((TextView) shown(page, "2021年一季度用工调查")).getText().toString());
        tapRow(host, page, "2021年一季度用工调查").await(() -> shows(host, "1.一季度用工人数"));
        assertFalse(host.texts().contains("提交"));
    }

    /** Every question type answered and submitted; an unanswered question (also one ticked and unticked) and a bad phone are refused first; reopened, it shows the answers. */
    @Test
    public void fillInQuestionnaire() {
        JSONObject e = enterprise("嘉禾食品有限公司", "13517000008");
        AppHost host = home("13517000008");
        View page = tab(host, "信息填报");
        tapRow(host, page, "2021年上半年企业经营情况调查").await(() -> shows(host, "10.经营所在区县"));
        host.clickText("提交").await(() -> "请选择第1题的答案".equals(Accounts.toast()));
        tapRow(host, question(host, 0), "中型");
        tapRow(host, question(host, 1), "研发");
        tapRow(host, question(host, 1), "研发");
        submit(host).await(() -> "请选择第2题的答案".equals(Accounts.toast()));
        tapRow(host, question(host, 1), "研发");
        tapRow(host, question(host, 1), "销售");
        type(question(host, 2), "招工难");
        type(question(host, 3), "56");
        type(question(host, 4), "1234.5");
        pick(host, 5);
        type(question(host, 6), "1380013");
        type(question(host, 7), "张伟");
        pick(host, 8);
        pick(host, 9);
        submit(host).await(() -> "请输入正确的手机号".equals(Accounts.toast()));
        type(question(host, 6), "13800138000");
        submit(host).await(() -> host.current() instanceof Announcement);
        host.await(() -> shown(page, "已填2021年上半年企业经营情况调查") != null);
        JSONObject answers = server.parkNotices.answers.get(server.parkNotices.answers.size() - 1);
        assertEquals(e.getString("sysId"), answers.getString("enterpriseId"));
        tapRow(host, page, "2021年上半年企业经营情况调查").await(() -> shows(host, "浙江省 杭州市 西湖区"));
        assertTrue(host.texts().containsAll(Arrays.asList("招工难", "56", "1234.5", "13800138000", "张伟", "浙江省 杭州市")));
        assertFalse(host.texts().contains("提交"));
    }

    /** An expired questionnaire's record deleted through the more menu: "否" keeps it, "是" removes it from the list. */
    @Test
    public void deleteQuestionnaireRecord() {
        enterprise("润和医疗有限公司", "13517000009");
        AppHost host = home("13517000009");
        View page = tab(host, "信息填报");
        tapRow(host, page, "2021年一季度用工调查").await(() -> shows(host, "1.一季度用工人数"));
        askDelete(host, () -> ((MsgDetailActivity) host.current()).morePopup).clickText("否");
        assertTrue(host.current() instanceof MsgDetailActivity);
        assertTrue(askDelete(host, () -> ((MsgDetailActivity) host.current()).morePopup).texts().contains("确定要删除此填报记录吗？"));
        host.clickText("是").await(() -> host.current() instanceof Announcement && shown(page, "2021年一季度用工调查") == null);
        assertTrue(shown(page, "2021年上半年企业经营情况调查") != null);
    }

    /** The park's project-filling notices with their state; the expired one opens read-only, and a tap on its bar sends nothing. */
    @Test
    public void projectNotices() throws InterruptedException {
        enterprise("天工建设有限公司", "13517000010");
        AppHost host = home("13517000010");
        View page = tab(host, "项目通知");
        host.await(() -> shown(page, "2021年一季度项目进度填报") != null);
        assertEquals("未填2021年重点项目进度填报", ((TextView) shown(page, "2021年重点项目进度填报")).getText().toString());
        assertEquals("过期2021年一季度项目进度填报", ((TextView) shown(page, "2021年一季度项目进度填报")).getText().toString());
        tapRow(host, page, "2021年一季度项目进度填报").await(() -> shows(host, "已过期"));
        assertTrue(host.texts().containsAll(Arrays.asList("研发中心一期", "合作方：园区开发公司", "发布人：园区项目办")));
        assertFalse(host.texts().contains("提交"));
        Thread.sleep(1000); // the user taps the bar later, past its debounce
        host.click(R.id.ll_btn);
        AppHost.settle();
        assertTrue(host.idle(0).current() instanceof ProjectDetailActivity);
    }

    /** A progress report with two answers left empty (they are not sent); afterwards it shows as reported. */
    @Test
    public void submitProjectReport() {
        enterprise("华新电气有限公司", "13517000011");
        AppHost host = home("13517000011");
        View page = tab(host, "项目通知");
        tapRow(host, page, "2021年重点项目进度填报").await(() -> shows(host, "6.责任领导、责任部门及配合部门"));
        type(question(host, 0), "高新区创业路8号");
        type(question(host, 1), "工业");
        type(question(host, 3), "主体结构已封顶");
        type(question(host, 5), "园区项目办");
        host.clickText("提交").await(() -> host.current() instanceof Announcement);
        host.await(() -> shown(page, "已填2021年重点项目进度填报") != null);
        tapRow(host, page, "2021年重点项目进度填报").await(() -> shows(host, "上报"));
        assertTrue(host.texts().containsAll(Arrays.asList("高新区创业路8号", "工业", "主体结构已封顶", "园区项目办")));
        assertFalse(host.texts().contains("提交"));
        JSONObject report = server.parkNotices.reports.values().stream().filter(r -> "工业".equals(r.getString("ProjectCategory"))).findFirst().get();
        assertFalse(report.containsKey("Problem"));
    }

    /** An expired project record deleted through the more menu: "否" keeps it, "是" removes it from the list. */
    @Test
    public void deleteProjectRecord() {
        enterprise("东方纺织有限公司", "13517000012");
        AppHost host = home("13517000012");
        View page = tab(host, "项目通知");
        tapRow(host, page, "2021年一季度项目进度填报").await(() -> shows(host, "已过期"));
        askDelete(host, () -> ((ProjectDetailActivity) host.current()).popupWindow).clickText("否");
        assertTrue(host.current() instanceof ProjectDetailActivity);
        assertTrue(askDelete(host, () -> ((ProjectDetailActivity) host.current()).popupWindow).texts().contains("确定要删除此填报记录吗？"));
        host.clickText("是").await(() -> host.current() instanceof Announcement && shown(page, "2021年一季度项目进度填报") == null);
        assertTrue(shown(page, "2021年重点项目进度填报") != null);
    }
}
