/*
 * Presenter base that holds the activity and view it serves. isCallBack returns false when the
 * activity is null or finishing, or destroyed on API 17 and later, where isDestroyed exists.
 */
package com.dalmeto.lib.framework.base;

import android.app.Activity;
import android.os.Build;

public abstract class BasePresenter<T extends BaseView> {
    public T baseView;
    public Activity mContext;

    public BasePresenter(Activity activity, T baseView) {
        this.mContext = activity;
        this.baseView = baseView;
    }

    public boolean isCallBack() {
        if (mContext == null || mContext.isFinishing()) {
            return false;
        }
        if (android.os.Build.VERSION.SDK_INT >= 17 && mContext.isDestroyed()) {
            return false;
        }
        return true;
    }

}
