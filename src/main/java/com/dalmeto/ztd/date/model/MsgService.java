/*
 * Retrofit interface for four kinds of notice list: meeting, system, preferential policy and
 * rectification notices. Each method posts the map as form fields and returns an unparsed
 * Call<ResponseBody>. The caller must execute or enqueue the call and read the body itself.
 */
package com.dalmeto.ztd.date.model;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * MsgModel.getService is where a proxy of this interface is created.
 */
public interface MsgService {
    /**
     * 会议通知
     */
    @FormUrlEncoded
    @POST("ztd/noticeService/meetingNoticeList")
    Call<ResponseBody> getMeetingMsg(@FieldMap HashMap<String, Object> map);

    /**
     * 系统通知
     */
    @FormUrlEncoded
    @POST("ztd/noticeService/systemNoticeList")
    Call<ResponseBody> getSystemMsg(@FieldMap HashMap<String, Object> map);
    /**
     * 优惠政策通知
     */
    @FormUrlEncoded
    @POST("ztd/noticeService/preferentialPoliciesForEnterpriseNoticeList")
    Call<ResponseBody> getPREFERENTIALPOLICIESFORENTERPRISENOTICELIST(@FieldMap HashMap<String, Object> map);
    /**
     * 整改通知
     */
    @FormUrlEncoded
    @POST("ztd/noticeService/rectificationNoticeList")
    Call<ResponseBody> getRECTIFICATIONNOTICELIST(@FieldMap HashMap<String, Object> map);

}
