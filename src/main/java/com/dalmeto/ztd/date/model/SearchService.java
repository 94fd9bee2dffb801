/*
 * Retrofit interface for search: hot keywords, keyword collection, four paged result lists and a
 * total count. Each method posts its map as form fields and returns an RxJava Observable. getHots
 * returns InduestyBean unwrapped, while the others return HttpResult around a String, an Integer
 * or a ListBeen of rows. SearchModel is the caller that builds these maps.
 */
package com.dalmeto.ztd.date.model;

import com.dalmeto.lib.framework.http.faction.HttpResult;
import com.dalmeto.ztd.bean.CyqbBean;
import com.dalmeto.ztd.bean.HydtBean;
import com.dalmeto.ztd.bean.HyybBean;
import com.dalmeto.ztd.bean.InduestyBean;
import com.dalmeto.ztd.bean.ListBeen;
import com.dalmeto.ztd.bean.RzxxBean;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The paged methods all expect keyword and page fields in the map.
 */
public interface SearchService {
    /**
     * 热门搜索
     */
    @FormUrlEncoded
    @POST("ztd/industry/dataTitle")
    Observable<InduestyBean> getHots(@FieldMap HashMap<String, Object> map);

    /**
     * 点击添加
     */
    @FormUrlEncoded
    @POST("search/collect.ashx")
    Observable<HttpResult<String>> addHot(@FieldMap HashMap<String, Object> map);

    /**
     * 获取产业情报列表
     */
    @FormUrlEncoded
    @POST("search/intelligencedata.ashx")
    Observable<HttpResult<ListBeen<CyqbBean>>> getCyqbs(@FieldMap HashMap<String, Object> map);

    /**
     * 获取行业研报列表
     */
    @FormUrlEncoded
    @POST("search/researchdata.ashx")
    Observable<HttpResult<ListBeen<HyybBean>>> getHyybs(@FieldMap HashMap<String, Object> map);
    /**
     * 获取产业动态列表
     */
    @FormUrlEncoded
    @POST("search/dynamics.ashx")
    Observable<HttpResult<ListBeen<HydtBean>>> getCysjs(@FieldMap HashMap<String, Object> map);

    /**
     * 获取投融资咨询列表
     */
    @FormUrlEncoded
    @POST("search/Financingdata.ashx")
    Observable<HttpResult<ListBeen<RzxxBean>>> getRzdts(@FieldMap HashMap<String, Object> map);

    /**
     * 获取总数量数据
     */
    @FormUrlEncoded
    @POST("search/sum.ashx")
    Observable<HttpResult<Integer>> getNumber(@FieldMap HashMap<String, Object> map);
}
