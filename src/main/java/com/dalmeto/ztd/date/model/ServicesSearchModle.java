/*
 * Provides the service-search data. Search history is read synchronously from SharedPrefs under a
 * search type. A service detail is fetched over the network through ReportService.detail and
 * delivered to the caller's HttpRxObserver.
 */
package com.dalmeto.ztd.date.model;

import android.content.Context;

import app.text.SharedPrefs;

import com.dalmeto.lib.framework.http.observer.HttpRxObservable;
import com.dalmeto.lib.framework.http.observer.HttpRxObserver;
import com.dalmeto.lib.framework.http.observer.RetrofitUtils;

import java.util.HashMap;
import java.util.List;

public class ServicesSearchModle {
    /**
     * 获取历史搜索数据
     * */
    public List<String> getHistoryList(Context context, String searchType){
        // Reads straight from SharedPrefs for the given searchType, with no network call; the
        // caller gets the list at once.
        return SharedPrefs.getInstance(context).getHistory(searchType);
    }

    /**
     * 获取服务详情数据
     */
    public void getQyfwDetail(String pkid, HttpRxObserver observer){
        // Posts only pkid; the result is a GxDetailBean inside HttpResult.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pkid",pkid);
        HttpRxObservable.getObservable(RetrofitUtils.getInstance().zdtcreate(ReportService.class).detail(params))
                .subscribe(observer);
    }
}
