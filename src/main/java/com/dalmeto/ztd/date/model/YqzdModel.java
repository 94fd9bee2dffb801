/*
 * Sends one feature's list, detail, file and report-order requests through the ReportService
 * Retrofit interface. Each method fills a fresh HashMap with the server's parameter names and
 * creates the service from the RetrofitUtils singleton. It wraps the resulting call with
 * HttpRxObservable.getObservable and subscribes the caller's observer, so results reach the caller
 * only through that observer. No state is kept between calls, so the methods can be called in any
 * order.
 */
package com.dalmeto.ztd.date.model;

import com.dalmeto.lib.framework.http.observer.HttpRxObservable;
import com.dalmeto.lib.framework.http.observer.HttpRxObserver;
import com.dalmeto.lib.framework.http.observer.RetrofitUtils;

import java.util.HashMap;

public class YqzdModel {

    /**
     * HashMap accepts null values, so a null industryId, time or key is stored under its key
     * rather than left out; page is boxed to an Integer.
     */
    public void getYqzdDatas(int page, String industryId, String time, String key, HttpRxObserver observer) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("industryid", industryId);
        map.put("Keyword", key);
        map.put("time", time);
        HttpRxObservable.getObservable(RetrofitUtils.getInstance().
                create(ReportService.class).getYqzdDatas(map)).subscribe(observer);
    }

    /**
     * The id argument is stored under the "industryid" key, and the request goes through
     * getRqzdDetail.
     */
    public void getYqzdDetail(String id, HttpRxObserver httpRxObserver) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("industryid", id);
        HttpRxObservable.getObservable(RetrofitUtils.getInstance().
                create(ReportService.class).getRqzdDetail(map)).subscribe(httpRxObserver);
    }

    public void getYqzdFile(String pkid, HttpRxObserver httpRxObserver) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pkid", pkid);
        HttpRxObservable.getObservable(RetrofitUtils.getInstance().
                create(ReportService.class).getYqzdFile(map)).subscribe(httpRxObserver);
    }

    public void orderDzReport(String id, String notes, HttpRxObserver observer) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("industryid", id);
        map.put("notes", notes);
        HttpRxObservable.getObservable(RetrofitUtils.getInstance().
                create(ReportService.class).orderDzReport(map)).subscribe(observer);
    }

    /**
     * The industryid argument is stored under the key "industry", while the other methods here use
     * "industryid".
     */
    public void orderReport(String name, String tel, String industryid, String notes, HttpRxObserver observer) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("tel", tel);
        map.put("industry", industryid);
        map.put("notes", notes);
        HttpRxObservable.getObservable(RetrofitUtils.getInstance().
                create(ReportService.class).orderReport(map)).subscribe(observer);
    }
}
