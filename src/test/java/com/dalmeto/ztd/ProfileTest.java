package com.dalmeto.ztd;

import static com.dalmeto.ztd.Accounts.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.graphics.Color;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.activity.collection.CollectionActivity;
import com.dalmeto.ztd.ui.activity.companyAndService.CorporateServicesActivity;
import com.dalmeto.ztd.ui.activity.message.NewMsgActivity;
import com.dalmeto.ztd.ui.activity.registerAndLogin.LoginActivity;
import com.dalmeto.ztd.ui.activity.supply.SupplyTypeNewActivity;
import com.dalmeto.ztd.ui.activity.user.activity.AboutUsActivity;
import com.dalmeto.ztd.ui.activity.user.activity.MineFeedBackActivity;
import com.dalmeto.ztd.ui.activity.user.activity.UserChangeNameActivity;
import com.dalmeto.ztd.ui.activity.user.activity.UserDetailsActivity;
import com.dalmeto.ztd.ui.activity.user.activity.UserManageActivity;
import com.dalmeto.ztd.ui.activity.user.activity.UserNamePicActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The "我的" tab and the profile settings, from the app's start. */
public class ProfileTest extends AppTest {
    /** Tab "我的" of a returning user, once it shows this text. */
    private static AppHost mine(AppHost host, String shown) {
        return host.click(R.id.rb_4).await(() -> host.texts().contains(shown));
    }

    /** Taps the item, sees its screen open, goes back. */
    private static void opens(AppHost host, int item, Class<? extends Activity> screen) {
        assertEquals(screen, host.click(item).current().getClass());
        host.back();
    }

    /** Settings of a returning user, once they show its name. */
    private static AppHost settings(JSONObject account, int type, String name) {
        AppHost host = mine(Accounts.start(account, type), name).click(R.id.mine_user);
        return host.await(() -> host.current() instanceof UserDetailsActivity && host.texts().contains(name));
    }

    /** Lets the clock move a frame at a time until the condition holds. */
    private static void inFrames(AppHost host, BooleanSupplier condition) throws InterruptedException {
        for (int frame = 0; !condition.getAsBoolean(); frame++) {
            assertTrue("timed out: " + host.texts(), frame < 500);
            host.idle(16);
            Thread.sleep(20);
        }
    }

    /** An image file in the device's storage, as a camera or a download leaves it. */
    private static File picture(String name) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/" + name);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The device's crop app: the picture at the request's data, scaled to outputX x outputY, written where EXTRA_OUTPUT says. */
    private static Intent crop(Intent request) {
        Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(request.getData());
             OutputStream out = new FileOutputStream(output.getPath())) {
            Bitmap.createScaledBitmap(BitmapFactory.decodeStream(in), request.getIntExtra("outputX", 0),
                    request.getIntExtra("outputY", 0), true).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Intent();
    }

    /** An enterprise whose earlier rename (and so its licence) passed the audit. */
    private static JSONObject renamedOnce(String oldName, String name, String phone) {
        JSONObject e = server.addEnterprise(oldName, phone, "zz123456");
        server.users.audit(server.users.rename(e, name, server.url() + "upload/licence.png"), true, "");
        return e;
    }

    /** Taps the title bar's right icon, then the entry of the popup it shows. */
    private static void popupEntry(AppHost host, String entry) {
        ((ViewGroup) host.view(R.id.comment_toolbar)).getChildAt(2).performClick();
        host.await(() -> host.popup() != null && AppHost.texts(host.popup()).contains(entry)).click(R.id.pop_dele_ll);
    }

    /** Logged out, the header's @LoginCheck opens the login; logged in, the account with its industries, and each item's screen. */
    @Test
    public void mineTabShowsTheAccountAndOpensItsItems() {
        JSONObject e = server.addEnterprise("我的页有限公司", "13730000001", "wd123456");
        e.getJSONArray("industryIds").addAll(Arrays.asList("11", "13"));
        AppHost host = mine(Accounts.start(), "请登录").click(R.id.mine_user);
        assertTrue(host.current() instanceof LoginActivity);
        host.type(R.id.c_et_account, "13730000001").type(R.id.c_et_pwd, "wd123456").click(R.id.c_login);
        host.await(() -> host.current() instanceof MainActivity && host.texts().contains("我的页有限公司"));
        assertTrue(host.texts().containsAll(Arrays.asList("电子信息", "新材料", "人员管理")));
        host.click(R.id.mine_evaluation);
        assertEquals("开发中，敬请期待！", toast());
        opens(host, R.id.mine_personnel, UserManageActivity.class);
        opens(host, R.id.mine_service, CorporateServicesActivity.class);
        opens(host, R.id.mine_feedback, MineFeedBackActivity.class);
        opens(host, R.id.mine_channels, SupplyTypeNewActivity.class);
        opens(host, R.id.mine_settings, AboutUsActivity.class);
        opens(host, R.id.mine_news, NewMsgActivity.class);
        assertTrue(host.click(R.id.mine_collection).current() instanceof CollectionActivity);
    }

    /** The number of ztd/aboutUs/select goes to the device's dialer. */
    @Test
    public void customerServiceIsDialled() {
        JSONObject c = server.addContact("客服用户", "13730000002", "kf123456", "");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        AppHost host = mine(Accounts.start(c, 1), "客服用户").click(R.id.mine_customer);
        host.await(() -> !host.outside.isEmpty());
        Intent dial = host.outside.get(0);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    /** A person of an enterprise without industries: its settings, then a new position that the server keeps. */
    @Test
    public void personalSettingsShowAndSaveThePosition() {
        JSONObject e = server.addEnterprise("设置页有限公司", "13730000003", "sz123456");
        JSONObject c = server.addContact("周杰", "13730000004", "zj123456", e.getString("sysId"));
        AppHost host = settings(c, 1, "周杰");
        assertTrue(host.texts().containsAll(Arrays.asList("设置页有限公司", "其它")));
        host.click(R.id.userdetails_industry_rl);
        assertEquals("个人账号无权限", toast());
        host.click(R.id.userdetails_adjustment_rl).clickText("财务负责人");
        host.await(() -> host.current() instanceof UserDetailsActivity && host.texts().contains("财务负责人"));
        assertEquals("财务负责人", c.getString("position"));
    }

    /** A photo by the camera, then one from the album, each cut by the crop app and uploaded as the new logo. */
    @Test
    public void avatarComesFromTheCameraOrTheAlbumThroughTheCropApp() throws IOException {
        JSONObject e = server.addEnterprise("头像有限公司", "13730000015", "tx123456");
        byte[] photo = Files.readAllBytes(picture("photo.png").toPath());
        File album = picture("album.png");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppHost host = settings(e, 0, "头像有限公司").install(MediaStore.ACTION_IMAGE_CAPTURE, null, request -> {
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(request.getParcelableExtra(MediaStore.EXTRA_OUTPUT),
                    () -> new ByteArrayInputStream(photo));
            return new Intent();
        });
        host.click(R.id.userdetails_head_rl).click(R.id.mine_change_head).click(R.id.auditdele_dele);
        assertEquals("can't find crop app", toast());
        host.install("com.android.camera.action.CROP", "image/*", ProfileTest::crop);
        host.click(R.id.userdetails_head_rl).click(R.id.mine_change_head).click(R.id.auditdele_dele);
        host.await(() -> !e.getString("enterpriseLogo").isEmpty() && e.getString("enterpriseLogo").equals(PreContants.AVATAR));
        String taken = e.getString("enterpriseLogo");
        assertTrue(server.files.get(taken.replaceFirst(".*/upload/", "")).length > 0);
        host.apps.put(Intent.ACTION_PICK, request -> new Intent().setData(Uri.fromFile(album)));
        host.click(R.id.userdetails_head_rl).click(R.id.mine_change_head).click(R.id.auditdele_cancel);
        host.await(() -> !e.getString("enterpriseLogo").equals(taken) && e.getString("enterpriseLogo").equals(PreContants.AVATAR));
    }
    /** An enterprise outside any park renames itself; once in a park, the name stays. */
    @Test
    public void enterpriseChangesItsName() {
        JSONObject e = server.addEnterprise("旧名有限公司", "13730000005", "jm123456");
        AppHost host = settings(e, 0, "旧名有限公司").click(R.id.userdetails_name_rl);
        host.await(() -> host.current() instanceof UserChangeNameActivity);
        host.type(R.id.username_change, new String(new char[51]).replace('\0', '名')).click(R.id.username_ok);
        assertEquals("名字不能超过50个字", toast());
        host.type(R.id.username_change, "新名有限公司").click(R.id.username_ok);
        host.await(() -> host.current() instanceof UserDetailsActivity && host.texts().contains("新名有限公司"));
        assertEquals("新名有限公司", e.getString("enterpriseName"));
        host.close();
        server.joinPark(e, "1");
        settings(e, 0, "新名有限公司").click(R.id.userdetails_name_rl);
        assertEquals("企业已入园，名字不可变更", toast());
    }

    /** A person's name goes straight to the editor (no park gate). */
    @Test
    public void personChangesItsName() {
        JSONObject c = server.addContact("孙丽", "13730000006", "sl123456", "");
        AppHost host = settings(c, 1, "孙丽").click(R.id.userdetails_name_rl);
        host.type(R.id.username_change, " ").click(R.id.username_ok);
        assertEquals("名字不能为空", toast());
        host.type(R.id.username_change, "孙丽华").click(R.id.username_ok);
        host.await(() -> host.current() instanceof UserDetailsActivity && host.texts().contains("孙丽华"));
        assertEquals("孙丽华", c.getString("contactName"));
    }

    /** Password, then a new account name; the settings show it and the password step logs in with it. */
    @Test
    public void enterpriseChangesItsAccountName() {
        JSONObject e = server.addEnterprise("改账号有限公司", "13730000007", "zh123456");
        AppHost host = settings(e, 0, "改账号有限公司").click(R.id.userdetails_username).clickText("修改账号");
        host.type(R.id.et_pwd, "zh123456").click(R.id.iv_sure).await(() -> host.<View>view(R.id.ll2).isShown());
        host.type(R.id.et_account, "_gzh2021").click(R.id.iv_sure);
        assertEquals("帐号格式不符，请重新输入", toast());
        host.type(R.id.et_account, "gzh2021").click(R.id.iv_sure).await(() -> host.current() instanceof UserDetailsActivity);
        assertEquals("帐号修改成功", toast());
        assertEquals("gzh2021", e.getString("enterpriseUserName"));
        host.await(() -> "gzh2021".equals(PreContants.getUserInfo(host.app).getEnterpriseUserName())); // the settings reload
        host.click(R.id.userdetails_username).clickText("修改账号");
        host.type(R.id.et_pwd, "zh123456").click(R.id.iv_sure).await(() -> host.<View>view(R.id.ll2).isShown());
    }

    /** A new phone by SMS code; the account step (a login with the cached phone and the password) then passes with it. */
    @Test
    public void enterpriseBindsANewPhone() {
        JSONObject e = server.addEnterprise("换手机有限公司", "13730000008", "hs123456");
        AppHost host = settings(e, 0, "换手机有限公司").click(R.id.userdetails_bindphone);
        assertTrue(host.texts().contains("解绑手机号，您当前绑定手机号码为 13730000008"));
        host.type(R.id.et_phone, "1373000009").click(R.id.getVCode);
        assertEquals("请输入正确手机号", toast());
        host.type(R.id.et_phone, "13730000009").type(R.id.et_pwd, Accounts.smsCode(host, R.id.getVCode, "13730000009"));
        host.click(R.id.bindphone_ok).await(() -> host.current() instanceof UserDetailsActivity);
        assertEquals("变更手机号码成功", toast());
        assertEquals("13730000009", e.getString("phoneNum"));
        host.await(() -> "13730000009".equals(PreContants.getUserInfo(host.app).getPhoneNum()));
        host.click(R.id.userdetails_username).clickText("修改账号").type(R.id.et_pwd, "hs123456").click(R.id.iv_sure);
        host.await(() -> host.<View>view(R.id.ll2).isShown());
    }

    /** The default contact only learns it can't leave; another contact leaves, handing over to it (who gets a message). */
    @Test
    public void contactLeavesTheEnterpriseByHandingOver() throws InterruptedException {
        JSONObject e = server.addEnterprise("交接有限公司", "13730000010", "jj123456");
        JSONObject first = server.addContact("钱多", "13730000011", "qd123456", e.getString("sysId"));
        JSONObject second = server.addContact("李四", "13730000012", "ls123456", e.getString("sysId"));
        first.put("isDefault", true);
        AppHost host = settings(first, 1, "钱多").click(R.id.userdetails_enterprise_rl);
        host.await(() -> host.texts().contains("您是企业的默认联系人，请变更默认联系人后再退出企业")).click(R.id.aapd_dialog_no_out);
        host.close();
        AppHost leaving = settings(second, 1, "李四");
        // The exit sheets lay themselves out again after every layout: frames come only as the clock moves, as on a device.
        ShadowChoreographer.setPaused(true);
        inFrames(leaving.click(R.id.userdetails_enterprise_rl), () -> leaving.texts().contains("退出企业"));
        inFrames(leaving.click(R.id.btn_ext), () -> leaving.texts().contains("钱多"));
        assertTrue(leaving.texts().containsAll(Arrays.asList("交接有限公司", "13730000011")));
        inFrames(leaving.clickText("钱多"), () -> leaving.texts().contains("未加入企业"));
        assertEquals("退出企业成功", toast());
        assertEquals("", second.getString("enterpriseId"));
        JSONObject message = server.notices.get(server.notices.size() - 1);
        assertEquals(first.getString("sysId"), message.getString("userId"));
        assertEquals("李四", message.getString("userName"));
    }

    /** A licence checked with a park application ties the name: a new one comes with the new licence, picked in the album (the last one picked), for the operator to audit. */
    @Test
    public void enterpriseAppliesForANewNameWithItsLicence() throws IOException {
        JSONObject e = server.addEnterprise("执照有限公司", "13730000013", "zz123456");
        server.users.audit(server.users.apply(e, "1", server.url() + "upload/licence.png"), true, ""); // no rename before
        e.fluentPut("parkId", "0").fluentPut("parkName", "").put("parkStatus", "3"); // it has left the park since
        picture("licence.png");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppHost host = settings(e, 0, "执照有限公司").click(R.id.userdetails_name_rl);
        host.await(() -> host.current() instanceof UserNamePicActivity).click(R.id.usernamepic_ok);
        assertEquals("请修改名字以后提交", toast());
        host.type(R.id.usernamepic_et, "执照新名有限公司").click(R.id.usernamepic_ok);
        assertEquals("请选择最新的营业执照", toast());
        List<String> links = ((UserNamePicActivity) host.current()).picLinks;
        for (int n = 1; n <= 2; n++) { // the licence is picked again: the later upload is the one sent
            host.click(R.id.usernamepic_img);
            ViewGroup album = (ViewGroup) ((ViewGroup) host.current().findViewById(android.R.id.content)).getChildAt(0);
            ((GridView) album.getChildAt(0)).performItemClick(null, 0, 0);
            int uploaded = n;
            host.clickText("完成(1/1)").await(() -> links.size() == uploaded);
        }
        host.click(R.id.usernamepic_ok).await(() -> host.current() instanceof UserDetailsActivity);
        JSONObject applied = server.users.applications.get(server.users.applications.size() - 1);
        assertEquals(links.get(1), applied.getString("picLink"));
        assertEquals(Arrays.asList(e.getString("sysId"), "2", "0", "执照有限公司", "执照新名有限公司"), Arrays.asList(applied.getString("userId"),
                applied.getString("applyType"), applied.getString("ztdStatus"), applied.getString("oldName"), applied.getString("enterpriseName")));
        assertTrue(server.files.containsKey(applied.getString("picLink").replaceFirst(".*/upload/", "")));
        assertEquals("执照有限公司", e.getString("enterpriseName"));
    }

    /** A pending application is shown and cancelled; a refused one, announced by push, is cancelled to apply again. */
    @Test
    public void enterpriseTracksCancelsAndReappliesForANewName() {
        JSONObject e = renamedOnce("跟踪旧名有限公司", "跟踪有限公司", "13730000014");
        JSONObject pending = server.users.rename(e, "跟踪新名有限公司", server.url() + "upload/licence.png");
        AppHost host = settings(e, 0, "跟踪有限公司").click(R.id.userdetails_name_rl);
        host.await(() -> host.texts().containsAll(Arrays.asList("跟踪有限公司", "跟踪新名有限公司", "待审核")));
        popupEntry(host, "取消申请");
        host.await(() -> host.current() instanceof UserDetailsActivity);
        assertEquals("取消成功", toast());
        assertFalse(server.users.applications.contains(pending));
        JSONObject refused = server.users.rename(e, "跟踪再名有限公司", server.url() + "upload/licence.png");
        server.users.audit(refused, false, "执照不清晰");
        Accounts.push(host, "16", refused.getString("sysId")).await(() -> host.texts().contains("执照不清晰"));
        popupEntry(host, "重新申请");
        host.await(() -> host.current() instanceof UserNamePicActivity && !server.users.applications.contains(refused));
    }
}
