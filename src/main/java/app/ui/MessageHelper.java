/*
 * Static helpers shared by screens for account state, messages and app lifecycle. Most methods
 * build one request with NetUtils.Load(), set a path and body fields, and either hand the response
 * to a BackResponse or BackResult callback or write it into PreContants. PreContants holds the
 * token, user id, account type and cached user info that the other methods read back.
 * openMessageDetail maps a push message title to a detail screen after passing it to
 * markMessageRead, while exitApp and logOut tear the session down.
 */
package app.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import app.message.adapter.MsgTimeGroupAdapter;
import app.text.KeyboardUtils;
import app.text.ToastUtils;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.CollectBean;
import com.dalmeto.ztd.bean.InfoBean;
import com.dalmeto.ztd.bean.ZtdNewMsgBean;
import com.dalmeto.ztd.date.model.MsgModel;
import com.dalmeto.ztd.net.BackError;
import com.dalmeto.ztd.net.BackResponse;
import com.dalmeto.ztd.net.BackResult;
import com.dalmeto.ztd.net.NetUtils;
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
import com.igexin.sdk.PushManager;
import com.yang.library.utils.JsonUtils;

import java.util.Arrays;
import java.util.List;

public class MessageHelper {

    /**
     * Builds a fallback drawable from name, then picks the avatar URL from cached user info:
     * account type 0 uses the enterprise logo and any other type uses the contact head. The choice
     * is written to the shared PreContants.AVATAR field, so with no cached user info the
     * previously stored value is loaded as-is.
     */
    public static void loadAvatar(Activity activity, int padding, int textSize, int dp_size, int color, int defaultImg, ImageView avatar, String name) {
        AvatarDrawable drawable = AvatarUtils.createAvatarDrawable(name, padding, textSize, dp_size, color, defaultImg);

        InfoBean.DataBean dataBean = PreContants.getUserInfo(activity);
        if (dataBean != null) {
            PreContants.AVATAR = PreContants.getAccountType(activity) == 0 ?
                    dataBean.getEnterpriseLogo() : dataBean.getContactHead();
        }
        ImageUtils.loadWithDrawable(activity, PreContants.AVATAR, avatar, drawable);
    }

    public static void refreshUserInfo(Context mContext) {
        // Without a stored token no request is sent; refreshUserInfoWithCallback has no such
        // check.
        if (TextUtils.isEmpty(PreContants.getToken(mContext))) return;
        int type = PreContants.getAccountType(mContext);
        // Account type 0 queries the enterprise record and other types query the contact record;
        // the same sysId field carries the user id in both cases.
        String URL = type == 0 ? "ztd/enterprise/select" : "ztd/contact/select";
        NetUtils.Load()
                .setUrl(URL)
                .isShow(false)
                .setNetData("sysId", PreContants.getUserId(mContext))
                .setCallBack((NetUtils.NetCallBack) response -> {
                    // Only status 2000 with a non-null data object updates the cache, storing the
                    // park id and the raw JSON string passed to setUserInfo.
                    if (response.getStatusCode() == 2000) {
                        InfoBean infoBean = JsonUtils.gson(response.getJson(), InfoBean.class);

                        if (infoBean != null && infoBean.getData() != null) {
                            PreContants.setParkId(mContext, infoBean.getData().getParkId());
                            PreContants.setUserInfo(mContext, response.getJson());
                        }
                    }
                })
                .postJson(mContext);
    }

    public static void refreshUserInfoWithCallback(Context mContext, BackResponse result) {
        int type = PreContants.getAccountType(mContext);
        String URL = type == 0 ? "ztd/enterprise/select" : "ztd/contact/select";
        NetUtils.Load()
                .setUrl(URL)
                .isShow(false)
                .setNetData("sysId", PreContants.getUserId(mContext))
                .setCallBack((NetUtils.NetCallBack) response -> {
                    if (response.getStatusCode() == 2000) {

                        InfoBean infoBean = JsonUtils.gson(response.getJson(), InfoBean.class);

                        if (infoBean != null && infoBean.getData() != null) {
                            PreContants.setParkId(mContext, infoBean.getData().getParkId());
                            PreContants.setUserInfo(mContext, response.getJson());
                        }
                        // result is called for any 2000 status, even when the body has no data,
                        // and is never called for other statuses, so a caller waiting on it gets
                        // no call on failure.
                        result.setResponse(response);
                    }
                })
                .postJson(mContext);
    }

    public static void checkVersion(FragmentActivity activity, BackResponse response, BackError error) {
        // The two setCallBack calls are told apart by their casts: the NetCallBack forwards the
        // response, and the ErrorBack passes the throwable's message to error. The body carries
        // the app's version name and type 0.
        NetUtils.Load()
                .setUrl("ztd/version/select")
                .isUpdata(true)
                .isShow(false)
                .setNetData("version", KeyboardUtils.getVersionName(activity))
                .setNetData("type", 0)
                .setCallBack((NetUtils.NetCallBack) response::setResponse)
                .setCallBack((NetUtils.ErrorBack) throwable -> error.setErrorMsg(throwable.getMessage()))
                .postJson(activity);
    }

    public static void enterIndustry(Context mContext, String industryId, BackResponse response) {
        // The third setNetData argument is true only when industryId is non-empty.
        NetUtils.Load()
                .setUrl("ztd/enterprise/enterIndustry")
                .setNetData("enterpriseId", PreContants.getUserId(mContext))
                .setNetData("industryId", industryId, !TextUtils.isEmpty(industryId))
                .setCallBack((NetUtils.NetCallBack) response::setResponse)
                .postJson(mContext);
    }

    public static void cancelAppNotifications(Context context) {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // getActiveNotifications needs API 23, so on older versions this method cancels nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarNotification[] sbns = notificationManager.getActiveNotifications();
            for (StatusBarNotification sbn : sbns) {
                String packer = sbn.getPackageName();
                // Any notification whose package name contains the fixed prefix is cancelled by
                // its id.
                if (packer.contains("com.dalmeto.ztd")) {
                    notificationManager.cancel(sbn.getId());
                }
            }
        }
    }

    public static void addCollection(Context context, int type, int index, String pkId, BackResponse response) {
        NetUtils.Load()
                .setUrl("ztd/myCollection/insert")
                .isShow(false)
                .setNetData("type", type)
                .setNetData("index", index)
                .setNetData("userId", PreContants.getUserId(context))
                .setNetData("pkId", pkId)
                .setCallBack((NetUtils.NetCallBack) res -> {
                    // Any other code shows the server's message as a centred toast and never calls
                    // response.
                    if (res.getCode() == 2000) {
                        response.setResponse(res);
                    } else {
                        ToastUtils.showCenterToast(context, res.getMsg());
                    }
                })
                .postJson(context);
    }

    public static void updateInvitation(Activity context, ZtdNewMsgBean.DataBean.ListBean listBean, int style,
                                        MsgTimeGroupAdapter adapter) {
        NetUtils.Load()
                .setUrl("ztd/sendInvitation/update")
                .setNetData("sysId", listBean.getPkid())
                .setNetData("isDeal", style)
                .setCallBack((NetUtils.NetCallBack) response -> {
                    // style 1 sets the local status to 2 and any other style sets it to 3. The
                    // list changes only after a 2000 code, once the server has accepted the
                    // update.
                    if (response.getCode() == 2000) {
                        if (style == 1)
                            listBean.setStatus(2);
                        else
                            listBean.setStatus(3);
                        adapter.notifyDataSetChanged();
                    }
                })
                .postJson(context);
    }

    public static void loadAboutUs(Context context, BackResponse response) {
        // Neither a toast nor a progress indicator is shown; the raw response goes straight to
        // response.
        NetUtils.Load()
                .setUrl("ztd/aboutUs/select")
                .isShowToast(false)
                .isShow(false)
                .setCallBack((NetUtils.NetCallBack) response::setResponse)
                .postJson(context);
    }

    /**
     * True only for account type 1 whose cached info has no enterprise id, after showing a toast.
     * Missing cached info returns false.
     */
    public static boolean checkNoEnterprise(Context context) {
        if (PreContants.getAccountType(context) == 1) {
            InfoBean.DataBean data = PreContants.getUserInfo(context);
            if (data != null && TextUtils.isEmpty(data.getEnterpriseId())) {
                ToastUtils.showCenterToast(context, context.getString(R.string.has_no_add_qy));
                return true;
            }
        }
        return false;
    }


    public static void initPush(Context mContext) {
        PushManager.getInstance().initialize(mContext);
    }

    public static void checkCollected(Context context, int type, String pkid, String sysId, BackResult response) {
        NetUtils.Load()
                .setUrl("ztd/myCollection/select")
                .isShow(false)
                .setNetData("type", type)
                .setNetData("pkId", pkid)
                .setNetData("userId", sysId)
                .setCallBack((NetUtils.NetCallBack) res -> {
                    // Result 1 means at least one collection record came back for this type and
                    // pkId. An empty list, an unparsable body or a non-2000 code all give 0.
                    if (res.getCode() == 2000) {
                        CollectBean collectBean = JsonUtils.gson(res.getJson(), CollectBean.class);
                        if (collectBean != null && collectBean.getData() != null && collectBean.getData().size() > 0) {
                            response.setResult(1);
                        } else {
                            response.setResult(0);
                        }
                    } else {
                        response.setResult(0);
                    }
                })
                .postJson(context);
    }

    public static boolean isServiceRunning(String serviceName, Context mContext) {
        ActivityManager myManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // At most 100 running services are examined, so a service beyond that count reports false.
        // Matching uses the full class name.
        List<ActivityManager.RunningServiceInfo> runningService
                = myManager.getRunningServices(100);
        for (ActivityManager.RunningServiceInfo serviceInfo : runningService) {
            if (serviceInfo.service.getClassName().equals(serviceName)) {
                return true;
            }
        }
        return false;
    }

    public static boolean checkNotInPark(FragmentActivity mContext) {
        InfoBean.DataBean userInfo = PreContants.getUserInfo(mContext);
        // Missing user info counts as not in the park. Only a parkStatus of exactly "1" passes;
        // anything else shows a toast and returns true.
        if (userInfo == null || !"1".equals(userInfo.getParkStatus())) {
            ToastUtils.showCenterToast(mContext, mContext.getString(R.string.not_in_the_park));
            return true;
        }
        return false;
    }

    public static void openMessageDetail(Bundle bundle, Context context) {
        String messageType = bundle.getString("title");
        String pkid = bundle.getString("data");


        // Titles in this list require an enterprise. An account of type 1 with no stored
        // enterprise id gets a toast, no read mark and no screen. "新的惠企政策" is not in the list, so
        // it skips this check even though it opens the same screens as "政策惠企".
        boolean needCheck = Arrays.asList("信息填报", "整改通知", "政策惠企", "会议通知", "会议取消", "项目填报", "活动政策", "重要通知").contains(messageType);
        if (needCheck && PreContants.getAccountType(context) == 1 && TextUtils.isEmpty(PreContants.getEnterpriseId(context))) {
            ToastUtils.showCenterToast(context, "未加入企业");
            return;
        }

        // Marking read runs before the screen is chosen, so titles that open nothing are still
        // passed on, and markMessageRead ignores them.
        markMessageRead(context, messageType, pkid);
        Intent intent = null;
        // A null title makes this String switch throw NullPointerException.
        switch (messageType) {
            case "信息填报":
                intent = new Intent(context, MsgDetailActivity.class);
                Bundle bs = new Bundle();
                bs.putString("id", pkid);
                bs.putInt("code", 0);
                intent.putExtras(bs);
                break;
            case "整改通知":
                intent = new Intent(context, RectifyMsgDetailActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("id", pkid);
                intent.putExtras(bundle1);
                break;
            case "新的惠企政策":
            case "政策惠企":
                //判断是否包含多个政策
                if (pkid.contains(",")) {
                    // Several comma-separated ids open the multi-item screen, while a single id
                    // opens the policy detail.
                    intent = new Intent(context, TwoImportantActivity.class);
                } else {
                    intent = new Intent(context, PolicyTitleDetailActivity.class);
                }
                Bundle bundle3 = new Bundle();
                bundle3.putString("id", pkid);
                intent.putExtras(bundle3);
                break;
            case "会议通知":
            case "会议取消":
                intent = new Intent(context, MeetingDetailsActivity.class);
                Bundle bundle4 = new Bundle();
                bundle4.putString("meetingId", pkid);
                intent.putExtras(bundle4);
                break;
            case "接收管理权限":
            case "企业邀请":
            case "被请离园区":
            case "已退园":
            case "名字变更审核通过":
            case "审核通过":
            case "审核被拒绝":
            case "入园审核通过":
            case "入园审核拒绝":
            case "退出企业":
                // Only "退出企业" also clears the app's notifications before opening the message list.
                if (TextUtils.equals("退出企业", messageType))
                    cancelAppNotifications(context);
                intent = new Intent(context, NewMsgActivity.class);
                break;
            case "项目填报":
                intent = new Intent(context, ProjectDetailActivity.class);
                Bundle bundle6 = new Bundle();
                bundle6.putString("id", pkid);
                intent.putExtras(bundle6);
                break;
            case "研发委托":
            case "研究团队":
                intent = new Intent(context, HistoryDetailsActivity.class);
                Bundle bundle8 = new Bundle();
                bundle8.putString("sysId", pkid);
                // msgType is 2 for "研究团队" and 1 for "研发委托"; both pass pkid under the key sysId.
                bundle8.putInt("msgType", TextUtils.equals(messageType, "研究团队") ? 2 : 1);
                intent.putExtras(bundle8);
                break;
            case "融资反馈":
                intent = new Intent(context, FeedbackMsgActivity.class);
                break;
            case "重要通知":
                // Marks the message read with type 4 and child type 2 and ignores the response.
                // The detail screen reads the id from aapdPikId.
                MsgModel.getInstance().upDataRead(context, "4", "2", pkid, response -> { });
                intent = new Intent(context, ImportantDetActivity.class);
                Bundle bundle9 = new Bundle();
                bundle9.putString("aapdPikId", pkid);
                intent.putExtras(bundle9);
                break;
            case "活动政策":
                // Same call as for "重要通知" but with child type 1, the same pair markMessageRead
                // uses for this title.
                MsgModel.getInstance().upDataRead(context, "4", "1", pkid, response -> { });
                intent = new Intent(context, ActivAndPolicyDetActivity.class);
                Bundle bundle10 = new Bundle();
                bundle10.putString("aapdPikId", pkid);
                intent.putExtras(bundle10);
                break;
        }
        // 未知的消息类型没有对应页面
        if (intent != null) {
            context.startActivity(intent);
        }
    }


    /**
     * Notifications are cleared first, because killing the current process ends execution. Each
     * listed process other than this one is killed before the current process, which is killed
     * last so the loop can finish.
     */
    public static void exitApp(AppCompatActivity context) {
        cancelAppNotifications(context);
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : list) {
            if (appProcess.pid != android.os.Process.myPid()) {
                android.os.Process.killProcess(appProcess.pid);
            }
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static void logOut(Context context) {
        NetUtils.Load()
                .setUrl("ztd/logOut")
                .isShowToast(false)
                .setNetData("userId", PreContants.getUserId(context))
                .setNetData("userType", PreContants.getAccountType(context))
                .setCallBack((NetUtils.NetCallBack) response -> {
                    // The stored user info, token and user id are cleared whenever this callback
                    // runs, whatever the response contains, so they stay set until the request
                    // completes.
                    PreContants.setUserInfo(context, "");
                    PreContants.setToken(context, "");
                    PreContants.setUserId(context, "");
                })
                .postJson(context);
    }

    /**
     * Unlike logOut, this leaves the stored user info, token and user id untouched and only
     * forwards the response.
     */
    public static void logOutWithCallback(Context context, BackResponse response) {
        NetUtils.Load()
                .setUrl("ztd/logOut")
                .isShowToast(false)
                .isShow(false)
                .setNetData("userId", PreContants.getUserId(context))
                .setNetData("userType", PreContants.getAccountType(context))
                .setCallBack((NetUtils.NetCallBack) response::setResponse)
                .postJson(context);
    }

    /**
     * 按消息类型标记已读，未列出的类型不处理
     */
    public static void markMessageRead(Context context, String messageType, String pkid) {
        // Both values stay 0 for unlisted titles, and the request is sent only when both are
        // non-zero. For example, "研究团队" gives type 5 and child 2, which are sent as the strings
        // "5" and "2".
        int type = 0;
        int typeChild = 0;
        if ("政策惠企".equals(messageType)) {
            type = 3;
            typeChild = 1;
        } else if ("研发委托".equals(messageType)) {
            type = 5;
            typeChild = 1;
        } else if (TextUtils.equals("研究团队", messageType)) {
            type = 5;
            typeChild = 2;
        } else if ("重要通知".equals(messageType)) {
            type = 4;
            typeChild = 2;
        } else if ("活动政策".equals(messageType)) {
            type = 4;
            typeChild = 1;
        }
        if (!(type == 0) && !(typeChild == 0)) {
            MsgModel.getInstance().upDataRead(context, String.valueOf(type), String.valueOf(typeChild), pkid, response -> { });
        }
    }
}
