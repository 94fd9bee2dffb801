package com.dalmeto.ztd;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.activity.home.HomeActivity;
import com.dalmeto.ztd.ui.activity.registerAndLogin.CompanyActivity;
import com.dalmeto.ztd.ui.activity.registerAndLogin.LoginActivity;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTTransmitMessage;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

/** The ways a user (logged out, or logged in on an earlier run) reaches the account screens, shared by the account tests. */
final class Accounts {
    private Accounts() {
    }

    /** A returning user's start (consent given, guide seen, no token): Splash, then MainActivity. */
    static AppHost start() {
        RuntimeEnvironment.getApplication().getSharedPreferences("ztd_prefs", 0).edit()
                .putBoolean("IS_FRIST", false).putBoolean("isOneCome", true).commit();
        AppHost host = AppHost.launch();
        return host.await(() -> host.idle(1000).current() instanceof MainActivity);
    }

    /** A returning user logged in on an earlier run (type 0 enterprise, 1 person): the prefs a login leaves. */
    static AppHost start(JSONObject account, int type) {
        RuntimeEnvironment.getApplication().getSharedPreferences("ztd_prefs", 0).edit()
                .putString("TOKEN", StandInServer.get().token(account.getString("sysId")))
                .putString("user_id", account.getString("sysId")).putInt("account_type", type).commit();
        AppHost host = start();
        // MainActivity stores the account's info from the server; the screens read it from there.
        return host.await(() -> account.getString("sysId").equals(PreContants.getUserInfo(host.app).getSysId()));
    }

    /** Tab "机构": the first agency's detail, then "委托对接", whose @LoginCheck opens LoginActivity. */
    static AppHost login() {
        AppHost host = start();
        RecyclerView list = host.view(R.id.agency_list);
        host.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        host.idle(0).click(R.id.submit);
        assertTrue(host.current() instanceof LoginActivity);
        return host;
    }

    /** LoginActivity's "马上注册", then the pop's choice (R.id.registe_p person, R.id.registe_c enterprise). */
    static AppHost register(int choice) {
        return login().click(R.id.tv_register).click(choice);
    }

    /** Asks the stand-in for an SMS code with the screen's button, waits for the countdown, returns the code. */
    static String smsCode(AppHost host, int button, String phone) {
        host.click(button).await(() -> host.<android.widget.TextView>view(button).getText().toString().endsWith("s后重新获取"));
        return StandInServer.get().smsCode(phone);
    }

    /** The push side hands the running app a pass-through message {type, pid}, as the Getui SDK does. */
    static AppHost push(AppHost host, String type, String pid) {
        byte[] payload = ("{\"type\":\"" + type + "\",\"pid\":\"" + pid + "\"}").getBytes(StandardCharsets.UTF_8);
        PushManager.getInstance().deliver(host.app, GTIntentService.ACTION_MESSAGE_DATA,
                new GTTransmitMessage("appid", "task", "msg", host.app.getPackageName(), PreContants.CLIENTID, payload));
        return host.idle(0);
    }

    /** The login of CompanyActivity (way 0 an enterprise, 1 a person) opens HomeActivity. */
    static AppHost home(JSONObject account, int way) {
        AppHost host = start().start(new Intent(RuntimeEnvironment.getApplication(), CompanyActivity.class).putExtra("way", way));
        host.type(R.id.et_account, account.getString("phoneNum")).type(R.id.et_pwd, account.getString("passWord")).click(R.id.login);
        return host.await(() -> host.current() instanceof HomeActivity);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
