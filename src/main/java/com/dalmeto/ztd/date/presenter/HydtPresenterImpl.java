/*
 * Loads a paged list and a single item's detail through HydtModel. The list request opens the
 * loading dialog only when show is true, and the detail request opens it unconditionally. In both
 * error paths the error is reported before the dialog is dismissed. On success the dialog is
 * dismissed first, and data reaches the view only while isCallBack() holds.
 */
package com.dalmeto.ztd.date.presenter;

import android.app.Activity;

import com.dalmeto.lib.framework.base.BasePresenter;
import com.dalmeto.lib.framework.bean.ErrorBean;
import com.dalmeto.lib.framework.http.observer.HttpRxObserver;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.HydtBean;
import com.dalmeto.ztd.bean.ListBeen;
import com.dalmeto.ztd.date.contract.HydtContract.HydtPresenter;
import com.dalmeto.ztd.date.contract.HydtContract.HydtView;
import com.dalmeto.ztd.date.model.HydtModel;

public class HydtPresenterImpl extends BasePresenter<HydtView> implements HydtPresenter {
    private HydtModel hydtModel;

    public HydtPresenterImpl(Activity c, HydtView view) {
        super(c, view);
        hydtModel = new HydtModel();
    }

    @Override
    public void getHydtDatas(boolean show, final int page, String key) {
        if (show)baseView.showResDialog(R.string.loading);
        hydtModel.getHydtDatas(page, key, new HttpRxObserver<ListBeen<HydtBean>>() {
            @Override
            public void onError(ErrorBean errorBean) {
                baseView.onError(errorBean);
                baseView.dismissDialog();
            }

            @Override
            public void onSuccess(ListBeen<HydtBean> bean) {
                baseView.dismissDialog();
                if (isCallBack()) {
                    // With a page total of 5, page 4 gives true for more pages and page 5 gives
                    // false. The third argument is true only when page is 1.
                    baseView.getHydtDatas(bean.getList(),bean.getPageTotal() > page,page == 1);
                }
            }
        });
    }

    @Override
    public void getHydtDetail(String id) {
        baseView.showResDialog(R.string.loading);
        // The detail response is passed to the view as-is, with no post-processing.
        hydtModel.getHydtDetail(id, new HttpRxObserver<HydtBean>() {
            @Override
            public void onError(ErrorBean errorBean) {
                baseView.onError(errorBean);
                baseView.dismissDialog();
            }

            @Override
            public void onSuccess(HydtBean hzhbBean) {
                baseView.dismissDialog();
                if (isCallBack())baseView.getHydtDetail(hzhbBean);
            }
        });
    }
}
