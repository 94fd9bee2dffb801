/*
 * Runs the startup screen: after loading the background it either shows the privacy policy on
 * first launch or goes straight to a server version check. A check whose code is 4001 is parsed
 * into a VersionBean and compared with the installed version name, and a newer version opens an
 * update dialog. Every other outcome, including errors, the dialog's cancel button and a failure
 * while building the dialog, queues message 10 on delayHandler for 3000 ms. That message opens
 * MainActivity or WelcomeActivity depending on the "isOneCome" flag. A static weak reference lets
 * finishInstance close the splash from elsewhere.
 */
package com.dalmeto.ztd.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.ImageView;

import butterknife.BindView;

import app.text.KeyboardUtils;
import app.text.SharedPrefs;
import app.text.ValidationUtils;

import com.bumptech.glide.Glide;
import com.dalmeto.lib.framework.base.BaseMsgEvent;
import com.dalmeto.lib.framework.bean.ErrorBean;
import com.dalmeto.ztd.MainActivity;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.BaseErrorActivity;
import com.dalmeto.ztd.bean.VersionBean;
import com.dalmeto.ztd.ui.pop.PolicyPop;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import app.ui.MessageHelper;

import com.gyf.immersionbar.ImmersionBar;

import java.lang.ref.WeakReference;

import log.Logger;

import org.greenrobot.eventbus.EventBus;

import update.UpdateAppUtils;
import model.UiConfig;
import model.UpdateConfig;

public class SplashActivity extends BaseErrorActivity {

    @BindView(R.id.img)
    public ImageView img;
    /**
     * Installed version name, set in initialize before startCheck runs, and compared with the
     * server version in getVersionInfo.
     */
    public String currentVersion;
    /**
     * Weak, so this static field does not keep a destroyed splash alive; it is set in initialize
     * and read only by finishInstance.
     */
    public static WeakReference<SplashActivity> activityRef;

    public PolicyPop policyPop;

    /**
     * When set, a result for permission request 1 queues the same delayed jump as
     * scheduleEnterMain.
     */
    public boolean permissionGranted = true;

    @Override
    public int contentViewID() {
        return R.layout.activity_splash;
    }

    @Override
    public int getColor() {
        return android.R.color.transparent;
    }

    @Override
    public boolean isBindEventBus() {
        return true;
    }

    @Override
    public boolean isSetSystemBar() {
        return true;
    }

    @SuppressLint("HandlerLeak")
    public Handler delayHandler = new Handler() {//3秒后跳转到主页
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);


            switch (msg.what) {
                case 10: {
                    if (SharedPrefs.getInstance(SplashActivity.this).getBoolean("isOneCome", false)) {
                        //非第一次，不跳转到欢迎页
                        jumpToMain(SplashActivity.this);
                    } else {
                        //在欢迎页做标记
                        startIntent(WelcomeActivity.class);
                        finish();
                    }
                    break;
                }
            }
        }
    };

    public static void jumpToMain(SplashActivity activity) {
        activity.enterMain();
    }

    public static void handlePolicyAgreed(SplashActivity activity) {
        activity.onPolicyAgreed();
    }


    private void onVersionResponse(BaseResponse response) {

        // Code 4001 means the response carries update data; any other code goes on to main after
        // the delay.
        if (response.getCode() != 4001) {
            //版本更新页面。到达不了需要更新的地方。则三秒后跳转
            scheduleEnterMain();
        } else {
            //返回需要更新
            VersionBean versionBean = JsonUtils.gson(response.getJson(), VersionBean.class);
            getVersionInfo(versionBean);
        }
    }

    private void onVersionError(String msg) {
        Logger.d(msg);
        //版本更新错误。则三秒后跳转
        scheduleEnterMain();
    }

    /**
     * Used as the update dialog's cancel listener, so declining the update still reaches main
     * after 3 seconds.
     */
    private boolean continueWithoutUpdate() {
        scheduleEnterMain();
        return false;
    }


    /**
     * Same flow as onVersionResponse but reads the status code; this path runs after the policy
     * has been agreed to.
     */
    private void onCheckResponse(BaseResponse response) {
        if (response.getStatusCode() != 4001) {
            scheduleEnterMain();

        } else {
            //返回需要更新
            System.out.println(response.getStatusMsg());
            VersionBean versionBean = JsonUtils.gson(response.getJson(), VersionBean.class);
            getVersionInfo(versionBean);
        }
    }

    private void onCheckError(String msg) {
        Logger.d(msg);
        scheduleEnterMain();
    }


    /**
     * 开始检查
     */
    public final void startCheck() {
        // The flag defaults to true, so a fresh install shows the policy; onPolicyAgreed writes
        // false, and later launches skip to the version check.
        if (SharedPrefs.getInstance(SplashActivity.this).getBoolean("IS_FRIST", true)) {
            showPolicy();
        } else {
            MessageHelper.checkVersion(mActivity, response -> onVersionResponse(response), message -> onVersionError(message));
        }
    }

    //延时跳转到首页
    public final void scheduleEnterMain() {
        // Each call queues one more message 10, so calling it twice queues two jumps.
        delayHandler.sendEmptyMessageDelayed(10, 3000);
    }

    /**
     * 显示隐私政策
     */
    public final void showPolicy() {
        // The pop is created once and reused, but the listener is set on every call.
        if (policyPop == null) {
            policyPop = new PolicyPop();
            Bundle bundle = new Bundle();
            policyPop.setArguments(bundle);
        }
        policyPop.setListener(new PolicyPop.PolicyListener() {
            @Override
            public void onAgree() {
                handlePolicyAgreed(SplashActivity.this);
            }

            @Override
            public void onDisagree() {
                finish();
            }
        });
        policyPop.setGravity(Gravity.CENTER);
        policyPop.setType(3);
        policyPop.show(getSupportFragmentManager(), "");
    }




    /*********** 跳转到首页 ***********/
    public final void enterMain() {
        // ThirdPushActivity puts EXTRA_BUNDLE, holding a push's title and data, so that content
        // reaches MainActivity through the splash.
        if (getIntent().getBundleExtra("EXTRA_BUNDLE") != null) {
            startIntent(MainActivity.class, getIntent().getBundleExtra("EXTRA_BUNDLE"));
        } else {
            startIntent(MainActivity.class);
        }
        finish();
    }

    public final void showUpdateDialog(VersionBean versionBean) {
        VersionBean.DataBean bean = versionBean.getData();
        // Any exception while building the dialog is logged, and the jump to main is scheduled.
        try {
            UpdateConfig builder = new UpdateConfig();

            builder.setDebug(false);
            builder.setShowNotification(true);
            //是否强制更新
            builder.setForce(bean.getIsForce());

            UiConfig alert = new UiConfig();
            alert.setUiType("CUSTOM");
            alert.setCustomLayoutId(R.layout.dialog_version_update);

            final UpdateAppUtils updateAppUtils = UpdateAppUtils.getInstance();
            updateAppUtils.apkUrl(bean.getUrl());
            updateAppUtils.updateTitle("v" + bean.getVersion());
            updateAppUtils.updateContent("检测出最新版本为\n" + "v" + bean.getVersion() + "\n是否进行更新？");
            // Within this method, only this cancel listener and the catch block schedule the jump
            // to main.
            updateAppUtils.setCancelBtnClickListener(() -> continueWithoutUpdate());
            updateAppUtils.uiConfig(alert);
            updateAppUtils.updateConfig(builder);
            updateAppUtils.update();

        } catch (Exception e) {
            Logger.d(e.getMessage());
            scheduleEnterMain();
        }
    }


    /**
     * 同意隐私政策
     */
    public final void onPolicyAgreed() {
        SharedPrefs.getInstance(this).putBoolean("IS_FRIST", false);
        MessageHelper.checkVersion(mActivity, response -> onCheckResponse(response), s -> onCheckError(s));
    }

    /**
     * 版本比对
     *
     * @param versionBean 后台返回的VersionBean 对象
     */
    public void getVersionInfo(VersionBean versionBean) {
        //先判断是否需要更新
        if (versionBean == null || versionBean.getData() == null) {
            scheduleEnterMain();
        } else if (ValidationUtils.compareVersions(versionBean.getData().getVersion(), currentVersion) < 1) {
            // 跳转主页
            scheduleEnterMain();
        } else {
            showUpdateDialog(versionBean);
        }
    }

    /**
     * 初始化启动页面相关
     */
    @Override
    public void initialize(Bundle savedInstanceState) {
        // Assigned before anything else, so finishInstance can reach this instance as soon as
        // initialization starts.
        activityRef = new WeakReference<>(this);
        ImmersionBar.with(this).init();
        currentVersion = KeyboardUtils.getVersionName(this);

        // img is bound by SplashActivity_ViewBinding before this point.
        Glide.with(this).load(R.drawable.bg_lancher2).into(img);
        startCheck();
    }

    /**
     * An empty body keeps the back key from leaving the splash while its checks run.
     */
    @Override
    public void onBackPressed() {
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 2 schedules the jump to main.
        if (requestCode == 2) {
            scheduleEnterMain();
        }
    }

    @Override
    public void onDestroy() {
        // removeCallbacksAndMessages(null) drops any pending message 10, so a finished splash
        // cannot open main or welcome later. Nulling the handler makes the 9898 event post at most
        // once.
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
            delayHandler = null;
            EventBus.getDefault().post(new BaseMsgEvent<>(null, 9898));
        }
        super.onDestroy();
    }

    /**
     * Does nothing when no splash was created or it has already been collected.
     */
    public static void finishInstance() {
        if (activityRef != null && activityRef.get() != null)
            activityRef.get().finish();
    }


    @Override
    public void onError(ErrorBean errorBean) {
        super.onError(errorBean);

        errorBean.getCode();

    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            for (int i = 0; i < permissions.length; i++) {
                // 0 is PackageManager.PERMISSION_GRANTED, so any granted permission in the batch
                // sets the flag.
                if (grantResults[i] == 0) {
                    permissionGranted = true;
                }
            }
            if (permissionGranted) {
                delayHandler.sendEmptyMessageDelayed(10, 3000);
            }
        }
    }

    @Override
    public void onFailure(String msg) {
    }
}
