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
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dalmeto.ztd.bean.entrust.HistoryBean;
import com.dalmeto.ztd.ui.activity.entrust.HistorySendEntrustActivity;
import com.dalmeto.ztd.ui.activity.entrust.demands.OtherDemandsActivity;
import com.dalmeto.ztd.ui.activity.entrust.demands.RDCommissionActivity;
import com.dalmeto.ztd.widget.XListView;
import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import ztdstub.StubServer;

/** Rows 23-28: R&D commissions and project applications, from "我的" → 研发委托 (NewRDCommissionedPop). */
@RunWith(RobolectricTestRunner.class)
public class EntrustTest {
    private static StubServer server;

    @BeforeClass
    public static void server() {
        server = StandInServer.get();
    }

    /** An enterprise in a park, logged in: tab "我的", 研发委托, then the pop's row (after the park check). */
    private static AppHost pop(JSONObject enterprise, int row) {
        server.joinPark(enterprise, "1");
        AppHost host = Accounts.start(enterprise, 0).click(R.id.rb_4).click(R.id.mine_entrust);
        return row == 0 ? host : host.click(row);
    }

    /** The row of a list once it is laid out (list rows need layout frames). */
    private static View row(AppHost host, RecyclerView list, int position) {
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
        JSONObject c = server.entrust.commission(enterprise, name, "多通道采集与边缘计算", "一年", "联合开发");
        server.entrust.approve(c);
        return c;
    }

    /** An application of the enterprise for the project, as the app sends it (URLs as JSON array texts). */
    private static JSONObject application(JSONObject enterprise, JSONObject project, int serviceType, String vouchers, String pictures) {
        JSONObject p = new JSONObject();
        p.put("projectId", project.getString("pkid"));
        p.put("serviceType", serviceType);
        p.put("payProve", vouchers);
        p.put("workAgree", pictures);
        server.entrust.apply(enterprise, p);
        return server.entrust.submissions.get(server.entrust.submissions.size() - 1);
    }

    @Test
    public void submitCommission() {
        JSONObject e = server.addEnterprise("研发委托一公司", "13930000001", "abc123");
        AppHost host = pop(e, R.id.tvRDCommissionRequirements);
        host.await(() -> host.current() instanceof RDCommissionActivity);
        host.type(R.id.et_des, "耐高温涂层配方").type(R.id.et_time, "六个月").type(R.id.et_way, "技术转让").clickText("提交申请");
        assertEquals("请输入需求名称", Accounts.toast());
        host.type(R.id.et_name, " 新型涂层研发 ").clickText("提交申请");
        host.await(() -> !(host.current() instanceof RDCommissionActivity));
        assertEquals("需求提交成功", Accounts.toast());
        host.click(R.id.mine_entrust).click(R.id.tv_history).await(() -> host.texts().contains("新型涂层研发"));
        assertTrue(host.texts().contains("待审核"));
    }

    @Test
    public void applyForFunds() throws IOException {
        JSONObject e = server.addEnterprise("资金申请一公司", "13930000002", "abc123");
        JSONObject c = project(e, "智能传感项目");
        file("voucher.png", null);
        file("agreement.pdf", "合作协议");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppHost host = pop(e, R.id.tvFundApplication);
        host.await(() -> host.current() instanceof OtherDemandsActivity && ((OtherDemandsActivity) host.current()).projectPopup != null);
        host.click(R.id.tv_demand_name);
        PopupWindow projects = shadowOf(host.app).getLatestPopupWindow();
        row(host, projects.getContentView().findViewById(R.id.pop_list), 0).performClick();
        host.idle(0).clickText("提交申请");
        assertEquals("请上传支付凭证", Accounts.toast());
        row(host, host.view(R.id.pic_list_voucher), 0).performClick();
        host.idle(0);
        GridView album = (GridView) ((ViewGroup) ((ViewGroup) host.current().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        album.performItemClick(album, 0, 0);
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
        assertTrue(a.getJSONArray("agreementFile").getString(0).endsWith("_ZTD-DOC_agreement.pdf"));
    }

    /** Tab 研发 pages on (the next page is appended) until "暂无更多数据"; tab 资金 lists the applications. */
    @Test
    public void historyPages() {
        JSONObject e = server.addEnterprise("历史清单一公司", "13930000003", "abc123");
        for (int i = 1; i <= 11; i++) {
            server.entrust.commission(e, "历史项目" + i, "简介", "三个月", "委托开发");
        }
        application(e, project(e, "资金项目"), 1, "[]", "[]");
        AppHost host = pop(e, 0).click(R.id.tv_history);
        XListView research = host.view(R.id.history_lv);
        host.await(() -> research.getCount() == 12);
        research.setSelection(10);
        host.await(() -> host.idle(100) != null && research.getCount() == 14);
        assertEquals("资金项目", ((HistoryBean.DataBean.ListBean) research.getItemAtPosition(1)).getTitle());
        assertEquals("历史项目1", ((HistoryBean.DataBean.ListBean) research.getItemAtPosition(12)).getTitle());
        research.setSelection(12);
        host.await(() -> host.idle(100) != null && AppHost.texts(research).contains("暂无更多数据"));
        host.<TabLayout>view(R.id.tl_tabs).getTabAt(1).view.performClick();
        View funds = ((HistorySendEntrustActivity) host.current()).fragments.get(1).getView();
        host.await(() -> host.idle(100) != null && AppHost.texts(funds).containsAll(Arrays.asList("资金", "资金项目", "待审核")));
    }
}
