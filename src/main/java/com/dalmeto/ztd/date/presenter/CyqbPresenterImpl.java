/*
 * Drives a paged listing with its filter conditions. Each public method makes one CyqbModel
 * request, and its observer routes the result to the matching CyqbView callback. Only the list
 * request (when show is true) and the detail request open a loading dialog, but every callback
 * calls dismissDialog. Errors are reported to the view unconditionally, while a successful result
 * is delivered only when isCallBack() holds.
 */
package com.dalmeto.ztd.date.presenter;

import android.app.Activity;

import com.dalmeto.lib.framework.base.BasePresenter;
import com.dalmeto.lib.framework.bean.ErrorBean;
import com.dalmeto.lib.framework.http.observer.HttpRxObserver;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.ConditionBean;
import com.dalmeto.ztd.bean.CyqbBean;
import com.dalmeto.ztd.bean.CyqbConBean;
import com.dalmeto.ztd.bean.ListBeen;
import com.dalmeto.ztd.date.contract.CyqbContract.CyqbPresenter;
import com.dalmeto.ztd.date.contract.CyqbContract.CyqbView;
import com.dalmeto.ztd.date.model.CyqbModel;

import java.util.ArrayList;

public class CyqbPresenterImpl extends BasePresenter<CyqbView> implements CyqbPresenter {
    private CyqbModel cyqbModel;

    public CyqbPresenterImpl(Activity c, CyqbView view) {
        super(c, view);
        cyqbModel = new CyqbModel();
    }

    @Override
    public void getCondition() {
        // No dialog is opened for the condition requests, although their callbacks still call
        // dismissDialog.
        cyqbModel.getCondition(new HttpRxObserver<CyqbConBean>() {
            @Override
            public void onError(ErrorBean errorBean) {
                baseView.dismissDialog();
                baseView.onError(errorBean);
            }

            @Override
            public void onSuccess(CyqbConBean cyqbconBean) {
                baseView.dismissDialog();
                if (isCallBack())baseView.getCondition(cyqbconBean);
            }
        });
    }

    @Override
    public void getCyqbDatas(boolean show, final int page, String sign, String key, String time) {
        // A false show lets a caller reload or load more pages without the dialog, and
        // dismissDialog is still called when the response arrives.
        if (show)baseView.showResDialog(R.string.loading);
        cyqbModel.getCyqbDatas(page, sign, key, time, new HttpRxObserver<ListBeen<CyqbBean>>() {
            @Override
            public void onError(ErrorBean errorBean) {
                baseView.dismissDialog();
                baseView.onError(errorBean);
            }

            @Override
            public void onSuccess(ListBeen<CyqbBean> list) {
                baseView.dismissDialog();
                if (isCallBack()) {
                    // The second argument is true while the server's page total exceeds the
                    // requested page, and the third is true only for page 1. For page 2 of 3 these
                    // are true and false, and for page 3 of 3 both are false.
                    baseView.getDatas(list.getList(),list.getPageTotal() > page,page==1);
                }
            }
        });
    }

    @Override
    public void getCyqbDetail(String id) {
        baseView.showResDialog(R.string.loading);
        cyqbModel.getCyqbDetail(id, new HttpRxObserver<CyqbBean>() {
            @Override
            public void onError(ErrorBean errorBean) {
                // In this error path the error is reported before the dialog is dismissed, the
                // reverse of the other error callbacks in this class.
                baseView.onError(errorBean);
                baseView.dismissDialog();
            }

            @Override
            public void onSuccess(CyqbBean bean) {
                baseView.dismissDialog();
                if (isCallBack())baseView.getDetail(bean);
            }
        });
    }

    @Override
    public void getZcCondition() {
        cyqbModel.getZcCondition(new HttpRxObserver<ArrayList<ConditionBean>>() {
            @Override
            public void onError(ErrorBean errorBean) {
                baseView.dismissDialog();
                baseView.onError(errorBean);
            }

            @Override
            public void onSuccess(ArrayList<ConditionBean> beanList) {
                baseView.dismissDialog();
                if (isCallBack())baseView.getZcCondition(beanList);
            }
        });
    }
}
