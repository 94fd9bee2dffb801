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
import com.dalmeto.ztd.ui.activity.entrust.demands.OtherDemandsActivity;
import com.dalmeto.ztd.ui.activity.entrust.demands.RDCommissionActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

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
}
