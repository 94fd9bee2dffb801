/*
 * Wraps each DataService endpoint in a method that builds its form map, wraps the call with
 * HttpRxObservable.getObservable and subscribes the caller's observer. All use the service from
 * create rather than zdtcreate. Two methods choose between a pair of endpoints on an int type, and
 * the rest each send at most one field.
 */
package com.dalmeto.ztd.date.model;

import com.dalmeto.lib.framework.http.observer.HttpRxObservable;
import com.dalmeto.lib.framework.http.observer.HttpRxObserver;
import com.dalmeto.lib.framework.http.observer.RetrofitUtils;

import java.util.HashMap;

public class DataModel {

    public void getRzxxChart(String type, HttpRxObserver observer){
        HashMap<String, Object> map = new HashMap<>();
        // The chart type is sent under the industryid field.
        map.put("industryid",type);
        HttpRxObservable.getObservable(RetrofitUtils.getInstance().create(DataService.class).getRzxxChart(map)).subscribe(observer);
    }

    public void getCompanyDetial(String key, HttpRxObserver observer){
        HashMap<String, Object> map = new HashMap<>();
        // The key is sent as pkid.
        map.put("pkid",key);
        HttpRxObservable.getObservable(RetrofitUtils.getInstance().create(DataService.class).getCompanyDetail(map)).subscribe(observer);
    }

    public void getRcjgData(HttpRxObserver observer){
        // No map is built because this endpoint takes no form fields.
        HttpRxObservable.getObservable(RetrofitUtils.getInstance().create(DataService.class).getRcjgData()).subscribe(observer);
    }

    public void getYxsjData( String gid,HttpRxObserver observer){
        HashMap<String, Object> map = new HashMap<>();
        map.put("gid",gid);
        HttpRxObservable.getObservable(RetrofitUtils.getInstance().create(DataService.class).getYxsjData(map)).subscribe(observer);
    }

    public void getZscqNumber(String year,HttpRxObserver observer){
        HashMap<String, Object> map = new HashMap<>();
        map.put("year",year);
        HttpRxObservable.getObservable(RetrofitUtils.getInstance().create(DataService.class).getZscqNumber(map)).subscribe(observer);
    }

    public void getZscqSs(String gid,HttpRxObserver observer){
        HashMap<String, Object> map = new HashMap<>();
        map.put("year",gid);
        HttpRxObservable.getObservable(RetrofitUtils.getInstance().create(DataService.class).getZscqSs(map)).subscribe(observer);
    }

    public void getZscqYear( String gid,HttpRxObserver observer){
        HashMap<String, Object> map = new HashMap<>();
        map.put("gid",gid);
        HttpRxObservable.getObservable(RetrofitUtils.getInstance().create(DataService.class).getZscqYear(map)).subscribe(observer);
    }

    public void getJcyjDatas(int type, HttpRxObserver observer){
        // Only 0 selects the follow list (getYjgzCompanys). Any other value, for example 1 or -1,
        // selects the warning list (getYjyjCompanys).
        if(type==0){
            HttpRxObservable.getObservable(RetrofitUtils.getInstance().create(DataService.class).getYjgzCompanys()).subscribe(observer);
        }else {
            HttpRxObservable.getObservable(RetrofitUtils.getInstance().create(DataService.class).getYjyjCompanys()).subscribe(observer);
        }
    }

    public void getXyDatas(int type, HttpRxObserver observer){
        // Only 0 selects the red list endpoint, and any other value selects the blacklist
        // endpoint. Both return a ListBeen of CompanyBean.
        if(type==0){
            HttpRxObservable.getObservable(RetrofitUtils.getInstance().create(DataService.class).getXyRed()).subscribe(observer);
        }else {
            HttpRxObservable.getObservable(RetrofitUtils.getInstance().create(DataService.class).getXyBad()).subscribe(observer);
        }
    }

}
