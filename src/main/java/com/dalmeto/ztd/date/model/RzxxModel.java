/*
 * Sends the financing-information requests declared in ReportService. Each method creates a
 * ReportService proxy from the RetrofitUtils singleton's create factory, not zdtcreate. It then
 * wraps the call's Observable with HttpRxObservable.getObservable and subscribes the caller's
 * HttpRxObserver, so results and errors reach the caller only through that observer. The three
 * option lists take no arguments; the list and order calls build their form maps here.
 */
package com.dalmeto.ztd.date.model;

import com.dalmeto.lib.framework.http.observer.HttpRxObservable;
import com.dalmeto.lib.framework.http.observer.HttpRxObserver;
import com.dalmeto.lib.framework.http.observer.RetrofitUtils;

import java.util.HashMap;

public class RzxxModel {
    /**
     * 获取融资轮次数据
     */
    public void getRzSteps(HttpRxObserver observer){
        // The request starts when the observer subscribes, which happens inside this method, so
        // each call sends one new request.
        HttpRxObservable.getObservable(
                RetrofitUtils.getInstance()
                        .create(ReportService.class)
                        .getRzSteps())
                .subscribe(observer);
    }

    /**
     * 获取融资金额数据
     */
    public void getRzMoneys(HttpRxObserver observer){
        HttpRxObservable.getObservable(
                RetrofitUtils.getInstance()
                        .create(ReportService.class)
                        .getRzMoneys())
                .subscribe(observer);
    }

    /**
     * 获取时间数据
     */
    public void getRzTimes(HttpRxObserver observer){
        HttpRxObservable.getObservable(
                RetrofitUtils.getInstance()
                        .create(ReportService.class)
                        .getRztimes())
                .subscribe(observer);
    }

    /**
     * 获取投融资信息数据
     */
    public void getRzxxDatas(int page, String ind, String time, String rz, String je, HttpRxObserver observer){
        // Parameter names differ from the server's keys: ind goes to industryid, je to money, rz
        // to rotation, and time stays time. Retrofit's @FieldMap rejects null values, so every
        // String argument must be non-null.
        HashMap<String,Object> params=new HashMap<>();
        params.put("page",page);
        params.put("industryid",ind);
        params.put("money",je);
        params.put("rotation",rz);
        params.put("time",time);
        HttpRxObservable.getObservable(
                RetrofitUtils.getInstance()
                        .create(ReportService.class)
                        .getRzxxDatas(params))
                .subscribe(observer);
    }

    /**
     * 获取投资融资订阅
     */
    public void orderRzxxReport(String name, String phone, String ind, String way, HttpRxObserver observer){
        // The keys do not follow the parameter names: phone is sent as tel, ind as rzfs and way as
        // notes. Keep this mapping in mind when changing callers.
        HashMap<String,Object> params=new HashMap<>();
        params.put("name",name);
        params.put("tel",phone);
        params.put("rzfs",ind);
        params.put("notes",way);
        HttpRxObservable.getObservable(
                RetrofitUtils.getInstance()
                        .create(ReportService.class)
                        .orderRzxxReport(params))
                .subscribe(observer);
    }
}
