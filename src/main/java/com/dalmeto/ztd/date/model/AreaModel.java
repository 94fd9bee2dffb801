/*
 * Posts the caller's map to ReportService.getAreaList, using the service built by zdtcreate, and
 * subscribes the caller's observer. Results and errors reach only that observer.
 */
package com.dalmeto.ztd.date.model;

import com.dalmeto.lib.framework.http.observer.HttpRxObservable;
import com.dalmeto.lib.framework.http.observer.HttpRxObserver;
import com.dalmeto.lib.framework.http.observer.RetrofitUtils;

import java.util.HashMap;

public class AreaModel {

    public void getAreaList(HttpRxObserver observer, HashMap<String, Object> map){

        HttpRxObservable.getObservable(RetrofitUtils.getInstance().zdtcreate(ReportService.class).getAreaList(map)).subscribe(observer);

    }
}
