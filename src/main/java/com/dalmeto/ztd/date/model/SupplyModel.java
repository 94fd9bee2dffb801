/*
 * Passes the supply requests to ReportService through RetrofitUtils' zdtcreate factory. Callers
 * build the full form map themselves; each method passes it through unchanged, wraps the call with
 * HttpRxObservable.getObservable and subscribes the caller's observer. Detail, list, favourite,
 * interested list, add and delete each map to one ReportService method.
 */
package com.dalmeto.ztd.date.model;

import com.dalmeto.lib.framework.http.observer.HttpRxObservable;
import com.dalmeto.lib.framework.http.observer.HttpRxObserver;
import com.dalmeto.lib.framework.http.observer.RetrofitUtils;

import java.util.HashMap;

public class SupplyModel {
    /**
     * 获取供应详情数据
     */
    public void getSupply(HashMap<String, Object> params, HttpRxObserver observer){
        // Keys are not checked here, so the caller's map must contain exactly the fields the
        // endpoint expects, with no null values.
        HttpRxObservable.getObservable(
                RetrofitUtils.getInstance()
                        .zdtcreate(ReportService.class)
                        .getSupply(params))
                .subscribe(observer);
    }
    /**
     * 获取供应列表数据
     */
    public void getSupplyList(HashMap<String, Object> params, HttpRxObserver observer){
        HttpRxObservable.getObservable(
                RetrofitUtils.getInstance()
                        .zdtcreate(ReportService.class)
                        .getSupplyList(params))
                .subscribe(observer);
    }

    /**
     * 收藏供应数据
     */
    public void collect(HashMap<String, Object> params, HttpRxObserver observer){
        HttpRxObservable.getObservable(
                RetrofitUtils.getInstance()
                        .zdtcreate(ReportService.class)
                        .collect(params))
                .subscribe(observer);
    }
    /**
     * 获取感兴趣的供应列表数据
     */
    public void getInterestedList(HashMap<String, Object> map, HttpRxObserver observer){
        // The rows come back typed as SupplyBean.Data.List inside a ListBeen.
        HttpRxObservable.getObservable(RetrofitUtils.getInstance().zdtcreate(ReportService.class).getInterestedList(map))
                .subscribe(observer);
    }

    /**
     * 添加/修改供应数据
     */
    public void addCon(HashMap<String, Object> params, HttpRxObserver observer){
        // addCon and delCon both return only a String payload, so a list must be reloaded to see
        // the change.
        HttpRxObservable.getObservable(
                RetrofitUtils.getInstance()
                        .zdtcreate(ReportService.class)
                        .addCon(params))
                .subscribe(observer);
    }

    /**
     * 删除供应数据
     */
    public void delCon(HashMap<String, Object> params, HttpRxObserver observer){
        HttpRxObservable.getObservable(
                RetrofitUtils.getInstance()
                        .zdtcreate(ReportService.class)
                        .delCon(params))
                .subscribe(observer);
    }
}
