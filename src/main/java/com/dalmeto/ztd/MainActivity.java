/*
 * Home screen that hosts four tab fragments in a pager driven by a bottom radio group, and handles
 * app-level work on entry. initialize asks about notifications once per install through a
 * shared-preference flag, builds the pages, opens a message detail when launched with a titled
 * extras bundle, and starts KeepLifeService. Back presses go through a two-step exit, using
 * backPressed and a delayed handler message as a two-second window. Event code 5555 and the radio
 * clicks both select pages by index, so the page order in initFragments must match the button ids.
 */
package com.dalmeto.ztd;

import app.ztd.adapter.TabFragmentAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmeto.lib.framework.base.BaseActManager;
import com.dalmeto.lib.framework.base.BaseMsgEvent;
import com.dalmeto.ztd.base.BaseErrorActivity;
import com.dalmeto.ztd.service.KeepLifeService;
import com.dalmeto.ztd.ui.fragment.FragAgency;
import com.dalmeto.ztd.ui.fragment.FragInformation;
import com.dalmeto.ztd.ui.fragment.FragMine;
import com.dalmeto.ztd.ui.fragment.FragPolicys;
import com.dalmeto.ztd.ui.pop.CustomizePop;
import com.dalmeto.ztd.widget.UnslideViewPager;

import app.ui.MessageHelper;

import java.util.ArrayList;

import log.Logger;

import androidx.core.app.NotificationManagerCompat;

import scan.ActivityResultHelper;

import app.text.SharedPrefs;
import app.text.ToastUtils;

@SuppressLint("NonConstantResourceId")
public class MainActivity extends BaseErrorActivity {
    @BindView(R.id.viewpager) public UnslideViewPager viewPager;
    @BindView(R.id.rb_1) public RadioButton rbAgency;
    @BindView(R.id.rb_2) public RadioButton rbPolicy;
    @BindView(R.id.rb_3) public RadioButton rbInformation;
    @BindView(R.id.rb_4) public RadioButton rbMine;
    @BindView(R.id.ll_bottom) public RadioGroup llBottom;

    /**
     * True while the two-second window after a first back press is open; exitHandler resets it.
     */
    public boolean backPressed = false;

    @Override public int contentViewID() {
        return R.layout.activity_main;
    }

    /**
     * Any message clears backPressed; exit posts one with a 2000 ms delay.
     */
    @SuppressLint("HandlerLeak") public Handler exitHandler = new Handler() {
        @Override public void handleMessage(Message msg) {
            super.handleMessage(msg);
            backPressed = false;
        }
    };

    /**
     * Logs the current notification state and shows the settings popup only when notifications are
     * off for this app.
     */
    public final void checkNotificationEnabled() {
        boolean isEnabled = isNotificationEnabled(this);
        Logger.d("is notification enabled: " + isEnabled);
        if (!isEnabled) showNotificationPopup();
    }

    /**
     * The first press sets the flag and shows a centered toast; a second press while the flag is
     * still set exits. Example: presses at 0 ms and 1500 ms exit the app. With presses at 0 ms and
     * 2500 ms, the handler has already reset the flag, so the second press only shows the toast
     * again.
     */
    public final void exit() {
        if (!backPressed) {
            backPressed = true;
            ToastUtils.showCenterToast(this, "再按一次退出程序");
            exitHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            exitApp();
        }
    }

    /**
     * Finishes this screen, then clears the activity list kept by BaseActManager, then runs
     * MessageHelper's exit step.
     */
    public final void exitApp() {
        finish();
        BaseActManager.getInstance().clear();
        MessageHelper.exitApp(this);
    }

    /**
     * Builds a centered dialog. Its confirm button opens the system notification settings for this
     * app, and its cancel button only dismisses it.
     */
    public final void showNotificationPopup() {
        CustomizePop popup =
                new CustomizePop("为更好的为您提供服务\n建议您保持推送通道打开", "我知道了",
                        "去设置", "提示", R.drawable.bg_corner_stock_big,
                        R.color.font_999, R.drawable.bg_corner_blue_big,
                        R.color.white);

        popup.setListener(new CustomizePop.ConfirmListener() {
            @Override public void onConfirm() {
                Intent intent = new Intent();
                // On API 26 and later the package name goes under the
                // android.provider.extra.APP_PACKAGE key. Older releases are sent the package name
                // and uid under app_package and app_uid.
                if (Build.VERSION.SDK_INT >= 26) {
                    // android 8.0引导
                    intent.setAction(
                            "android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE",
                            getPackageName());
                } else {
                    intent.setAction(
                            "android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("app_package", getPackageName());
                    intent.putExtra("app_uid", getApplicationInfo().uid);
                }
                // NEW_TASK opens the settings screen in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                popup.dismiss();
            }

            @Override public void cancel() {
                popup.dismiss();
            }
        });
        popup.setType(3);
        popup.setGravity(Gravity.CENTER);
        popup.show(getSupportFragmentManager(), "pop");
    }

    /**
     * Page indexes follow the add order: 0 agency, 1 policies, 2 information, 3 mine. These match
     * rb_1 to rb_4 in onViewClicked and index 3 in onMessageEvent.
     */
    public final void initFragments() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new FragAgency());
        fragmentList.add(new FragPolicys());
        fragmentList.add(new FragInformation());
        fragmentList.add(new FragMine());
        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, null);
        adapter.updateFragments(fragmentList, true);
        viewPager.setAdapter(adapter);
        // An offscreen limit equal to the page count (4) keeps every page alive once created, so
        // switching tabs does not rebuild them. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only
        // the shown page is resumed.
        viewPager.setOffscreenPageLimit(fragmentList.size());
    }

    @Override public boolean isSetSystemBar() {
        return true;
    }

    public boolean isNotificationEnabled(Context context) {
        NotificationManagerCompat notificationChecker = NotificationManagerCompat.from(context);
        return notificationChecker.areNotificationsEnabled();
    }

    @Override public boolean isBindEventBus() {
        return true;
    }

    @Override public int getColor() {
        return android.R.color.transparent;
    }

    @Override public void initialize(Bundle savedInstanceState) {
        MessageHelper.initPush(this);
        // The flag defaults to true, so the check runs on the first launch only. The flag is
        // cleared right afterwards, whether or not the popup was shown.
        if (SharedPrefs.getInstance(mActivity).getBoolean("IS_FRIST_NOTICE", true)) {
            checkNotificationEnabled();
            SharedPrefs.getInstance(mActivity).putBoolean("IS_FRIST_NOTICE", false);
        }
        initFragments();
        Intent intent = getIntent();

        // A non-empty title in the launch extras marks the intent as carrying a message, and the
        // whole bundle is handed to MessageHelper to open its detail.
        if (intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            String title = bundle.getString("title");
            if (!TextUtils.isEmpty(title)) MessageHelper.openMessageDetail(bundle, mActivity);
        }
        getApplicationContext().startService(
                new Intent(MainActivity.this, KeepLifeService.class));
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the shared ActivityResultHelper after binding it to this
        // activity, so the helper decides what each request code means.
        ActivityResultHelper mResultHelper = ActivityResultHelper.getInstance();
        mResultHelper.with(mActivity);
        mResultHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, super.onKeyDown is skipped and false is returned, so exit() alone
        // decides whether the app closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override public void onMessageEvent(BaseMsgEvent event) {
        super.onMessageEvent(event);
        switch (event.getEventCode()) {
            // Event 5555 jumps to the fourth page without animation and checks rb_4, so the bottom
            // bar matches the page.
            case 5555:
                viewPager.setCurrentItem(3, false);
                llBottom.check(R.id.rb_4);
                break;
        }
    }

    @Override public void onResume() {
        super.onResume();
        // Refreshes user info each time this screen comes to the front, including the first time
        // after initialize.
        MessageHelper.refreshUserInfo(mActivity);
    }

    /**
     * Each button selects the page at its own position, with smooth scrolling off.
     */
    @OnClick({ R.id.rb_1, R.id.rb_2, R.id.rb_3, R.id.rb_4 }) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_1:
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.rb_2:
                viewPager.setCurrentItem(1, false);
                break;
            case R.id.rb_3:
                viewPager.setCurrentItem(2, false);
                break;
            case R.id.rb_4:
                viewPager.setCurrentItem(3, false);
                break;
        }
    }

    /**
     * Left empty, so failures reported here get no response on this screen.
     */
    @Override public void onFailure(String message) {

    }
}
