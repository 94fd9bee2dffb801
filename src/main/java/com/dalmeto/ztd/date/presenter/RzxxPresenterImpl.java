/*
 * Presenter for the financing-information screen. Each public method asks RzxxModel for one piece
 * of data and passes the result to the view through an HttpRxObserver. Every error goes to
 * baseView.onError, and a successful result reaches the view only when isCallBack() returns true.
 * Most calls close the loading dialog in both callbacks, but getRzMoneys neither opens nor closes
 * one. orderRzxxReport checks the form fields locally first and calls the model only when every
 * check passes.
 */
package com.dalmeto.ztd.date.presenter;

import android.app.Activity;
import android.text.TextUtils;

import app.text.TextSanitizer;
import app.text.ToastUtils;

import com.dalmeto.lib.framework.base.BasePresenter;
import com.dalmeto.lib.framework.bean.ErrorBean;
import com.dalmeto.lib.framework.http.observer.HttpRxObserver;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.ListBeen;
import com.dalmeto.ztd.bean.RzxxBean;
import com.dalmeto.ztd.bean.StepBean;
import com.dalmeto.ztd.bean.TimeBean;
import com.dalmeto.ztd.date.contract.RzxxContract;
import com.dalmeto.ztd.date.model.RzxxModel;

import java.util.ArrayList;

public class RzxxPresenterImpl extends BasePresenter<RzxxContract.RzxxView> implements RzxxContract.RzxxPresenter {

    /**
     * One model instance per presenter, shared by every request method below.
     */
    private RzxxModel rzxxModel = new RzxxModel();

    public RzxxPresenterImpl(Activity mContext, RzxxContract.RzxxView baseView) {
        super(mContext, baseView);
    }

    @Override
    public void getRzMoneys() {
        // No dialog is shown or dismissed here, unlike the other requests in this class. Errors
        // still reach the view even when a success would be held back by isCallBack().
        rzxxModel.getRzMoneys(new HttpRxObserver<ArrayList<StepBean>>() {
            @Override
            public void onError(ErrorBean errorBean) {
                baseView.onError(errorBean);
            }

            @Override
            public void onSuccess(ArrayList<StepBean> bean) {
                if (isCallBack()) {
                    baseView.getRzMoneys(bean);
                }
            }
        });
    }

    @Override
    public void getRzSteps() {
        // Results reach the view only after an isCallBack() check, like the paged list below.
        rzxxModel.getRzSteps(new HttpRxObserver<ArrayList<StepBean>>() {
            @Override
            public void onError(ErrorBean errorBean) {
                // Closes the loading dialog on both outcomes, even though this method never opens
                // it.
                baseView.dismissDialog();
                baseView.onError(errorBean);
            }

            @Override
            public void onSuccess(ArrayList<StepBean> bean) {
                baseView.dismissDialog();
                if (isCallBack()) {
                    baseView.getRzSteps(bean);
                }
            }
        });
    }

    @Override
    public void getRzTimes() {
        rzxxModel.getRzTimes(new HttpRxObserver<ArrayList<TimeBean>>() {
            @Override
            public void onError(ErrorBean errorBean) {
                baseView.dismissDialog();
                baseView.onError(errorBean);
            }

            @Override
            public void onSuccess(ArrayList<TimeBean> bean) {
                baseView.dismissDialog();
                if (isCallBack()) {
                    baseView.getRzTimes(bean);
                }
            }
        });
    }

    @Override
    public void getRzxxDatas(boolean isDialog, int pageNum, String query, String province, String industry,
                             String investment) {
        // With isDialog false no dialog is opened, but both callbacks still call dismissDialog.
        if (isDialog) {
            baseView.showResDialog(R.string.loading);
        }
        // The model takes investment before province and industry, which differs from this
        // method's parameter order. Keep the two matched when changing either signature.
        rzxxModel.getRzxxDatas(pageNum, query, investment, province, industry, new HttpRxObserver<ListBeen<RzxxBean>
                >() {
            @Override
            public void onError(ErrorBean errorBean) {
                baseView.dismissDialog();
                baseView.onError(errorBean);

            }

            @Override
            public void onSuccess(ListBeen<RzxxBean> bean) {
                baseView.dismissDialog();
                if (isCallBack()) {
                    // More pages exist only while the server's page total exceeds the requested
                    // page. A total of 3 with pageNum 2 gives true, pageNum 3 gives false, and a
                    // total of 0 with pageNum 1 gives false.
                    boolean isNextPage = bean.getPageTotal() > pageNum;
                    // Only page 1 is reported as a refresh; any later page is reported as a
                    // continuation.
                    boolean isRefresh = pageNum == 1;
                    ArrayList<RzxxBean> items = bean.getList();
                    baseView.getRzxxDatas(items, isNextPage, isRefresh);
                }
            }
        });
    }

    @Override
    public void orderRzxxReport(String name, String contact, String financingMode, String financingDemand) {
        // Checks run in form order and stop at the first failure with a centered toast. The user
        // sees one prompt at a time, and no dialog or request starts.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showCenterToast(mContext, "请输入您的姓名");
            return;
        }
        if (TextUtils.isEmpty(contact)) {
            ToastUtils.showCenterToast(mContext, "请输入您的联系方式");
            return;
        }
        // The emptiness check runs first, so an empty contact gets the "enter your contact" prompt
        // rather than the "fill in correctly" one from TextSanitizer.isValidContact.
        if (!TextSanitizer.isValidContact(contact)) {
            ToastUtils.showCenterToast(mContext, "请正确填写联系方式");
            return;
        }
        if (TextUtils.isEmpty(financingMode)) {
            ToastUtils.showCenterToast(mContext, "请选择您的融资方式");
            return;
        }
        if (TextUtils.isEmpty(financingDemand)) {
            ToastUtils.showCenterToast(mContext, "请输入您的融资需求");
            return;
        }
        // The dialog opens only after every field has passed validation.
        baseView.showResDialog(R.string.loading);
        rzxxModel.orderRzxxReport(name, contact, financingMode, financingDemand, new HttpRxObserver<String>() {
            @Override
            public void onError(ErrorBean errorBean) {
                baseView.dismissDialog();
                baseView.onError(errorBean);
            }

            @Override
            public void onSuccess(String result) {
                baseView.dismissDialog();
                if (isCallBack()) {
                    // The server's result string goes to the shared getResult callback, with 0 as
                    // its second argument.
                    baseView.getResult(result, 0);
                }
            }
        });
    }

}
