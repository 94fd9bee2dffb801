/*
 * Checks whether the signed-in user is in the park, and fetches an enterprise's entry status from
 * the server. Each result is reported through a callback.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import app.text.ToastUtils;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.InfoBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.yang.library.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ParkChecker {
    public interface ParkStatusCallback {
        void onResult(boolean notInPark);
    }

    /**
     * Reports false only when the refreshed user info has code 2000 and parkStatus "1". If the
     * JSON parses to null, nothing is reported. Every other outcome shows the not-in-park toast
     * and reports true.
     */
    public static void checkParkStatus(Activity activity, ParkStatusCallback callback) {
        MessageHelper.refreshUserInfoWithCallback(activity, ret -> {
            if (ret.getCode() == 2000) {
                InfoBean infoBean = JsonUtils.gson(ret.getJson(), InfoBean.class);
                if (infoBean != null) {
                    if (!TextUtils.isEmpty(infoBean.getData().getParkStatus()) && "1".equals(infoBean.getData().getParkStatus())) {
                        callback.onResult(false);
                    } else {
                        ToastUtils.showCenterToast(activity, activity.getString(R.string.not_in_the_park));
                        callback.onResult(true);
                    }
                }
            } else {
                ToastUtils.showCenterToast(activity, activity.getString(R.string.not_in_the_park));
                callback.onResult(true);
            }
        });
    }

    public interface ZtdStatusCallback {
        void onStatus(String nameStatus, String ztdStatus);
    }

    public static void fetchEnterStatus(Context context, ZtdStatusCallback callback) {
        // Queries the first page of entry records for the stored user id.
        NetUtils.Load().setUrl("ztd/enterPark/select")
                .setNetData("enterpriseId", PreContants.getUserId(context))
                .setNetData("index", "1")
                .setCallBack(backResponse -> {
                    try {
                        JSONObject jsonresult = new JSONObject(String.valueOf(backResponse.getData()));
                        // optInt yields 0 for a missing or non-numeric field, so the callback
                        // receives "0" in that case. Data that is not a JSON object is logged, and
                        // the callback never runs.
                        callback.onStatus("" + jsonresult.optInt("nameStatus"), "" + jsonresult.optInt("ztdStatus"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }).postJson(context);
    }

}
