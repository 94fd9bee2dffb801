/*
 * Receives callbacks from the Getui push SDK and turns them into app actions. The client id
 * callback stores the push id in PreContants.CLIENTID, where KeepLifeService later reads it for
 * its monitoring posts. Transparent messages go through onReceiveMessageData. It acknowledges each
 * one to the SDK, parses the JSON payload into a PayloadBean, runs account or refresh side effects
 * for some type codes, and then hands the bean to dispatchPayload to open the matching screen.
 * Notification arrivals only trigger a refresh or cleanup based on their title and content, while
 * clicks and command results are only logged or ignored.
 */
package com.dalmeto.ztd.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.dalmeto.lib.framework.base.BaseActManager;
import com.dalmeto.ztd.bean.PayloadBean;
import com.dalmeto.ztd.date.model.MsgModel;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.activity.entrust.HistoryDetailsActivity;
import com.dalmeto.ztd.ui.activity.fundingChannel.PolicyTitleDetailActivity;
import com.dalmeto.ztd.ui.activity.meeting.MeetingDetailsActivity;
import com.dalmeto.ztd.ui.activity.message.FeedbackMsgActivity;
import com.dalmeto.ztd.ui.activity.message.NewMsgActivity;
import com.dalmeto.ztd.ui.activity.message.RectifyMsgDetailActivity;
import com.dalmeto.ztd.ui.activity.msginput.MsgDetailActivity;
import com.dalmeto.ztd.ui.activity.msginput.ProjectDetailActivity;
import com.dalmeto.ztd.ui.activity.notice.ActivAndPolicyDetActivity;
import com.dalmeto.ztd.ui.activity.notice.ImportantDetActivity;
import com.dalmeto.ztd.ui.activity.notice.TwoImportantActivity;
import com.dalmeto.ztd.ui.activity.user.activity.UserNameTypeActivity;
import com.google.gson.JsonParseException;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.yang.library.utils.JsonUtils;

import app.ui.AccountNoticeHelper;
import app.ui.ActivityTracker;
import app.ui.MessageHelper;

import fragment.ErrorNotifier;

/**
 * 继承 GTIntentService 接收来自个推的消息
 */

public class DemoIntentService extends GTIntentService {

    @Override
    public void onCreate() {
        super.onCreate();
        new Handler(Looper.getMainLooper());
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    /**
     * The SDK calls this when it assigns or reports this device's client id. The value goes into a
     * static field, so code that reads PreContants.CLIENTID before this callback runs sees
     * whatever that field held before.
     */
    @Override
    public void onReceiveClientId(Context context, String clientid) {
        PreContants.CLIENTID = clientid;
        Log.e(TAG, "onReceiveClientId -> " + "clientid = " + clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.e(TAG, "onReceiveOnlineState -> " + "online = " + online);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // The task and message ids read here feed the receipt sent just below. That receipt goes
        // to the SDK before the payload is inspected, so even a message later dropped as empty or
        // unparseable is acknowledged.
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        // 第三方回执调用接口
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        Log.d(TAG, "call sendFeedbackMessage = " + (result ? "success" : "failed"));

        Log.d(TAG, "onReceiveMessageData -> " + "appid = " + appid + "\n" + "taskid = " + taskid + "\n" + "messageid = " + messageid + "\n" + "pkg = " + pkg + "\n" + "cid = " + cid + "\n" + "payload = " + (payload == null ? null : new String(payload)));

        // A null payload is only logged, and the method then falls through to the closing
        // separator log without dispatching anything.
        if (payload == null) {
            Log.e(TAG, "receiver payload = null");
        } else {
            // The bytes are decoded with the platform default charset. A body that is empty or the
            // literal text "null" is ignored, as is one Gson cannot parse or one without a type,
            // so dispatchPayload always receives a bean with a non-null type, which its string
            // switch requires.
            String data = new String(payload);
            Log.d(TAG, "receiver payload = " + data);
            if (TextUtils.isEmpty(data) || TextUtils.equals("null", data)) {
                return;
            }
            PayloadBean bean;
            try {
                bean = JsonUtils.gson(data, PayloadBean.class);
            } catch (JsonParseException e) {
                return;
            }
            if (bean == null || bean.getType() == null) {
                return;
            }
            String type = bean.getType();
            // The simple class name of the front activity decides whether the payload is acted on
            // at all. getCurrentActivity() must return an activity here, since its class is read
            // directly.
            String activityName = BaseActManager.getInstance().getCurrentActivity()
                    .getClass().getSimpleName();
            // While the splash screen is in front the message is dropped, not queued, so a push
            // arriving during launch never runs its account action or opens its screen.
            if (!"SplashActivity".equals(activityName)) {
                // Types 12 and 13 log the user out before showing their notice, type 11 shows a
                // notice without logging out, and type 3 tells ErrorNotifier listeners to reload.
                // These run before navigation, so for type 3 the listeners are notified first and
                // NewMsgActivity opens afterwards.
                if (TextUtils.equals(type, "12")) {
                    MessageHelper.logOut(context);
                    AccountNoticeHelper.showAccountNotice(3014, context, true);
                } else if (TextUtils.equals(type, "11")) {
                    AccountNoticeHelper.showAccountNotice(3008, context, true);
                } else if (TextUtils.equals(type, "13")) {
                    MessageHelper.logOut(context);
                    AccountNoticeHelper.showAccountNotice(3015, context, true);
                } else if (TextUtils.equals(type, "12")) {
                    AccountNoticeHelper.showAccountNotice(3014, context, true);
                } else if (TextUtils.equals(type, "3")) {
                    ErrorNotifier.getInstance().notifyListeners("更新数据");
                }
                // Every accepted non-splash message reaches this call, including types 11 to 13.
                // dispatchPayload has empty cases for those three, so they produce only the notice
                // shown above.
                dispatchPayload(context, bean);
            }
        }
        Log.d(TAG, "----------------------------------------------------------------------------------------------");
    }

    /**
     * Maps the payload type code to a screen and starts it, passing the payload's pid as the
     * record id. Codes not listed fall through the switch with no effect. getType() must be
     * non-null, because switching on a null String throws NullPointerException. Each Intent gets
     * FLAG_ACTIVITY_NEW_TASK because it is started from a service context rather than from an
     * activity.
     */
    public final void dispatchPayload(Context context, PayloadBean bean) {
        final String sysId = bean.getPid();
        switch (bean.getType()) {
            case "1":
            case "2":
            case "3":
            case "15":
            case "17":
            case "18":
            case "19":
                // These seven type codes share one list screen that takes no extras, so the pid is
                // not passed for them.
                Intent mIntent17 = new Intent(context, NewMsgActivity.class);
                mIntent17.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mIntent17);
                break;

            case "20":
            case "4":
                Intent mIntent20 = new Intent(context, HistoryDetailsActivity.class);
                mIntent20.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle20 = new Bundle();
                bundle20.putString("sysId", sysId);
                // Both codes open the same history screen, and msgType tells it which code came
                // in: type "4" gives 1 and type "20" gives 2.
                bundle20.putInt("msgType", "4".equals(bean.getType()) ? 1 : 2);
                mIntent20.putExtras(bundle20);
                context.startActivity(mIntent20);
                break;

            case "5":
            case "14":

                Intent mIntent5 = new Intent(context, MeetingDetailsActivity.class);
                mIntent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle5 = new Bundle();
                // Meeting codes pass the pid under the key meetingId, not id or sysId, so the
                // receiving screen must read that key.
                bundle5.putString("meetingId", sysId);
                mIntent5.putExtras(bundle5);
                context.startActivity(mIntent5);
                break;

            case "6":
                Intent mIntent6 = new Intent(context, FeedbackMsgActivity.class);
                mIntent6.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mIntent6);
                break;

            case "7":
                Intent mIntent7 = new Intent(context, ProjectDetailActivity.class);
                mIntent7.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle17 = new Bundle();
                bundle17.putString("id", sysId);
                mIntent7.putExtras(bundle17);
                context.startActivity(mIntent7);
                break;

            case "8":
            case "21":
                // An empty or null pid opens nothing. A pid containing a comma or an opening
                // bracket, such as "a,b" or "[a]", goes to TwoImportantActivity, and a plain value
                // such as "a" goes to PolicyTitleDetailActivity. Both screens receive the raw
                // string under id.
                if (!TextUtils.isEmpty(sysId)) {
                    Intent mIntent8;
                    if (sysId.contains(",") || sysId.contains("[")) {
                        mIntent8 = new Intent(context, TwoImportantActivity.class);
                    } else {
                        mIntent8 = new Intent(context, PolicyTitleDetailActivity.class);
                    }
                    mIntent8.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle8 = new Bundle();
                    bundle8.putString("id", sysId);
                    mIntent8.putExtras(bundle8);
                    context.startActivity(mIntent8);
                }
                break;

            case "9":
                Intent mIntent15 = new Intent(context, RectifyMsgDetailActivity.class);
                mIntent15.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle15 = new Bundle();
                bundle15.putString("id", sysId);
                mIntent15.putExtras(bundle15);
                context.startActivity(mIntent15);
                break;

            case "16":
                Intent mIntent16 = new Intent(context, UserNameTypeActivity.class);
                mIntent16.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle16 = new Bundle();
                bundle16.putString("sysId", sysId);
                mIntent16.putExtras(bundle16);
                context.startActivity(mIntent16);
                break;

            case "10":
                Intent mIntent10 = new Intent(context, MsgDetailActivity.class);
                mIntent10.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle10 = new Bundle();
                bundle10.putString("id", sysId);
                // MsgDetailActivity is always given code 0 alongside the id from this path.
                bundle10.putInt("code", 0);
                mIntent10.putExtras(bundle10);
                context.startActivity(mIntent10);
                break;

            // Marks the message read with a fixed pair of arguments and ignores the reply. The
            // detail screen opens right after, without waiting for that request, so it may load
            // before the read state is stored on the server.
            case "22":
                //更新消息读取状态接口
                MsgModel.getInstance().upDataRead(context, "4", "1", sysId, response -> {

                });
                Intent mIntent22 = new Intent(context, ActivAndPolicyDetActivity.class);
                mIntent22.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle22 = new Bundle();
                bundle22.putString("aapdPikId", sysId);
                mIntent22.putExtras(bundle22);
                context.startActivity(mIntent22);
                break;

            // This works the same way as type 22, but sends "2" as the second read argument and
            // opens ImportantDetActivity. Both types pass the pid under aapdPikId.
            case "23":
                //更新消息读取状态接口
                MsgModel.getInstance().upDataRead(context, "4", "2", sysId, response -> {

                });
                Intent mIntent23 = new Intent(context, ImportantDetActivity.class);
                mIntent23.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle23 = new Bundle();
                bundle23.putString("aapdPikId", sysId);
                mIntent23.putExtras(bundle23);
                context.startActivity(mIntent23);
                break;
            // The account types were already handled in onReceiveMessageData, so here they are
            // explicit no-ops for navigation.
            case "11":
                break;
            case "12":
                break;
            case "13":
                break;
        }
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        // Command results from the SDK are ignored.
        return;
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        Log.d(TAG, "onNotificationMessageArrived: " + msg.getContent() + "\ntaskID:" + msg.getTaskId());
        // The title check runs one second later on a Handler bound to the calling thread's Looper,
        // so that thread must have one. When the title equals the fixed exit text, all of the
        // app's notifications are cancelled.
        new Handler().postDelayed(() -> {
            String contentTitle = msg.getTitle();
            if ("退出企业".equals(contentTitle)) {
                MessageHelper.cancelAppNotifications(context);
            }
        }, 1000);
        // Matching is by substring of the content. Content with the approval phrase refreshes the
        // stored user info and tells listeners to reload only while the app is in the foreground.
        // Content with the forced-exit phrase tells them to reload whether or not the app is in
        // the foreground.
        if (msg.getContent().contains("审核通过啦，恭喜您加入")) {  //刷新用户信息
            MessageHelper.refreshUserInfo(context);
            if (!ActivityTracker.getInstance().isAppInBackground(context)) {
                ErrorNotifier.getInstance().notifyListeners("更新数据");
            }
        } else if (msg.getContent().contains("强制退园")) {
            ErrorNotifier.getInstance().notifyListeners("更新数据");
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        // Clicks are only logged. Screens for pushed data are opened by dispatchPayload from
        // transmitted messages, not here.
        Log.d(TAG, "onNotificationMessageClicked: " + msg.getTitle() + "\n" + msg.getContent()
                + "\n" + msg.getTaskId() + "\n" + msg.getClientId());
    }
}
