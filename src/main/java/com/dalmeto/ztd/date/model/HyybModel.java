/*
 * Sends the Hyyb list, detail, type and report-order requests through ReportService from create,
 * building a form map where needed. It subscribes the caller's observer, which alone sees results
 * and errors.
 */
package com.dalmeto.ztd.date.model;

import com.dalmeto.lib.framework.http.observer.HttpRxObservable;
import com.dalmeto.lib.framework.http.observer.HttpRxObserver;
import com.dalmeto.lib.framework.http.observer.RetrofitUtils;

import java.util.HashMap;

public class HyybModel {


    public void getHyybDatas(int page, String indusId, HttpRxObserver observer){

        HashMap<String,Object> map = new HashMap<>();
        map.put("page",page);
        // Both page and industryid are always put, including a null or empty indusId.
        map.put("industryid",indusId);
        HttpRxObservable.getObservable(RetrofitUtils.getInstance().create(ReportService.class).getHyybDatas(map)).subscribe(observer);

    }

    public void getHyybDetail(String pkId, HttpRxObserver observer){

        HashMap<String,Object> map = new HashMap<>();
        map.put("pkid",pkId);
        HttpRxObservable.getObservable(RetrofitUtils.getInstance().create(ReportService.class).getHyybDetail(map)).subscribe(observer);

    }

    public void getTypes(HttpRxObserver observer){
        // No parameters are sent for the type list.
        HttpRxObservable.getObservable(RetrofitUtils.getInstance().create(ReportService.class).getHyybTypes()).subscribe(observer);
    }

    public void orderHyybReport(String pkId, String lunatics, HttpRxObserver observer){

        HashMap<String,Object> map = new HashMap<>();
        // The first argument is sent as title and the second as notes, matching the order of
        // HyybPresenter.orderHyybReport(title, notes).
        map.put("title",pkId);
        map.put("notes",lunatics);
        HttpRxObservable.getObservable(RetrofitUtils.getInstance().create(ReportService.class).orderHyybReport(map)).subscribe(observer);
    }
}
