package com.dalmeto.ztd;

import static com.dalmeto.ztd.Accounts.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.dalmeto.ztd.bean.msg.MsgIndexBean;
import com.dalmeto.ztd.ui.activity.entrust.HistoryDetailsActivity;
import com.dalmeto.ztd.ui.activity.financing.FeedBackActivity;
import com.dalmeto.ztd.ui.activity.financing.FinancingActivity;
import com.dalmeto.ztd.ui.activity.fundingChannel.PolicyTitleDetailActivity;
import com.dalmeto.ztd.ui.activity.meeting.MeetingDetailsActivity;
import com.dalmeto.ztd.ui.activity.message.MsgActivity;
import com.dalmeto.ztd.ui.activity.message.NewMsgActivity;
import com.dalmeto.ztd.ui.activity.message.RDCommissionMsgActivity;
import com.dalmeto.ztd.ui.activity.message.RectifyMsgDetailActivity;
import com.dalmeto.ztd.ui.activity.message.SystemMsgActivity;
import com.dalmeto.ztd.ui.activity.msginput.MsgDetailActivity;
import com.dalmeto.ztd.ui.activity.msginput.ProjectDetailActivity;
import com.dalmeto.ztd.ui.activity.notice.ImportantDetActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The message centre, its lists, my messages and invitations, from the launcher. */
public class MessagesTest extends AppTest {
    /** An enterprise with its credit code, in park 1. */
    private static JSONObject enterprise(String name, String phone) {
        JSONObject e = server.addEnterprise(name, phone, "abc123");
        e.put("socialCode", "91110000MA01ABCD2X");
        server.joinPark(e, "1");
        return e;
    }

    /** HomeActivity's msg icon: the message centre, once it shows its six rows. */
    private static MsgActivity centre(AppHost host) {
        host.click(R.id.msg);
        MsgActivity centre = (MsgActivity) host.current();
        host.await(() -> centre.adapter.getItemCount() == 6);
        return centre;
    }

    /** The centre's rows as "name: latest message (unread count)". */
    private static List<String> rows(MsgActivity centre) {
        List<String> rows = new ArrayList<>();
        for (MsgIndexBean row : centre.adapter.getItems()) rows.add(row.getName() + ": " + row.getText() + " (" + row.getTotal() + ")");
        return rows;
    }

    /** Six rows, each with its latest message and unread count (a read message no longer counts); 清空 is only a stub. */
    @Test
    public void overviewCountsUnreadMessagesByType() {
        JSONObject e = enterprise("消息一公司", "13600001801");
        String id = e.getString("sysId");
        server.messages.send(id, 4, 3, "信息填报", "2021年上半年企业经营情况调查", "701");
        server.messages.send(id, 4, 4, "项目填报", "2021年重点项目进度填报", id + "-801");
        server.messages.send(id, 2, 1, "会议通知", "园区企业发展座谈会", "401").put("readStatus", 1);
        server.messages.rectify(e, "消防通道整改通知", "园区安监办", "<p>请于三日内清理消防通道。</p>");
        AppHost host = Accounts.home(e, 0);
        MsgActivity centre = centre(host);
        assertEquals(Arrays.asList("系统消息: 项目填报 (2)", "会议通知: 会议通知 (0)", "找融资反馈:  (0)", "申报政策通知:  (0)",
                "整改通知: 消防通道整改通知 (1)", "研发委托:  (0)"), rows(centre));
        host.clickText("清空");
        assertEquals("clean", toast());
        host.clickText("系统消息");
        assertTrue(host.current() instanceof SystemMsgActivity);
    }

    /** Opens the centre's row and waits for its list to show this text. */
    private static AppHost list(AppHost host, String row, String text) {
        MsgActivity centre = centre(host);
        List<String> rows = rows(centre);
        centre.recycler.scrollToPosition(rows.indexOf(rows.stream().filter(r -> r.startsWith(row + ":")).findFirst().get()));
        host.idle(0).clickText(row);
        return host.await(() -> host.texts().stream().anyMatch(t -> t.contains(text)));
    }

    /** Each system message opens its target (a questionnaire, the reason of a refusal, a project report) and is read. */
    @Test
    public void systemMessagesOpenTheirTargets() {
        JSONObject e = enterprise("消息二公司", "13600001802");
        String id = e.getString("sysId");
        JSONObject form = server.messages.send(id, 4, 3, "信息填报", "2021年上半年企业经营情况调查", "701");
        JSONObject refused = server.messages.send(id, 1, 2, "审核被拒绝", "营业执照不清晰，请重新上传", null);
        JSONObject project = server.messages.send(id, 4, 4, "项目填报", "2021年重点项目进度填报", id + "-801");
        AppHost host = list(Accounts.home(e, 0), "系统消息", "2021年重点项目进度填报");
        host.clickText("信息填报");
        assertTrue(host.current() instanceof MsgDetailActivity);
        host.await(() -> form.getIntValue("readStatus") == 1).back();
        host.clickText("项目填报");
        assertTrue(host.current() instanceof ProjectDetailActivity);
        host.await(() -> project.getIntValue("readStatus") == 1).back();
        host.clickText("审核被拒绝").await(() -> refused.getIntValue("readStatus") == 1);
        assertTrue(host.texts().contains("营业执照不清晰，请重新上传"));
    }

    /** Meeting messages are the park's: out of the park they are refused; in it, a message opens its meeting and is read. */
    @Test
    public void meetingMessagesOpenTheMeeting() {
        JSONObject e = server.addEnterprise("消息三公司", "13600001803", "abc123");
        e.put("socialCode", "91110000MA01ABCD2X");
        JSONObject n = server.messages.send(e.getString("sysId"), 2, 1, "会议通知", "园区企业发展座谈会", "401");
        AppHost host = Accounts.home(e, 0);
        centre(host);
        host.clickText("会议通知").await(() -> "未加入园区".equals(toast()));
        server.joinPark(e, "1");
        host.back().back();
        list(host, "会议通知", "您收到了一条“园区企业发展座谈会”的会议邀请通知");
        host.clickText("会议通知");
        MeetingDetailsActivity details = (MeetingDetailsActivity) host.current();
        host.await(() -> "园区企业发展座谈会".equals(details.meetingTitle.getText().toString()) && n.getIntValue("readStatus") == 1);
    }

    /** 找融资 (FinancingActivity: nothing in the app starts it, so through the manifest): a demand sent with its form. */
    private static JSONObject demand(AppHost host, String name, String description) {
        FinancingActivity screen = (FinancingActivity) host.start(new Intent(host.app, FinancingActivity.class)).current();
        host.click(R.id.financing_btn).await(() -> screen.financingPop != null && screen.financingPop.popupWindow != null);
        host.type(R.id.name, name).type(R.id.phone, "13600001800").type(R.id.des, description).click(R.id.fl_financing);
        host.clickText(screen.financingPop.popupWindow.getContentView(), "股权融资").click(R.id.btn_ok).await(() -> "提交成功".equals(toast()));
        host.back();
        return server.funding.demands.get(server.funding.demands.size() - 1);
    }

    /** An investor's response is a message: its popup shows my demand, its other button the investors who responded. */
    @Test
    public void financingFeedbackShowsMyDemand() {
        JSONObject e = enterprise("消息四公司", "13600001804");
        AppHost host = Accounts.home(e, 0);
        JSONObject demand = demand(host, "王五", "新厂房建设资金");
        server.funding.respond(demand, "301");
        list(host, "找融资反馈", "您在" + demand.getString("createTime") + "提交的融资需求已反馈，请查看详情");
        host.clickText("我的需求").await(() -> host.texts().containsAll(Arrays.asList("融资方式：股权融资", "王五  ", "13600001800")));
        assertTrue(host.texts().contains("新厂房建设资金"));
        host.await(() -> server.notices.stream().allMatch(n -> n.getIntValue("readStatus") == 1 || !n.getString("userId").equals(e.getString("sysId"))));
        host.click(R.id.iv_close).clickText("查看反馈");
        assertTrue(host.current() instanceof FeedBackActivity);
    }

    /** A policy message shows the notice's deadline and opens the notice (the list asks with the key "type", which the server reads). */
    @Test
    public void policyMessagesOpenTheNotice() {
        JSONObject e = enterprise("消息五公司", "13600001805");
        JSONObject n = server.messages.send(e.getString("sysId"), 3, 1, "政策惠企", "省级工业和信息化专项资金开始申报", "301");
        AppHost host = list(Accounts.home(e, 0), "申报政策通知", "申报截至时间：2021-08-31");
        host.clickText("政策惠企");
        assertTrue(host.current() instanceof PolicyTitleDetailActivity);
        host.await(() -> host.texts().toString().contains("苏工信〔2021〕12号") && n.getIntValue("readStatus") == 1);
    }

    /** A rectification notice opens its detail from the list, and straight from its push (type 9). */
    @Test
    public void rectificationNoticeDetail() {
        JSONObject e = enterprise("消息六公司", "13600001806");
        JSONObject n = server.messages.rectify(e, "消防通道整改通知", "园区安监办", "<p>请于三日内清理消防通道。</p>");
        AppHost host = list(Accounts.home(e, 0), "整改通知", "消防通道整改通知");
        host.clickText("整改通知");
        assertTrue(host.current() instanceof RectifyMsgDetailActivity);
        List<String> detail = Arrays.asList("消防通道整改通知", "园区安监办", n.getString("time"));
        host.await(() -> host.texts().containsAll(detail) && n.getIntValue("readStatus") == 1).back().back();
        assertTrue(Accounts.push(host, "9", n.getString("sysId")).current() instanceof RectifyMsgDetailActivity);
        host.await(() -> host.texts().containsAll(detail) && host.texts().toString().contains("请于三日内清理消防通道。"));
    }

    /** The operator's audit and the team it formed are messages; the team's opens the team tab, the other tab reads the other. */
    @Test
    public void commissionMessagesOpenTheHistory() {
        JSONObject e = enterprise("消息七公司", "13600001807");
        JSONObject c = server.entrust.commission(e, "柔性电池研发", "固态电解质", "一年", "联合开发");
        server.entrust.approve(c);
        server.entrust.assignTeam(c, 401);
        AppHost host = list(Accounts.home(e, 0), "研发委托", "“柔性电池研发”的研究团队已组建");
        host.clickText("研究团队");
        HistoryDetailsActivity history = (HistoryDetailsActivity) host.current();
        host.await(() -> host.idle(100).texts().contains("王立新") && history.auditVp.getCurrentItem() == 1);
        history.auditVp.setCurrentItem(0);
        host.await(() -> server.notices.stream().filter(n -> n.getString("userId").equals(e.getString("sysId"))).allMatch(n -> n.getIntValue("readStatus") == 1));
    }

    /** 清空: the read R&D messages, then all; with none left there is nothing to clear. */
    @Test
    public void commissionMessagesAreCleared() {
        JSONObject e = enterprise("消息八公司", "13600001808");
        JSONObject c = server.entrust.commission(e, "储能材料研发", "高镍正极", "半年", "委托开发");
        server.entrust.approve(c);
        server.entrust.assignTeam(c, 401);
        AppHost host = list(Accounts.home(e, 0), "研发委托", "“储能材料研发”已通过审核");
        RDCommissionMsgActivity screen = (RDCommissionMsgActivity) host.clickText("研究团队").back().current();
        host.await(() -> server.notices.stream().anyMatch(n -> n.getString("userId").equals(e.getString("sysId"))
                && "研究团队".equals(n.getString("title")) && n.getIntValue("readStatus") == 1)); // the tap's read has reached the server
        host.clickText("清空").clickText("删除已读").await(() -> screen.adapter.getItemCount() == 1);
        assertTrue(host.texts().contains("研发委托"));
        host.clickText("清空").clickText("全部删除").await(() -> screen.adapter.getItemCount() == 0);
        host.clickText("清空");
        assertEquals("暂无可清除的数据！", toast());
    }

    /** HomeActivity's user icon, then PersonActivity's 消息通知: my messages, once they show. */
    private static NewMsgActivity myMessages(AppHost host) {
        NewMsgActivity screen = (NewMsgActivity) host.click(R.id.user_icon).click(R.id.tab_notice).current();
        host.await(() -> screen.adapter.getItemCount() > 0);
        return screen;
    }

    /** My messages by day; each opens its dialog or screen and is read; one the operator withdrew meanwhile says so. */
    @Test
    public void myMessagesOpenByType() {
        JSONObject e = enterprise("消息九公司", "13600001809");
        String id = e.getString("sysId");
        server.messages.send(id, 2, 1, "会议通知", "园区企业发展座谈会", "401").put("time", "2021-06-01 09:00:00");
        JSONObject refused = server.messages.send(id, 1, 2, "审核被拒绝", "营业执照不清晰", null);
        server.users.audit(server.users.rename(e, "消息九新名公司", "licence.png"), true, "");
        JSONObject notice = server.messages.send(id, 4, 2, "重要通知", "关于开展安全生产大检查的通知", "401");
        AppHost host = Accounts.home(e, 0);
        NewMsgActivity screen = myMessages(host);
        assertEquals("2021-06-01", screen.adapter.getItems().get(1).getTime());
        host.clickText("名称变更成功").await(() -> host.texts().containsAll(Arrays.asList("原    名    ：消息九公司", "变 更 后  ：消息九新名公司")));
        host.clickText("确定").clickText("审核被拒绝").await(() -> host.texts().contains("营业执照不清晰") && refused.getIntValue("readStatus") == 1);
        host.click(R.id.reason_close).clickText("重要通知");
        assertTrue(host.current() instanceof ImportantDetActivity);
        host.await(() -> notice.getIntValue("readStatus") == 1).back();
        server.notices.remove(refused);
        host.clickText("审核被拒绝").await(() -> "该消息已被删除".equals(toast()));
        screen.recycler.scrollToPosition(1);
        host.idle(0).clickText("会议通知");
        assertTrue(host.current() instanceof MeetingDetailsActivity);
    }

    /** The enterprise's 人员管理 › 添加: the person found by phone is invited (a message of theirs). */
    private static void invite(JSONObject e, String phone) {
        AppHost host = Accounts.start(e, 0).click(R.id.rb_4);
        host.await(() -> host.texts().contains(e.getString("enterpriseName"))).click(R.id.mine_personnel).click(R.id.usermanage_add);
        EditText field = host.type(R.id.filter_edit, phone).view(R.id.filter_edit);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        host.idle(0).await(() -> host.texts().contains("邀请加入")).clickText("邀请加入").await(() -> "邀请已发出".equals(toast()));
        host.close();
    }

    /** The invited person accepts in my messages and belongs to the enterprise; the accepted invitation sends nothing again. */
    @Test
    public void invitationIsAccepted() throws InterruptedException {
        JSONObject e = enterprise("消息十公司", "13600001810");
        JSONObject person = server.addContact("陈十", "13600001811", "abc123", "");
        invite(e, "13600001811");
        AppHost host = Accounts.start(person, 1).click(R.id.rb_4);
        host.await(() -> host.texts().contains("陈十")).click(R.id.mine_news).await(() -> host.texts().contains("待反馈"));
        host.clickText("企业邀请").await(() -> host.texts().contains("消息十公司邀请您加入企业")).clickText("接受");
        host.await(() -> host.texts().contains("已接受"));
        assertEquals(e.getString("sysId"), person.getString("enterpriseId"));
        Thread.sleep(1000); // the user taps it again later, past the list's debounce
        host.clickText("企业邀请").await(() -> host.texts().contains("消息十公司邀请您加入企业")).clickText("已接受");
        assertTrue(host.texts().contains("已接受") && !host.texts().contains("拒绝"));
        host.close();
        AppHost staff = Accounts.start(e, 0).click(R.id.rb_4);
        staff.await(() -> staff.texts().contains("消息十公司")).click(R.id.mine_personnel).await(() -> staff.texts().contains("陈十"));
    }

    /** 清空: a choice, then its confirmation (取消 keeps all): the read messages go, then all, and 清空 with them. */
    @Test
    public void myMessagesAreClearedByStatus() {
        JSONObject e = enterprise("消息十一公司", "13600001812");
        server.messages.send(e.getString("sysId"), 4, 2, "重要通知", "关于开展安全生产大检查的通知", "401").put("readStatus", 1);
        server.messages.send(e.getString("sysId"), 1, 2, "审核被拒绝", "营业执照不清晰", null);
        AppHost host = Accounts.home(e, 0);
        myMessages(host);
        host.clickText("清空").rotate().await(() -> host.texts().contains("审核被拒绝") && !host.texts().contains("删已读")); // made again, the choice closed
        NewMsgActivity screen = (NewMsgActivity) host.current();
        host.clickText("清空").clickText("删已读").await(() -> host.texts().contains("确认后，系统将删除所有状态为已读的消息"));
        host.clickText("取消").clickText("清空").clickText("删已读").clickText("确认").await(() -> !host.texts().contains("重要通知"));
        assertTrue(host.texts().contains("审核被拒绝"));
        host.clickText("清空").clickText("全部删除").await(() -> host.texts().contains("确认后，系统将清空消息列表。"));
        host.clickText("确认").await(() -> screen.adapter.getItemCount() == 0 && !host.texts().contains("清空"));
    }
}
