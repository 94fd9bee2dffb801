/*
 * Reports app launch and page-visit records to monitoring endpoints. onCreate posts a launch
 * record when no process named exactly like the package is listed as running. onStartCommand posts
 * a launch record on the first start without extras, or, when the extras carry a PageUrl, a
 * page-visit record whose callback then posts a second record to checkCidStatus. Raw posts use one
 * lazily built OkHttpClient whose callbacks land in this class and are forwarded to a Handler that
 * discards them, while page-visit posts go through the NetUtils wrapper. onHandleWork is empty, so
 * all reporting happens in the lifecycle callbacks.
 */
package com.dalmeto.ztd.service;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;

import app.text.KeyboardUtils;

import com.dalmeto.lib.framework.http.HttpConstants;
import com.dalmeto.ztd.bean.InfoBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.netutils.GsonUtils;

import app.ui.DateUtils;
import app.ui.DeviceIdUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import log.Logger;

public class KeepLifeService extends JobIntentService implements Callback {
    /**
     * Counts launch records sent by onStartCommand. Because it is an instance field, it starts
     * again at 0 whenever the service object is recreated, so a new instance sends the launch
     * record again.
     */
    public int startCount = 0;

    /**
     * @return 当前进程名
     */
    public static String getProcessName() {
        // Reads the name from /proc/<pid>/cmdline, and trim() strips the trailing NUL and
        // whitespace characters. Any failure, including an empty file that makes readLine return
        // null, is caught and yields null.
        try {
            File file = new File("/proc/" + android.os.Process.myPid() + "/" + "cmdline");
            BufferedReader mBufferedReader = new BufferedReader(new FileReader(file));
            String processName = mBufferedReader.readLine().trim();
            mBufferedReader.close();
            return processName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * @param am          ActivityManager
     * @param packageName 包名
     * @return 根据包名判断进程是否在运行
     */
    public static boolean isProcessRunning(ActivityManager am, String packageName) {
        // Returns false for a null manager or a null process list. Otherwise it returns true only
        // when some listed process name equals packageName exactly, so a process named like
        // "pkg:push" does not match.
        if (am == null) {
            return false;
        }

        List<ActivityManager.RunningAppProcessInfo> infos = am.getRunningAppProcesses();
        if (infos != null) {
            for (ActivityManager.RunningAppProcessInfo info : infos) {
                if (android.text.TextUtils.equals(info.processName, packageName)) {
                    return true;
                }
            }
        }
        return false;
    }


    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 请求结果目前不做处理
            switch (msg.what) {
                case 0:
                    break;
                case -1:
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Posts the map as JSON to ztd/checkCidStatus with no loading indicator and no RSA. The
     * response parameter from the earlier request is not used, and this call's own reply is
     * ignored.
     */
    private void checkCidStatus(HashMap upData, BaseResponse response) {
        NetUtils.Load().setUrl("ztd/checkCidStatus").isShow(false).isRSA(false).setCallBack(
                response1 -> {

                }).postJson(this, upData);
    }

    /**
     * Created on the first postMonitorData call and then reused, so all raw posts share one
     * client.
     */
    public OkHttpClient httpClient;

    /**
     * Wraps the fields under a single body key, so {moduleId: m} is sent as
     * {"body":{"moduleId":"m"}}. The POST is enqueued asynchronously with this service as the
     * callback, so the method returns before any response arrives, and onFailure drops errors
     * silently.
     */
    public final void postMonitorData(HashMap<String, String> paramMap, String url) {
        if (httpClient == null) {
            httpClient = new OkHttpClient();
        }
        HashMap<String, Object> upData = new HashMap<>();
        upData.put("body", paramMap);
        RequestBody body = RequestBody.Companion.create(GsonUtils.toJson(upData), MediaType.get("application/json;charset=utf-8"));

        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.post(body);
        Request request = builder.build();
        httpClient.newCall(request).enqueue(this);
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Reading the body with string() consumes and closes it, so only the non-2xx branch needs
        // an explicit close. An empty 2xx body counts as -1, the same as an error status: status
        // 200 with "" gives -1, and status 200 with "{}" gives 0. sendMessage moves the result
        // from OkHttp's thread to the handler's Looper.
        if (response.code() >= 200 && response.code() < 300) {
            String back = response.body().string();
            Logger.print(back);
            Message msg = new Message();
            msg.obj = back;
            if ("".equals(back)) {
                msg.what = -1 ;
            } else {
                msg.what = 0 ;
            }

            handler.sendMessage(msg);
        } else {
            Logger.print(response.toString());
            response.close();
            Message msg = new Message();
            msg.what = -1 ;
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onHandleWork(Intent intent) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        HashMap<String, String> upData;
        // The cached user info may be null, in which case parkId is sent as an empty string.
        InfoBean.DataBean bean = PreContants.getUserInfo(this);
        // Only the first start without extras in this instance sends the launch record, and later
        // starts without extras send nothing. When no token is stored, userId falls back to the
        // device id and userType to "2". The same map is posted to both the insert and the
        // checkCidStatus endpoints.
        if (intent.getExtras() == null && startCount == 0) {

            upData = new HashMap<>();
            upData.put("moduleId", "5fe1b0c64ad94362a6921671a4fcabdd");
            upData.put("visitUrl", "");
            upData.put("cid", PreContants.CLIENTID);
            upData.put("operation", "2");
            upData.put("operaTime", "");
            upData.put("operaName", "启动APP");  // 操作名称
            upData.put("userId", TextUtils.isEmpty(PreContants.getToken(this)) ? DeviceIdUtils.getDeviceId(this) : PreContants.getUserId(this));
            upData.put("leaveTime", DateUtils.formatDateTime(System.currentTimeMillis()));
            upData.put("userType", TextUtils.isEmpty(PreContants.getToken(this)) ? "2" : PreContants.getAccountType(this) + "");
            upData.put("parkId", bean != null ? bean.getParkId() : "");
            upData.put("platform", "Android");
            upData.put("version", KeyboardUtils.getVersionName(this));

            postMonitorData(upData, HttpConstants.ZTD_BASE_URL + "ztd/dataMonitor/insert");
            postMonitorData(upData, HttpConstants.ZTD_BASE_URL + "ztd/checkCidStatus");
            startCount++;

        } else {
            if (intent.getExtras() != null) {
                Bundle bundle = intent.getExtras();

                String pageUrl = bundle.getString("PageUrl");
                String operation = bundle.getString("Operation");
                String operaTime = bundle.getString("OperaTime");
                String pageName = bundle.getString("PageName");
                String moduleId = bundle.getString("moduleId");
                // A page visit is reported only when the extras carry PageUrl. Without it this
                // start sends nothing.
                if (pageUrl != null) {

                    // enterMap carries the caller's operation and goes to the insert endpoint.
                    // finalUpData is the same except that operation is forced to "3", and it is
                    // sent to checkCidStatus only from the insert callback, so the second post
                    // waits for the first. Each map reads the clock separately, so the two
                    // leaveTime values can differ.
                    HashMap<String, Object> enterMap = new HashMap<>();
                    enterMap.put("moduleId", moduleId);
                    enterMap.put("visitUrl", pageUrl);
                    enterMap.put("cid", PreContants.CLIENTID);
                    enterMap.put("operation", operation);
                    enterMap.put("operaTime", operaTime);
                    enterMap.put("operaName", pageName == null ? "" : pageName);
                    enterMap.put("leaveTime", DateUtils.formatDateTime(System.currentTimeMillis()));
                    enterMap.put("userType", TextUtils.isEmpty(PreContants.getToken(this)) ? "2" : PreContants.getAccountType(this) + "");
                    enterMap.put("parkId", bean == null ? "" : bean.getParkId());
                    enterMap.put("userId", TextUtils.isEmpty(PreContants.getToken(this)) ? DeviceIdUtils.getDeviceId(this) : PreContants.getUserId(this));
                    enterMap.put("platform", "Android");
                    enterMap.put("version", KeyboardUtils.getVersionName(this));

                    HashMap<String, String> finalUpData = new HashMap<>();
                    finalUpData.put("moduleId", moduleId);
                    finalUpData.put("visitUrl", pageUrl);
                    finalUpData.put("cid", PreContants.CLIENTID);
                    finalUpData.put("operation", "3");
                    finalUpData.put("operaTime", operaTime);
                    finalUpData.put("operaName", pageName == null ? "" : pageName);  // 操作名称
                    finalUpData.put("leaveTime", DateUtils.formatDateTime(System.currentTimeMillis()));
                    finalUpData.put("userType", TextUtils.isEmpty(PreContants.getToken(this)) ? "2" : PreContants.getAccountType(this) + "");
                    finalUpData.put("parkId", bean != null ? bean.getParkId() : "");
                    finalUpData.put("userId", TextUtils.isEmpty(PreContants.getToken(this)) ? DeviceIdUtils.getDeviceId(this) : PreContants.getUserId(this));
                    finalUpData.put("platform", "Android");
                    finalUpData.put("version", KeyboardUtils.getVersionName(this));
                    NetUtils.Load().setUrl("ztd/dataMonitor/insert").isShow(false).isRSA(false).setCallBack(
                            response -> checkCidStatus(finalUpData, response)).postJson(this, enterMap);
                }
            }
        }
        // Hands off to JobIntentService's own start handling after the reports have been queued.
        return super.onStartCommand(intent, flags, startId);
    }

    public ActivityManager activityManager;
    public String packageName;

    @Override
    public void onCreate() {
        super.onCreate();
        activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        String processName = getProcessName();
        packageName = getPackageName();
        // This launch record differs from the one in onStartCommand. It has another moduleId and
        // no cid, and it always uses the stored user id and account type, even when no token
        // exists.
        if (!isProcessRunning(activityManager, packageName)) {
            InfoBean.DataBean bean = PreContants.getUserInfo(this);
            HashMap<String, String> upData = new HashMap<>();
            upData.put("moduleId", "ac0d2aa878414fe3bee5a67ed94a6f9b");
            upData.put("visitUrl", "");
            upData.put("operation", "2");
            upData.put("operaTime", "");
            upData.put("operaName", "启动APP");  // 操作名称
            upData.put("userId", PreContants.getUserId(this));
            upData.put("leaveTime", DateUtils.formatDateTime(System.currentTimeMillis()));
            upData.put("userType", PreContants.getAccountType(this) + "");
            upData.put("parkId", bean != null ? bean.getParkId() : "");
            upData.put("platform", "Android");
            upData.put("version", KeyboardUtils.getVersionName(this));
            postMonitorData(upData, HttpConstants.ZTD_BASE_URL + "ztd/dataMonitor/insert");
        }
    }

}
