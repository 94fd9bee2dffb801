/*
 * Retrofit interface for the version update check and the app secret lookup. It mixes a
 * form-encoded POST with a GET that carries its map as query parameters.
 */
package com.dalmeto.ztd.date.model;

import com.dalmeto.lib.framework.http.faction.HttpResult;
import com.dalmeto.ztd.bean.AppidBean;
import com.dalmeto.ztd.bean.VersionBean;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ToolService {
    /**
     * 版本更新
     */
    @FormUrlEncoded
    @POST("ApplyUpdates/applycon.ashx")
    Observable<HttpResult<VersionBean>> updateVersion(@FieldMap HashMap<String, Object> map);

    /**
     * 获取密钥
     * */
    @GET("login/getappSecret.ashx")
    Observable<HttpResult<AppidBean>> getAppid(@QueryMap HashMap<String, Object> map);
}
