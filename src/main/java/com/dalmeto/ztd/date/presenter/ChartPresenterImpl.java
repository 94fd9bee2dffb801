/*
 * Loads chart data through DataModel and works out the axis bounds the view needs before passing
 * the bean on. On success each public method dismisses the loading dialog and scans the bean's
 * data series with the private getMax, getMin and getTotal helpers. It writes the results back
 * through the bean's setters and then calls getZjxm or getRcjg on the view. Errors go straight to
 * the view's onError. Results are delivered only when isCallBack() holds, and an exception thrown
 * during a scan is caught and dropped, so the view gets nothing.
 */
package com.dalmeto.ztd.date.presenter;

import android.app.Activity;

import com.dalmeto.lib.framework.base.BasePresenter;
import com.dalmeto.lib.framework.bean.ErrorBean;
import com.dalmeto.lib.framework.http.observer.HttpRxObserver;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.RcjgBean;
import com.dalmeto.ztd.bean.ZjxmBean;
import com.dalmeto.ztd.date.contract.ChartDataContract.ChartPresenter;
import com.dalmeto.ztd.date.contract.ChartDataContract.ChartView;
import com.dalmeto.ztd.date.model.DataModel;

import java.util.List;

public class ChartPresenterImpl extends BasePresenter<ChartView> implements ChartPresenter {
    private DataModel dataModel;

    public ChartPresenterImpl(Activity c, ChartView view) {
        super(c, view);
        dataModel = new DataModel();
    }

    @Override
    public void getDatas(final String id) {
        baseView.showResDialog(R.string.loading);
        dataModel.getYxsjData(id, new HttpRxObserver<ZjxmBean>() {
            @Override
            public void onError(ErrorBean errorBean) {
                baseView.dismissDialog();
                baseView.onError(errorBean);
            }

            @Override
            public void onSuccess(ZjxmBean bean) {
                baseView.dismissDialog();
                // Any exception, such as a null element in a data list, is swallowed. The dialog is
                // already dismissed, but getZjxm is never called.
                try {
                    if (isCallBack()) {
                        // Bar series set max and every other type sets lineMax. max keeps the
                        // largest bar value across series; with several line series the last one
                        // wins.
                        Integer max = null;
                        // A null data list skips the scan, so the bean keeps whatever max and
                        // lineMax it arrived with.
                        if (bean.getDatalist() != null) {
                            for(ZjxmBean.DatalistBean datalistBean:bean.getDatalist()){
                                if ("bar".equals(datalistBean.getType())){
                                    // The int cast truncates toward zero: a largest bar value of
                                    // 12.8 gives 12.
                                    int barMax = (int) getMax(datalistBean.getData());
                                    if (max == null || barMax > max) max = barMax;
                                }else bean.setLineMax((int) getMax(datalistBean.getData()));
                            }
                        }
                        // max stays null when no series has type "bar", which leaves the bean's
                        // own max unchanged.
                        if (max != null) bean.setMax(max);
                        baseView.getZjxm(bean,id);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void getRcjgDatas() {
        baseView.showResDialog(R.string.loading);
        dataModel.getRcjgData(new HttpRxObserver<RcjgBean>() {
            @Override
            public void onError(ErrorBean errorBean) {
                baseView.dismissDialog();
                baseView.onError(errorBean);
            }

            @Override
            public void onSuccess(RcjgBean bean) {
                baseView.dismissDialog();
                if (isCallBack()) {
                    try {
                        // total is the sum of every value in every series, and max is the sum of
                        // each series' own largest value. For series [3, 5] and [4, 2], total is
                        // 14 and max is 5 + 4 = 9.
                        double total = 0;
                        double max = 0;
                        // A null data list throws here, and a series with a null data list throws
                        // in getTotal. Either way the exception is caught, and getRcjg is not
                        // called.
                        for (RcjgBean.DatalistBean datalistBean : bean.getDatalist()) {
                            total += getTotal(datalistBean.getData());
                            max += getMax(datalistBean.getData());
                        }
                        bean.setTotal(total);
                        // The sum is truncated only after all series are added, so maxima of 2.6
                        // and 3.6 give 6, not 5.
                        bean.setMax((int) max);
                        baseView.getRcjg(bean);
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    @Override
    public void getRzxxChart(String id) {
        // No dialog is opened here, but both callbacks still call dismissDialog.
        dataModel.getRzxxChart(id, new HttpRxObserver<ZjxmBean>() {
            @Override
            public void onError(ErrorBean errorBean) {
                baseView.dismissDialog();
                baseView.onError(errorBean);
            }

            @Override
            public void onSuccess(ZjxmBean bean) {
                baseView.dismissDialog();
                if (isCallBack()) {
                    try {
                        // All three bounds start at 0. All-negative bar or line values therefore
                        // leave max or lineMax at 0, and a response with no line series gets a
                        // lineMin of 0.
                        int max = 0;
                        int lineMax = 0;
                        int lineMin = 0;
                        for (ZjxmBean.DatalistBean datalistBean : bean.getDatalist()) {
                            if ("bar".equals(datalistBean.getType())) {
                                int barMax = (int) getMax(datalistBean.getData());
                                if (barMax > max) max = barMax;
                            } else {
                                int lineDataMax = (int) getMax(datalistBean.getData());
                                if (lineDataMax > lineMax) lineMax = lineDataMax;
                                // Each line series overwrites lineMin, so only the last one
                                // counts: line series with minimums 2 and then 7 give 7.
                                lineMin = (int) getMin(datalistBean.getData());
                            }
                        }
                        bean.setMax(max);
                        bean.setLineMax(lineMax);
                        bean.setLineMin(lineMin);
                        // The fixed "0" is passed where getDatas passes the requested id.
                        baseView.getZjxm(bean, "0");
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    /**
     * A null or empty list gives 0. A null element throws when it is unboxed.
     */
    private double getMax(List<Double> list) {
        if (list == null || list.isEmpty()) return 0;
        double max = list.get(0);
        for (int i = 0; i < list.size(); i++) {
            if (max < list.get(i)) {
                max = list.get(i);
            }
        }
        return max;
    }

    /**
     * Uses the same scan as getMax with the comparison reversed, and a null or empty list also
     * gives 0.
     */
    private double getMin(List<Double> list) {
        if (list == null || list.isEmpty()) return 0;
        double min = list.get(0);
        for (int i = 0; i < list.size(); i++) {
            if (min > list.get(i)) {
                min = list.get(i);
            }
        }
        return min;
    }

    /**
     * There is no null check, so a null list throws NullPointerException, which the callers' try
     * blocks catch. An empty list gives 0.
     */
    private double getTotal(List<Double> list) {
        double total = 0;
        for (int i = 0; i < list.size(); i++) {
            total += list.get(i);
        }
        return total;
    }
}
