/*
 * Loads the area list for its view. getAreaList builds a token and account-type map from values
 * that PreContants reads using the activity context, passes the map to AreaModel with an observer,
 * and forwards the result to AreaView.
 */
package com.dalmeto.ztd.date.presenter;

import android.app.Activity;

import com.dalmeto.lib.framework.base.BasePresenter;
import com.dalmeto.lib.framework.bean.ErrorBean;
import com.dalmeto.lib.framework.http.observer.HttpRxObserver;
import com.dalmeto.ztd.bean.AreaBean;
import com.dalmeto.ztd.date.contract.AreaContract.AreaPresenter;
import com.dalmeto.ztd.date.contract.AreaContract.AreaView;
import com.dalmeto.ztd.date.model.AreaModel;
import com.dalmeto.ztd.net.PreContants;

import app.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;

public class AreaPresenterImpl extends BasePresenter<AreaView> implements AreaPresenter {

    /**
     * Created once in the constructor and reused for every request.
     */
    private AreaModel model;

    public AreaPresenterImpl(Activity context, AreaView view) {
        super(context, view);
        model=new AreaModel();
    }

    @Override
    public void getAreaList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", PreContants.getToken(mContext));
        map.put("type", PreContants.getAccountType(mContext));
        // An error goes to baseView.onError with no isCallBack check. A successful list is logged
        // first and reaches the view only when isCallBack() holds.
        model.getAreaList(new HttpRxObserver<ArrayList<AreaBean>>() {
            @Override
            public void onError(ErrorBean errorBean) {
                baseView.onError(errorBean);
                Logger.logError(errorBean.getMsg());
            }

            @Override
            public void onSuccess(ArrayList<AreaBean> areaList) {
                Logger.logInfo(areaList.toString());
                if (isCallBack())baseView.getAreaList(areaList);
            }
        }, map);
    }
}
