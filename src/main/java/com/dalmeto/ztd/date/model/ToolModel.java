/*
 * Sends the version check and app secret requests in ToolService through RetrofitUtils' create
 * factory, subscribing the caller's HttpRxObserver. Each method puts its arguments into a form map
 * first.
 */
package com.dalmeto.ztd.date.model;

import com.dalmeto.lib.framework.http.observer.HttpRxObservable;
import com.dalmeto.lib.framework.http.observer.HttpRxObserver;
import com.dalmeto.lib.framework.http.observer.RetrofitUtils;

import java.util.HashMap;

public class ToolModel {
    /**
     * 获取版本信息
     * */
    public void updateVersion(String version, HttpRxObserver observer){
        // Sends the current version string; the reply is a VersionBean.
        HashMap<String,Object> params=new HashMap<>();
        params.put("version",version);
        HttpRxObservable.getObservable(
                RetrofitUtils.getInstance()
                        .create(ToolService.class)
                        .updateVersion(params))
                .subscribe(observer);
    }

    /**
     * 获取密钥
     * */
    public void getAppid(String appid, int appType, HttpRxObserver observer){
        // appid is sent as deviceid and appType as devicetype. This map becomes URL query
        // parameters, not form fields.
        HashMap<String,Object> params=new HashMap<>();
        params.put("deviceid",appid);
        params.put("devicetype",appType);
        HttpRxObservable.getObservable(
                RetrofitUtils.getInstance()
                        .create(ToolService.class)
                        .getAppid(params))
                .subscribe(observer);
    }
}
