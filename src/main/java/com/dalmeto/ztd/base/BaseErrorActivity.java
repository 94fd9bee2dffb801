/*
 * Base for screens that react to errors and network changes. Each instance registers with the
 * shared ErrorNotifier in onCreate and removes itself in onDestroy, so only live screens get
 * callbacks. Event 10000 carries the new connection type, which is checked against the shared
 * PreContants.NET_TYPE and then stored there.
 */
package com.dalmeto.ztd.base;

import android.net.ConnectivityManager;
import android.os.Bundle;

import com.dalmeto.lib.framework.base.BaseActivity;
import com.dalmeto.lib.framework.base.BaseMsgEvent;
import com.dalmeto.lib.framework.bean.ErrorBean;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.ui.activity.registerAndLogin.LoginActivity;

import fragment.ErrorMessageListener;
import fragment.ErrorNotifier;

import app.text.SharedPrefs;
import app.text.ToastUtils;

public abstract class BaseErrorActivity extends BaseActivity implements ErrorMessageListener {

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ErrorNotifier.getInstance().addListener(this);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        ErrorNotifier.getInstance().removeListener(this);
    }

    @Override public void onError(ErrorBean errorBean) {
        errorBean.getCode();
        String msg = errorBean.getMsg();

        // A message equal to "token" clears the saved token and opens LoginActivity; any other
        // message is ignored here.
        if ("token".equals(msg)) {
            SharedPrefs.getInstance(this).putString("TOKEN", "");
            startIntent(LoginActivity.class);
        }
    }

    @Override public void onMessage(String msg) {
        // Switches to the UI thread before onStringEvent runs, so callers on other threads can
        // reach it.
        runOnUiThread(() -> onStringEvent(msg));
    }

    @Override public void onMessageEvent(BaseMsgEvent event) {
        super.onMessageEvent(event);
        switch (event.getEventCode()) {
            case 10000:
                int type = (Integer) event.getBean();
                String msg = "";
                if (type == -1) {
                    msg = "网络连接已断开";
                }
                if (type == ConnectivityManager.TYPE_WIFI) {
                    msg = "当前为WIFI网络";
                }
                if (type == ConnectivityManager.TYPE_MOBILE) {
                    msg = "当前为移动网络";
                }
                // A toast shows when the type changes, and on every disconnect. Example: with
                // NET_TYPE at TYPE_WIFI and a new type of TYPE_WIFI, nothing shows; a type of -1
                // always shows. Types other than -1, Wi-Fi and mobile keep an empty message.
                if (PreContants.NET_TYPE != type || type == -1) {
                    ToastUtils.showCenterToast(mActivity, msg);
                }
                PreContants.NET_TYPE = type;
                break;
        }
    }
}
