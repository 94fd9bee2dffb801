/*
 * Presenter for supply-and-demand entries: it publishes, lists, opens, deletes and collects them.
 * Publishing goes through NetUtils as a JSON post and is judged by the response code. Every other
 * call goes through SupplyModel with an HttpRxObserver. getSupply and collect build their request
 * maps from values read through PreContants, so the token, account type, user id and user info
 * must already be stored. In the model-backed calls a failure only dismisses the dialog; the
 * view's onError is not called.
 */
package com.dalmeto.ztd.date.presenter;

import android.app.Activity;

import app.text.SharedPrefs;
import app.text.ToastUtils;

import com.dalmeto.lib.framework.base.BasePresenter;
import com.dalmeto.lib.framework.bean.ErrorBean;
import com.dalmeto.lib.framework.http.observer.HttpRxObserver;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.InfoBean;
import com.dalmeto.ztd.bean.ListBeen;
import com.dalmeto.ztd.bean.SupplyBean;
import com.dalmeto.ztd.bean.SupplyDetailBean;
import com.dalmeto.ztd.date.contract.SupplyContract;
import com.dalmeto.ztd.date.model.SupplyModel;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.yang.library.netutils.BaseResponse;

import java.util.HashMap;

public class SupplyPresenterImpl extends BasePresenter<SupplyContract.SupplyView> implements SupplyContract.SupplyPresenter {
    private SupplyModel model = new SupplyModel();

    public SupplyPresenterImpl(Activity mContext, SupplyContract.SupplyView baseView) {
        super(mContext, baseView);
    }

    @Override
    public void addCon(HashMap<String, Object> params) {
        // The lambda receives the BaseResponse and passes it to showAddConResult. No loading
        // dialog is shown for this request.
        NetUtils.Load().setUrl("ztd/inforelease").setCallBack(response -> showAddConResult(response)).postJson(mContext, params);
    }

    private void showAddConResult(BaseResponse response) {
        // Only a published notice reaches the view (which closes); a refused one shows the server's message.
        if (response.getCode() == 2000) {
            baseView.addCon(response.getMsg());
        } else {
            ToastUtils.showCenterToast(mContext, response.getMsg());
        }
    }

    /**
     * 获取供需列表
     *
     * @param params
     */
    @Override
    public void getSupplyList(HashMap<String, Object> params) {
        // No dialog is opened here, yet onError still closes one. The whole ListBeen, not just its
        // list, goes to the view, so paging decisions are left to the view.
        model.getSupplyList(params, new HttpRxObserver<ListBeen<SupplyBean>>() {
            @Override
            public void onError(ErrorBean errorBean) {
                baseView.dismissDialog();
            }

            @Override
            public void onSuccess(ListBeen<SupplyBean> listBeen) {
                if (isCallBack()) {
                    baseView.getSupplyList(listBeen);
                }
            }
        });
    }

    /**
     * 获取供需详情
     *
     * @param supplyId
     */
    @Override
    public void getSupply(String supplyId) {
        // The enterprise id is read from the stored "info" entry.
        InfoBean.DataBean info =
                PreContants.getUserInfo(mContext);
        // info is dereferenced below without a null check. If getUserInfo returns null, a
        // NullPointerException is thrown before any dialog or request.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", PreContants.getToken(mContext));
        params.put("type", PreContants.getAccountType(mContext));
        params.put("supplyId", supplyId);
        params.put("companyId", info.getEnterpriseId());
        params.put("memberId", PreContants.getUserId(mContext));
        // The dialog opens only after the map is built, so a failure while reading stored values
        // leaves no dialog open.
        baseView.showResDialog(R.string.loading);
        model.getSupply(params, new HttpRxObserver<SupplyDetailBean>() {
            @Override
            public void onError(ErrorBean errorBean) {
                baseView.dismissDialog();
            }

            @Override
            public void onSuccess(SupplyDetailBean supplyDetailBean) {
                baseView.dismissDialog();
                if (isCallBack()) {
                    baseView.getSupply(supplyDetailBean);
                }
            }
        });
    }

    /**
     * 我的供需列表
     *
     * @param params
     */
    @Override
    public void getInterestedList(HashMap<String, Object> params) {
        // Unlike getSupplyList, this list request opens the dialog first and closes it on both
        // outcomes.
        baseView.showResDialog(R.string.loading);
        model.getInterestedList(params, new HttpRxObserver<ListBeen<SupplyBean>>() {
            @Override
            public void onError(ErrorBean errorBean) {
                baseView.dismissDialog();
            }

            @Override
            public void onSuccess(ListBeen<SupplyBean> listBeen) {
                baseView.dismissDialog();
                if (isCallBack()) {
                    baseView.getInterestedList(listBeen);
                }
            }
        });
    }

    /**
     * 删除我的供需
     *
     * @param params
     */
    @Override
    public void delCon(HashMap<String, Object> params) {
        baseView.showResDialog(R.string.loading);
        // The view receives the server's message string through delCon.
        model.delCon(params, new HttpRxObserver<String>() {
            @Override
            public void onError(ErrorBean errorBean) {
                baseView.dismissDialog();
            }

            @Override
            public void onSuccess(String msg) {
                baseView.dismissDialog();
                if (isCallBack()) {
                    baseView.delCon(msg);
                }
            }
        });
    }

    /**
     * 收藏供需
     *
     * @param supplyId
     */
    @Override
    public void collect(String supplyId) {
        // Uses the same stored values as getSupply plus the park id. As there, the map is complete
        // before the dialog opens.
        InfoBean.DataBean info =
                PreContants.getUserInfo(mContext);
        HashMap<String, Object> params = new HashMap<>();
        params.put("supplyId", supplyId);
        params.put("type", PreContants.getAccountType(mContext));
        params.put("token", PreContants.getToken(mContext));
        params.put("parkId", info.getParkId());
        params.put("companyId", info.getEnterpriseId());
        params.put("memberId", PreContants.getUserId(mContext));
        baseView.showResDialog(R.string.loading);
        model.collect(params, new HttpRxObserver<String>() {
            @Override
            public void onError(ErrorBean errorBean) {
                baseView.dismissDialog();
            }

            @Override
            public void onSuccess(String s) {
                baseView.dismissDialog();
                if (isCallBack()) {
                    // The reply string is handed to setCollect unchanged.
                    baseView.setCollect(s);
                }
            }
        });
    }
}
