/*
 * Sends the search requests in SearchService, all created with RetrofitUtils' zdtcreate factory.
 * Each method builds a small form map, wraps the call with HttpRxObservable.getObservable and
 * subscribes the caller's HttpRxObserver. The four paged searches send keyword and page and differ
 * only in endpoint and row type. getHots sends a park id, and addHot and getNumber send only the
 * keyword.
 */
package com.dalmeto.ztd.date.model;

import com.dalmeto.lib.framework.http.observer.HttpRxObservable;
import com.dalmeto.lib.framework.http.observer.HttpRxObserver;
import com.dalmeto.lib.framework.http.observer.RetrofitUtils;

import java.util.HashMap;

public class SearchModel {
    /**
     * 获取热门搜索数据
     * */
    public void getHots(int parkid, HttpRxObserver observer){
        // The int parkid is boxed into the map under the key parkId. getHots returns InduestyBean
        // directly, not wrapped in HttpResult.
        HashMap<String,Object> params=new HashMap<>();
        params.put("parkId",parkid);
        HttpRxObservable.getObservable(
                RetrofitUtils.getInstance()
                        .zdtcreate(SearchService.class)
                        .getHots(params))
                .subscribe(observer);
    }

    /**
     * 添加热门搜索数据
     * */
    public void addHot(String keyword, HttpRxObserver observer){
        HashMap<String,Object> params=new HashMap<>();
        // The single keyword field is posted to the collect endpoint; only a String payload comes
        // back.
        params.put("keyword",keyword);
        HttpRxObservable.getObservable(
                RetrofitUtils.getInstance()
                        .zdtcreate(SearchService.class)
                        .addHot(params))
                .subscribe(observer);
    }

    /**
     * 获取产业情报数据
     * */
    public void getCyqbs(int page, String keyword, HttpRxObserver observer){
        // Retrofit's @FieldMap rejects null values, so keyword must be non-null here and in the
        // other searches.
        HashMap<String,Object> params=new HashMap<>();
        params.put("keyword",keyword);
        params.put("page",page);
        HttpRxObservable.getObservable(
                RetrofitUtils.getInstance()
                        .zdtcreate(SearchService.class)
                        .getCyqbs(params))
                .subscribe(observer);
    }
    /**
     * 获取行业研报数据
     * */
    public void getHyybs(int page, String keyword, HttpRxObserver observer){
        // Same map as getCyqbs; the rows come back as HyybBean.
        HashMap<String,Object> params=new HashMap<>();
        params.put("keyword",keyword);
        params.put("page",page);
        HttpRxObservable.getObservable(
                RetrofitUtils.getInstance()
                        .zdtcreate(SearchService.class)
                        .getHyybs(params))
                .subscribe(observer);
    }
    /**
     * 获取行业动态数据
     * */
    public void getCysjs(int page, String keyword, HttpRxObserver observer){
        // Same map as getCyqbs, posted to the dynamics endpoint; the rows are HydtBean.
        HashMap<String,Object> params=new HashMap<>();
        params.put("keyword",keyword);
        params.put("page",page);
        HttpRxObservable.getObservable(
                RetrofitUtils.getInstance()
                        .zdtcreate(SearchService.class)
                        .getCysjs(params))
                .subscribe(observer);
    }
    /**
     * 获取投融资信息数据
     * */
    public void getRzdts(int page, String keyword, HttpRxObserver observer){
        // Same map as getCyqbs, posted to the financing search; the rows are RzxxBean.
        HashMap<String,Object> params=new HashMap<>();
        params.put("keyword",keyword);
        params.put("page",page);
        HttpRxObservable.getObservable(
                RetrofitUtils.getInstance()
                        .zdtcreate(SearchService.class)
                        .getRzdts(params))
                .subscribe(observer);
    }

    /**
     * 获取数量
     * */
    public void getNumber(String keyword, HttpRxObserver observer){
        // Sends only the keyword with no page, and gets back a single Integer total wrapped in
        // HttpResult.
        HashMap<String,Object> params=new HashMap<>();
        params.put("keyword",keyword);
        HttpRxObservable.getObservable(
                RetrofitUtils.getInstance()
                        .zdtcreate(SearchService.class)
                        .getNumber(params))
                .subscribe(observer);
    }
}
