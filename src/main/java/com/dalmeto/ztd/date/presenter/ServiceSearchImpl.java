/*
 * Presenter for service search with two operations, each passing its result to
 * ServiceSearchContract.SearchView. One network request loads a service detail behind a loading
 * dialog. A synchronous call reads the stored search history for a given key type.
 */
package com.dalmeto.ztd.date.presenter;

import android.app.Activity;
import android.content.Context;

import com.dalmeto.lib.framework.base.BasePresenter;
import com.dalmeto.lib.framework.bean.ErrorBean;
import com.dalmeto.lib.framework.http.observer.HttpRxObserver;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.GxDetailBean;
import com.dalmeto.ztd.date.contract.ServiceSearchContract;
import com.dalmeto.ztd.date.model.ServicesSearchModle;

import java.util.List;

public class ServiceSearchImpl extends BasePresenter<ServiceSearchContract.SearchView> implements  ServiceSearchContract.SearchPresenter {
    private ServicesSearchModle modle = new ServicesSearchModle();

    public ServiceSearchImpl(Activity mContext, ServiceSearchContract.SearchView baseView) {
        super(mContext, baseView);
    }

    /**
     * 获取详情
     */
    @Override
    public void getGongDetail(String id) {
        baseView.showResDialog(R.string.loading);
        // The detail comes from the model's getQyfwDetail. On failure, the view's onError runs
        // before the dialog is dismissed, the reverse of the order used elsewhere in these
        // presenters.
        modle.getQyfwDetail(id, new HttpRxObserver<GxDetailBean>() {
            @Override
            public void onError(ErrorBean errorBean) {
                baseView.onError(errorBean);
                baseView.dismissDialog();
            }

            @Override
            public void onSuccess(GxDetailBean o) {
                baseView.dismissDialog();
                if (isCallBack()) {
                    baseView.getGongDetail(o);
                }
            }
        });
    }


    /***
     * 搜索记录
     * @param context
     * @param key_type
     */
    @Override
    public void getHistoryList(Context context, String key_type) {
        // Runs on the calling thread with no dialog and no isCallBack() check. key_type is passed
        // through to the model, and the returned list goes to the view as is.
        List<String> list = modle.getHistoryList(context, key_type);
        baseView.getHistoryList(list);

    }
}
