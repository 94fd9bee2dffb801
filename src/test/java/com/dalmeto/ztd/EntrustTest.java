package com.dalmeto.ztd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dalmeto.ztd.bean.entrust.HistoryBean;
import com.dalmeto.ztd.ui.activity.entrust.HistoryDetailsActivity;
import com.dalmeto.ztd.ui.activity.entrust.HistorySendEntrustActivity;
import com.dalmeto.ztd.ui.activity.entrust.TeamDetailsActivity;
import com.dalmeto.ztd.ui.activity.entrust.demands.OtherDemandsActivity;
import com.dalmeto.ztd.ui.activity.entrust.demands.RDCommissionActivity;
import com.dalmeto.ztd.widget.PicturePreviewActivity;
import com.dalmeto.ztd.widget.XListView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

/** R&D commissions and project applications, from "我的" → 研发委托 (NewRDCommissionedPop). */
public class EntrustTest extends AppTest {
    /** An enterprise in a park, logged in: tab "我的", 研发委托, then the pop's row (after the park check). */
    private static AppHost pop(JSONObject enterprise, int row) {
        // The enterprise joins park "1" before login, so the park check passes when a row of the
        // pop is tapped.
        server.joinPark(enterprise, "1");
        // rb_4 is the "我的" tab and mine_entrust opens the pop; with row 0 the pop is left open so
        // callers can tap another entry, such as tv_history.
        AppHost host = Accounts.start(enterprise, 0).click(R.id.rb_4).click(R.id.mine_entrust);
        return row == 0 ? host : host.click(row);
    }

    /** The row of a list once it is laid out (list rows need layout frames). */
    private static View row(AppHost host, RecyclerView list, int position) {
        // RecyclerView only creates view holders while it lays out, so each poll idles the looper
        // for 100 ms before it asks again.
        host.await(() -> {
            host.idle(100);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A file in the device's storage, where the album and the file picker look. */
    private static File file(String name, String content) throws IOException {
        File f = new File(Environment.getExternalStorageDirectory(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A .png name gets a real 40×30 bitmap, so the album can decode it, and its content
            // argument may be null; any other name gets the content as UTF-8 bytes.
            if (name.endsWith(".png")) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            } else {
                out.write(content.getBytes("UTF-8"));
            }
        }
        return f;
    }

    /** An approved commission of the enterprise, as the operator left it. */
    private static JSONObject project(JSONObject enterprise, String name) {
        // The commission gets a fixed description, duration and cooperation way; approving it
        // makes it a project that applyForFunds can pick in its project popup.
        JSONObject c = server.entrust.commission(enterprise, name, "多通道采集与边缘计算", "一年", "联合开发");
        server.entrust.approve(c);
        return c;
    }

    /** An application of the enterprise for the project, as the app sends it (URLs as JSON array texts). */
    private static JSONObject application(JSONObject enterprise, JSONObject project, int serviceType, String vouchers, String pictures) {
        JSONObject p = new JSONObject();
        // serviceType matches the tab index of the history screen: 1 lands in 资金 in historyPages,
        // 2 in 土地 in submissionDetail and 3 in 补贴 in openAgreementFile.
        p.put("projectId", project.getString("pkid"));
        p.put("serviceType", serviceType);
        p.put("payProve", vouchers);
        p.put("workAgree", pictures);
        server.entrust.apply(enterprise, p);
        // apply appends to submissions, so the last entry is the record just made.
        return server.entrust.submissions.get(server.entrust.submissions.size() - 1);
    }

    /** The history screen's tab (0 研发, 1 资金, 2 土地, 3 补贴): selects it and taps its first row. */
    private static AppHost openFirst(AppHost host, int tab) {
        host.<TabLayout>view(R.id.tl_tabs).getTabAt(tab).view.performClick();
        host.idle(100);
        // Each tab's rows live in its own fragment's view, so the list is found there rather than
        // through host.view.
        XListView list = ((HistorySendEntrustActivity) host.current()).fragments.get(tab).getView().findViewById(R.id.history_lv);
        // The count includes rows besides the data, and historyPages reads its first title at
        // position 1, so the wait for more than 2 and the click at position 1 target the first
        // data row.
        host.await(() -> host.idle(100) != null && list.getCount() > 2);
        list.performItemClick(list, 1, 0);
        return host.idle(0);
    }

    @Test
    public void submitCommission() {
        JSONObject e = server.addEnterprise("研发委托一公司", "13930000001", "abc123");
        AppHost host = pop(e, R.id.tvRDCommissionRequirements);
        host.await(() -> host.current() instanceof RDCommissionActivity);
        // Every field but the name is filled, so the first submit fails on the name alone.
        host.type(R.id.et_des, "耐高温涂层配方").type(R.id.et_time, "六个月").type(R.id.et_way, "技术转让").clickText("提交申请");
        assertEquals("请输入需求名称", Accounts.toast());
        // The name has spaces around it, yet the history later lists exactly "新型涂层研发".
        host.type(R.id.et_name, " 新型涂层研发 ").clickText("提交申请");
        host.await(() -> !(host.current() instanceof RDCommissionActivity));
        assertEquals("需求提交成功", Accounts.toast());
        // A successful submit leaves the form, so the pop is opened again to reach the history.
        host.click(R.id.mine_entrust).click(R.id.tv_history).await(() -> host.texts().contains("新型涂层研发"));
        assertTrue(host.texts().contains("待审核"));
    }

    @Test
    public void applyForFunds() throws IOException {
        JSONObject e = server.addEnterprise("资金申请一公司", "13930000002", "abc123");
        JSONObject c = project(e, "智能传感项目");
        file("voucher.png", null);
        file("agreement.pdf", "合作协议");
        // With these permissions granted, the album and the file picker open without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppHost host = pop(e, R.id.tvFundApplication);
        // projectPopup is set only once the projects have loaded, so tapping the name before then
        // would show no list.
        host.await(() -> host.current() instanceof OtherDemandsActivity && ((OtherDemandsActivity) host.current()).projectPopup != null);
        host.click(R.id.tv_demand_name);
        // The last popup window opened is the project list that tv_demand_name shows.
        PopupWindow projects = shadowOf(host.app).getLatestPopupWindow();
        row(host, projects.getContentView().findViewById(R.id.pop_list), 0).performClick();
        // A project is chosen but no voucher is, so the voucher check is the one that fails.
        host.idle(0).clickText("提交申请");
        assertEquals("请上传支付凭证", Accounts.toast());
        // Row 0 of the voucher list opens the album.
        row(host, host.view(R.id.pic_list_voucher), 0).performClick();
        host.idle(0);
        // The album's grid is the first child of the first child of the content view.
        GridView album = (GridView) ((ViewGroup) ((ViewGroup) host.current().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        album.performItemClick(album, 0, 0);
        // The button reads 1 of 3 because one picture is picked.
        host.clickText("完成(1/3)");
        RecyclerView vouchers = host.view(R.id.pic_list_voucher);
        host.await(() -> vouchers.getAdapter().getItemCount() == 2);
        host.click(R.id.add_file).clickText("agreement.pdf").clickText("确定(1/3)");
        RecyclerView files = host.view(R.id.file_list_cooperation);
        host.await(() -> files.getAdapter().getItemCount() == 1);
        host.type(R.id.et_name, "申请研发资金五十万").clickText("提交申请");
        host.await(() -> !(host.current() instanceof OtherDemandsActivity));
        assertEquals("需求提交成功", Accounts.toast());
        JSONObject a = server.entrust.submissions.get(server.entrust.submissions.size() - 1);
        assertEquals(c.getString("pkid"), a.getString("projectId"));
        assertEquals("1", a.getString("serviceType"));
        assertEquals(1, a.getJSONArray("paymentVoucher").size());
        // The stored name ends in "_ZTD-DOC_" plus the picked file name.
        assertTrue(a.getJSONArray("agreementFile").getString(0).endsWith("_ZTD-DOC_agreement.pdf"));
    }

    /** Tab 研发 pages on (the next page is appended) until "暂无更多数据"; tab 资金 lists the applications. */
    @Test
    public void historyPages() {
        JSONObject e = server.addEnterprise("历史清单一公司", "13930000003", "abc123");
        // With the funds project, 12 commissions are listed under 研发.
        for (int i = 1; i <= 11; i++) {
            server.entrust.commission(e, "历史项目" + i, "简介", "三个月", "委托开发");
        }
        application(e, project(e, "资金项目"), 1, "[]", "[]");
        AppHost host = pop(e, 0).click(R.id.tv_history);
        XListView research = host.view(R.id.history_lv);
        // The first load shows 12 rows.
        host.await(() -> research.getCount() == 12);
        // Scrolling near the end fetches the next page, which is appended: the count grows from 12
        // to 14.
        research.setSelection(10);
        host.await(() -> host.idle(100) != null && research.getCount() == 14);
        // The newest commission, the funds project, comes first at position 1 and the oldest at
        // 12.
        assertEquals("资金项目", ((HistoryBean.DataBean.ListBean) research.getItemAtPosition(1)).getTitle());
        assertEquals("历史项目1", ((HistoryBean.DataBean.ListBean) research.getItemAtPosition(12)).getTitle());
        // Scrolling to the end again finds no further page, and the footer shows "暂无更多数据".
        research.setSelection(12);
        host.await(() -> host.idle(100) != null && AppHost.texts(research).contains("暂无更多数据"));
        host.<TabLayout>view(R.id.tl_tabs).getTabAt(1).view.performClick();
        View funds = ((HistorySendEntrustActivity) host.current()).fragments.get(1).getView();
        host.await(() -> host.idle(100) != null && AppHost.texts(funds).containsAll(Arrays.asList("资金", "资金项目", "待审核")));
        // Rotation rebuilds the screen, so the same texts must come back from a new load.
        host.rotate().await(() -> host.idle(100) != null && host.texts().containsAll(Arrays.asList("资金", "资金项目", "待审核"))); // made again
    }

    /** A rejected venue application: its demand, the reason, the project's steps; a voucher opens the picture. */
    @Test
    public void submissionDetail() {
        JSONObject e = server.addEnterprise("详情查看一公司", "13930000004", "abc123");
        // The voucher URL is a JSON array text that points into the server's upload path.
        JSONObject a = application(e, project(e, "涂层中试项目"), 2, "[\"" + server.url() + "upload/voucher-a.png\"]", "[]");
        server.entrust.reject(a, "场地面积超出园区可用范围");
        AppHost host = openFirst(pop(e, 0).click(R.id.tv_history), 2);
        host.await(() -> host.current() instanceof HistoryDetailsActivity && host.idle(100) != null
                && host.texts().containsAll(Arrays.asList("涂层中试项目", "已拒绝", "场地面积超出园区可用范围", "需求提交", "土地需求")));
        host.rotate().await(() -> host.idle(100) != null && host.texts().containsAll(Arrays.asList("涂层中试项目", "场地面积超出园区可用范围"))); // made again
        // Tapping the voucher opens the picture preview.
        row(host, host.view(R.id.paymentvoucher_rv), 0).performClick();
        host.idle(0);
        assertTrue(host.current() instanceof PicturePreviewActivity);
    }

    /** The agreement file is saved to Downloads under its name, with the served bytes, and handed to X5's reader (its app chooser shows). */
    @Test
    public void openAgreementFile() throws IOException {
        JSONObject e = server.addEnterprise("协议下载一公司", "13930000005", "abc123");
        JSONObject a = application(e, project(e, "传感器量产项目"), 3, "[]", "[]");
        server.entrust.attachAgreement(a, "技术合作协议.pdf", "第一条 合作内容");
        AppHost host = openFirst(pop(e, 0).click(R.id.tv_history), 3);
        host.await(() -> host.current() instanceof HistoryDetailsActivity && host.idle(100) != null && host.texts().contains("技术合作协议.pdf"));
        // The tap goes to item_about_file inside the row, not to the row itself.
        row(host, host.view(R.id.aap_link_file), 0).findViewById(R.id.item_about_file).performClick();
        // The chooser offering "QQ浏览器" shows the file was handed to the reader.
        host.await(() -> host.texts().contains("QQ浏览器"));
        // The file is saved in the app's external Downloads directory under its served name, and
        // its bytes must match those the server was given.
        File saved = new File(host.app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "技术合作协议.pdf");
        assertEquals("第一条 合作内容", new String(Files.readAllBytes(saved.toPath()), "UTF-8"));
    }

    /** The team tab lists the experts the operator assigned; a member's profile shows "-" for what is empty. */
    @Test
    public void researchTeam() {
        JSONObject e = server.addEnterprise("研发团队一公司", "13930000006", "abc123");
        server.entrust.assignTeam(project(e, "工业传感网络项目"), 401, 402);
        AppHost host = openFirst(pop(e, 0).click(R.id.tv_history), 0);
        host.await(() -> host.current() instanceof HistoryDetailsActivity);
        // Tab 1 of the details screen holds the team list.
        host.<TabLayout>view(R.id.tl_tabs).getTabAt(1).view.performClick();
        ListView team = host.idle(100).view(R.id.researchTeam);
        host.await(() -> host.idle(100) != null && AppHost.texts(team).containsAll(Arrays.asList("王立新", "教授", "陈静", "副研究员")));
        team.performItemClick(team, 1, 0);
        host.await(() -> host.current() instanceof TeamDetailsActivity && host.texts().contains("工业传感网络"));
        // A member with no brief introduction shows "-" instead of an empty text.
        assertEquals("-", host.<TextView>view(R.id.briefIntroduction_tv).getText().toString());
    }
}
