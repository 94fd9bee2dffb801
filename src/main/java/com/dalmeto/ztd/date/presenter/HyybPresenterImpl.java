/*
 * Handles a paged report list, a report's detail, the type list and custom report orders, each
 * through HyybModel and the matching HyybView callback. List and detail requests open the loading
 * dialog, the list request only when show is true, and each reports errors before dismissing the
 * dialog. getTypes opens no dialog. Before orderHyybReport makes any request it checks its two
 * text inputs, and it shows a toast instead of calling the model when either is missing.
 * Successful results reach the view only while isCallBack() holds.
 */
package com.dalmeto.ztd.date.presenter;

import android.app.Activity;
import android.text.TextUtils;

import app.text.ToastUtils;

import com.dalmeto.lib.framework.base.BasePresenter;
import com.dalmeto.lib.framework.bean.ErrorBean;
import com.dalmeto.lib.framework.http.observer.HttpRxObserver;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.HyybBean;
import com.dalmeto.ztd.bean.InduestyBean;
import com.dalmeto.ztd.bean.ListBeen;
import com.dalmeto.ztd.date.contract.HyybContract.HyybPresenter;
import com.dalmeto.ztd.date.contract.HyybContract.HyybView;
import com.dalmeto.ztd.date.model.HyybModel;

public class HyybPresenterImpl extends BasePresenter<HyybView> implements HyybPresenter {
    private HyybModel hyybModel;

    public HyybPresenterImpl(Activity c, HyybView view) {
        super(c, view);
        hyybModel = new HyybModel();
    }

    @Override
    public void getHyybDatas(boolean show, final int page, String key) {
        if (show)baseView.showResDialog(R.string.loading);
        hyybModel.getHyybDatas(page, key, new HttpRxObserver<ListBeen<HyybBean>>() {
            @Override
            public void onError(ErrorBean errorBean) {
                baseView.onError(errorBean);
                baseView.dismissDialog();
            }

            @Override
            public void onSuccess(ListBeen<HyybBean> list) {
                baseView.dismissDialog();
                if (isCallBack()) {
                    // For page 1 of a 3-page total the view gets true for more pages and true for
                    // first page. For page 3 it gets false and false.
                    baseView.getHyybDatas(list.getList(),list.getPageTotal() > page,page == 1);
                }
            }
        });
    }

    @Override
    public void getHyybDetail(String id) {
        baseView.showResDialog(R.string.loading);
        hyybModel.getHyybDetail(id, new HttpRxObserver<HyybBean>() {
            @Override
            public void onError(ErrorBean errorBean) {
                baseView.onError(errorBean);
                baseView.dismissDialog();
            }

            @Override
            public void onSuccess(HyybBean bean) {
                baseView.dismissDialog();
                if (isCallBack())baseView.getHyybDetail(bean);
            }
        });
    }

    @Override
    public void getTypes() {
        // No loading dialog is opened, but both callbacks still call dismissDialog.
        hyybModel.getTypes(new HttpRxObserver<InduestyBean>() {
            @Override
            public void onError(ErrorBean errorBean) {
                baseView.dismissDialog();
                baseView.onError(errorBean);
            }

            @Override
            public void onSuccess(InduestyBean dzhdBean) {
                baseView.dismissDialog();
                if (isCallBack())baseView.getTypes(dzhdBean);
            }
        });
    }

    /**
     * Validation runs before the dialog opens, so an early return leaves nothing to dismiss.
     */
    @Override
    public void orderHyybReport(String key, String notes) {
        // TextUtils.isEmpty is true for null or a zero-length string, so a string of spaces passes
        // and is sent.
        if (TextUtils.isEmpty(key)) {
            ToastUtils.showCenterToast(mContext, "请输入需要定制的项目或行业");
            return;
        }
        // Key is checked first, so when both inputs are empty only the key toast appears.
        if (TextUtils.isEmpty(notes)) {
            ToastUtils.showCenterToast(mContext, "请描述具体需求");
            return;
        }
        baseView.showResDialog(R.string.loading);
        // The server's reply arrives as a String and is passed to getResult unchanged.
        hyybModel.orderHyybReport(key,notes, new HttpRxObserver<String>() {
            @Override
            public void onError(ErrorBean errorBean) {
                baseView.dismissDialog();
                baseView.onError(errorBean);
            }

            @Override
            public void onSuccess(String result) {
                baseView.dismissDialog();
                if (isCallBack())baseView.getResult(result);
            }
        });
    }
}
