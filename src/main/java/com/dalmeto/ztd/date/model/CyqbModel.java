/*
 * Builds request maps for ReportService's Cyqb list, detail and condition calls and subscribes
 * each caller's HttpRxObserver. Every service here comes from zdtcreate, and nothing is returned,
 * so results and errors reach the caller only through its observer.
 */
package com.dalmeto.ztd.date.model;

import android.text.TextUtils;

import com.dalmeto.lib.framework.http.observer.HttpRxObservable;
import com.dalmeto.lib.framework.http.observer.HttpRxObserver;
import com.dalmeto.lib.framework.http.observer.RetrofitUtils;

import java.util.HashMap;

public class CyqbModel {

    public void getCyqbDatas(int page, String indusId, String addressId, String policyId, HttpRxObserver observer){
        HashMap<String,Object> map = new HashMap<>();
        // page is always sent, but each id is added only when non-empty. For example, page 2 with
        // only indusId "5" and null address and policy ids sends {page=2, industryid=5}.
        map.put("page",page);
        if(!TextUtils.isEmpty(indusId)){
            map.put("industryid",indusId);
        }
        if(!TextUtils.isEmpty(addressId)){
            map.put("addressid",addressId);
        }
        if(!TextUtils.isEmpty(policyId)){
            map.put("policyid",policyId);
        }
        HttpRxObservable.getObservable(RetrofitUtils.getInstance().zdtcreate(ReportService.class).getCyqbDatas(map)).subscribe(observer);
    }

    public void getCondition(HttpRxObserver observer){

        // Neither condition request sends any parameters.
        HttpRxObservable.getObservable(RetrofitUtils.getInstance().zdtcreate(ReportService.class).getCondition()).subscribe(observer);
    }

    public void getZcCondition(HttpRxObserver observer){

        HttpRxObservable.getObservable(RetrofitUtils.getInstance().zdtcreate(ReportService.class).getZcCondition()).subscribe(observer);
    }

    public void getCyqbDetail(String pkId,HttpRxObserver observer){
        HashMap<String,Object> map = new HashMap<>();
        // Unlike the list filters, pkId is put unchecked.
        map.put("pkid",pkId);
        HttpRxObservable.getObservable(RetrofitUtils.getInstance().zdtcreate(ReportService.class).getCyqbDetail(map)).subscribe(observer);
    }
}
