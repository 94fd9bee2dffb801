/*
 * Presenter for app-level lookups. It fetches an app id, saving it in SharedPrefs before handing
 * it to the view, and fetches version information for an update check. Neither request opens a
 * dialog, though both callbacks dismiss one, and errors go to baseView.onError.
 */
package com.dalmeto.ztd.date.presenter;

import android.app.Activity;

import app.text.SharedPrefs;

import com.dalmeto.lib.framework.base.BasePresenter;
import com.dalmeto.lib.framework.bean.ErrorBean;
import com.dalmeto.lib.framework.http.observer.HttpRxObserver;
import com.dalmeto.ztd.bean.AppidBean;
import com.dalmeto.ztd.bean.VersionBean;
import com.dalmeto.ztd.date.contract.ToolContarct;
import com.dalmeto.ztd.date.model.ToolModel;

public class ToolPresenterImpl extends BasePresenter<ToolContarct.ToolView> implements ToolContarct.ToolPresenter {
    private ToolModel toolModel = new ToolModel();

    public ToolPresenterImpl(Activity mContext, ToolContarct.ToolView baseView) {
        super(mContext, baseView);
    }

    @Override
    public void getAppid(String version, int type) {
        // version and type are passed unchanged to the model.
        toolModel.getAppid(version, type, new HttpRxObserver<AppidBean>() {
            @Override
            public void onError(ErrorBean errorBean) {
                baseView.dismissDialog();
                baseView.onError(errorBean);
            }

            @Override
            public void onSuccess(AppidBean appidBean) {
                baseView.dismissDialog();
                if (isCallBack()) {
                    // The id is stored under the key APPID before the view is told, so anything
                    // reading that key afterwards sees the new value. When isCallBack() is false,
                    // nothing is stored.
                    SharedPrefs.getInstance(mContext).put("APPID", appidBean.getAppid());
                    baseView.getAppid(appidBean.getAppid());
                }
            }
        });

    }


    @Override
    public void updateVersion(String type) {
        toolModel.updateVersion(type, new
                HttpRxObserver<VersionBean>() {
                    @Override
                    public void onError(ErrorBean errorBean) {
                        baseView.dismissDialog();
                        // The error code is overwritten with -1 before the view sees it. For this
                        // request, the view always receives -1 whatever the original code was.
                        errorBean.setCode(-1);
                        baseView.onError(errorBean);
                    }

                    @Override
                    public void onSuccess(VersionBean versionBeen) {
                        baseView.dismissDialog();
                        if (isCallBack()) {
                            baseView.getVersionInfo(versionBeen);
                        }
                    }
                });

    }


}
