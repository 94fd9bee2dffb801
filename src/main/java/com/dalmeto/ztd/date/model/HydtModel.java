/*
 * Builds the page-and-industry map for the Hydt list and the pkid map for its detail. It sends
 * each through ReportService from create and subscribes the caller's observer.
 */
package com.dalmeto.ztd.date.model;

import com.dalmeto.lib.framework.http.observer.HttpRxObservable;
import com.dalmeto.lib.framework.http.observer.HttpRxObserver;
import com.dalmeto.lib.framework.http.observer.RetrofitUtils;

import java.util.HashMap;

public class HydtModel {

    public void getHydtDatas(int page, String indusId, HttpRxObserver observer){

        HashMap<String,Object> map = new HashMap<>();
        map.put("page",page);
        // industryid is always put, even when indusId is null or empty, unlike CyqbModel, which
        // drops empty filters.
        map.put("industryid",indusId);
        HttpRxObservable.getObservable(RetrofitUtils.getInstance().create(ReportService.class).getHydtDatas(map)).subscribe(observer);

    }

    public void getHydtDetail(String pkId, HttpRxObserver observer){

        HashMap<String,Object> map = new HashMap<>();
        map.put("pkid",pkId);
        HttpRxObservable.getObservable(RetrofitUtils.getInstance().create(ReportService.class).getHydtDetail(map)).subscribe(observer);

    }
}
