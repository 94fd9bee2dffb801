/*
 * Declares Retrofit POST endpoints, relative to the base URL of the Retrofit instance that creates
 * the service, for real-time data, the financing chart, monitor lists and credit lists. Each
 * returns an RxJava Observable of HttpResult wrapping that endpoint's bean.
 */
package com.dalmeto.ztd.date.model;

import com.dalmeto.lib.framework.http.faction.HttpResult;
import com.dalmeto.ztd.bean.CompanyBean;
import com.dalmeto.ztd.bean.CompanyDetailBean;
import com.dalmeto.ztd.bean.ListBeen;
import com.dalmeto.ztd.bean.PieBean;
import com.dalmeto.ztd.bean.RcjgBean;
import com.dalmeto.ztd.bean.ZjxmBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DataService {

    @POST("home/Realtimedata/Talentstructure/employeedata.ashx")
    Observable<HttpResult<RcjgBean>> getRcjgData();

    @FormUrlEncoded
    @POST("home/Realtimedata/patent/patentdata.ashx")
    Observable<HttpResult<ArrayList<PieBean>>> getZscqSs(@FieldMap HashMap<String,Object> map);

    /**
     * The same ZjxmBean serves this endpoint, getYxsjData and getZscqYear.
     */
    @FormUrlEncoded
    @POST("home/Financinginformation/Financingamountdata.ashx")
    Observable<HttpResult<ZjxmBean>> getRzxxChart(@FieldMap HashMap<String,Object> map);

    @FormUrlEncoded
    @POST("home/Realtimedata/companydetail.ashx")
    Observable<HttpResult<CompanyDetailBean>> getCompanyDetail(@FieldMap HashMap<String,Object> map);

    @FormUrlEncoded
    @POST("home/Realtimedata/Operationaldata/totaloutputvalue.ashx")
    Observable<HttpResult<ZjxmBean>> getYxsjData(@FieldMap HashMap<String,Object> map);

    /**
     * Returns the patent sum as a plain String inside HttpResult rather than as a bean.
     */
    @FormUrlEncoded
    @POST("home/Realtimedata/patent/patentsum.ashx")
    Observable<HttpResult<String>> getZscqNumber(@FieldMap HashMap<String,Object> map);

    @FormUrlEncoded
    @POST("home/Realtimedata/patent/techPropdata.ashx")
    Observable<HttpResult<ZjxmBean>> getZscqYear(@FieldMap HashMap<String,Object> map);

    /**
     * The warning and follow lists return a bare ArrayList, while the credit lists below return a
     * ListBeen wrapper.
     */
    @POST("home/Realtimedata/Monitor/warning.ashx")
    Observable<HttpResult<ArrayList<CompanyBean>>> getYjyjCompanys();

    @POST("home/Realtimedata/Monitor/follow.ashx")
    Observable<HttpResult<ArrayList<CompanyBean>>> getYjgzCompanys();

    @POST("home/Realtimedata/Creditstatus/redlist.ashx")
    Observable<HttpResult<ListBeen<CompanyBean>>> getXyRed();

    @POST("home/Realtimedata/Creditstatus/blacklist.ashx")
    Observable<HttpResult<ListBeen<CompanyBean>>> getXyBad();

}
