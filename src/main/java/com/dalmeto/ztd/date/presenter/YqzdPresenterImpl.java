/*
 * Loads paged lists, detail records and file results for a YqzdView through YqzdModel, and submits
 * two kinds of report orders after checking the form fields. Each request first shows a loading
 * dialog, except list loads where isRefresh is false, and each observer dismisses the dialog on
 * both error and success. Successful results reach the view only while isCallBack() returns true,
 * but errors are passed on unconditionally. The order methods stop at the first failed check, show
 * a centered toast and send nothing.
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
import com.dalmeto.ztd.bean.YqfxBean;
import com.dalmeto.ztd.bean.YqzdBean;
import com.dalmeto.ztd.date.contract.YqzdContract;
import com.dalmeto.ztd.date.model.YqzdModel;

public class YqzdPresenterImpl extends BasePresenter<YqzdContract.YqzdView> implements YqzdContract.YqzdPresenter {

    /**
     * Created per presenter and shared by every request method below.
     */
    private YqzdModel yqzdModel=new YqzdModel();

    public YqzdPresenterImpl(Activity mContext, YqzdContract.YqzdView baseView) {
        super(mContext, baseView);
    }

    @Override
    public void getYqzdDatas(boolean isRefresh, final int page, String keywords, String data, String area) {
        // With isRefresh false no dialog is opened, but both callbacks still call dismissDialog.
        if (isRefresh){
            baseView.showResDialog(R.string.loading);
        }
        yqzdModel.getYqzdDatas(page, keywords, data, area, new HttpRxObserver<ListBeen<YqfxBean>>() {
            @Override
            public void onError(ErrorBean e) {
                baseView.onError(e);
                baseView.dismissDialog();
            }

            @Override
            public void onSuccess(ListBeen<YqfxBean> yqfxBeen) {
                baseView.dismissDialog();
                if (isCallBack()){
                    baseView.dismissDialog();
                    // Compares the server's page total with the requested page. With a pageTotal
                    // of 3, page 2 gives true and page 3 gives false.
                    boolean hasMore=yqfxBeen.getPageTotal()>page;
                    // True only for page 1, whatever isRefresh was, so the reload flag follows the
                    // page number rather than the caller's argument.
                    boolean isReflush=page==1;
                    baseView.getYqfxDatas(yqfxBeen.getList(),hasMore,isReflush);
                }
            }
        });
    }

    /**
     * 获取园区指动details
     * @param id
     */
    @Override
    public void getYqzdDetail(String id) {
        baseView.showResDialog(R.string.loading);
        yqzdModel.getYqzdDetail(id, new HttpRxObserver<YqzdBean>() {
            @Override
            public void onError(ErrorBean e) {
                baseView.onError(e);
                baseView.dismissDialog();
            }

            @Override
            public void onSuccess(YqzdBean yqzdBean) {
                baseView.dismissDialog();
                if (isCallBack()){
                    baseView.getYqzdDetail(yqzdBean);
                }
            }
        });
    }

    /**
     * 下载园区诊断
     * @param id
     */
    @Override
    public void getYqzdFile(String id) {
        baseView.showResDialog(R.string.loading);
        yqzdModel.getYqzdFile(id, new HttpRxObserver<String>() {
            @Override
            public void onError(ErrorBean e) {
                baseView.dismissDialog();
                baseView.onError(e);
            }

            @Override
            public void onSuccess(String s) {
                baseView.dismissDialog();
                if (isCallBack()){
                    // Uses the one-argument getResult, unlike the two order methods, which add a
                    // source code.
                    baseView.getResult(s);
                }
            }
        });

    }

    /**
     * 订单 专家 诊断报告
     * @param name
     * @param mobile
     * @param views
     * @param reason
     */
    @Override
    public void orderReport(String name, String mobile, String views, String reason) {
        // Checks run in form order and the first failure wins. If every field is empty, only the
        // name prompt appears. TextUtils.isEmpty treats null and "" as empty, so a whitespace-only
        // value passes.
        if (TextUtils.isEmpty(name)){
            ToastUtils.showCenterToast(mContext, "请输入您的姓名");
            return;
        }

        if (TextUtils.isEmpty(mobile)){
            ToastUtils.showCenterToast(mContext, "请输入您的联系方式");
            return;
        }

        // Runs only after the emptiness check, so isValid always receives a non-empty mobile
        // string.
        if (!TextSanitizer.isValid(mobile)){
            ToastUtils.showCenterToast(mContext, "请正确输入您的联系方式");
            return;
        }

        if (TextUtils.isEmpty(views)){
            ToastUtils.showCenterToast(mContext, "请输入您的行业");
            return;
        }
        if (TextUtils.isEmpty(reason)){
            ToastUtils.showCenterToast(mContext, "请输入您的需求");
            return;
        }
        // The dialog appears only after all five checks pass, so a rejected form leaves the screen
        // unchanged apart from the toast.
        baseView.showResDialog(R.string.loading);
        yqzdModel.orderReport(name, mobile,views, reason, new HttpRxObserver<String>() {
            @Override
            public void onError(ErrorBean e) {
                baseView.dismissDialog();
                baseView.onError(e);
            }

            @Override
            public void onSuccess(String s) {
                baseView.dismissDialog();
                if (isCallBack()){
                    // The second argument 0 marks this result as coming from orderReport;
                    // orderZdReport passes 1 to the same view method.
                    baseView.getResult(s,0);
                }
            }
        });
    }

    @Override
    public void orderZdReport(String id, String reason) {
        // Only reason is checked; id goes to the model as given, even when empty.
        if (TextUtils.isEmpty(reason)){
            ToastUtils.showCenterToast(mContext, "请填写诊断报告内容");
            return;
        }
        baseView.showResDialog(R.string.loading);
        // The request goes through the model's orderDzReport method.
        yqzdModel.orderDzReport(id,reason, new HttpRxObserver<String>() {
            @Override
            public void onError(ErrorBean e) {
                baseView.dismissDialog();
                baseView.onError(e);
            }

            @Override
            public void onSuccess(String s) {
                baseView.dismissDialog();
                if (isCallBack()){
                    baseView.getResult(s,1);
                }
            }
        });
    }
}
