/*
 * Sends the notice requests: it fetches one notice's detail, clears notices and marks notices as
 * read. Each method builds a request with the NetUtils chain, adds the user id from PreContants
 * where the endpoint needs it, and posts the fields as JSON using the given Context. Results go
 * back through a MsgDetail or BackResponse callback. The read-marking calls attach empty success
 * handlers, so their results are dropped. getService is separate: it gives a Retrofit proxy for
 * MsgService.
 */
package com.dalmeto.ztd.date.model;

import android.content.Context;

import app.text.ToastUtils;

import com.dalmeto.ztd.bean.ZtdExitBean;
import com.dalmeto.ztd.net.BackResponse;
import com.dalmeto.ztd.net.NetConfig;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import retrofit2.Retrofit;

public class MsgModel {
    /**
     * Gets the parsed notice from getNOTICE_DETAIL; it is called only when the response code is
     * 2000.
     */
    public interface MsgDetail{
        void  setMsgDetail(ZtdExitBean bean);
    }
    private MsgModel() {
    }

    /**
     * Returns a new MsgModel on every call. The class has no fields, so separate instances behave
     * the same.
     */
    public static MsgModel getInstance() {
        return new MsgModel();
    }

    /**
     * Posts userId, parentType, childType and pkid to the notice detail endpoint, with loading and
     * toast display turned off in the chain. The result goes either to callBack or to a toast,
     * never to both.
     */
    public void getNOTICE_DETAIL(final Context context, String parentType, String childType, String pkid, final MsgDetail callBack) {
        NetUtils.Load().setUrl("ztd/notice/detail").isShow(false).isShowToast(false)
                .setNetData("userId", PreContants.getUserId(context))
                .setNetData("parentType", parentType)
                .setNetData("childType", childType)
                .setNetData("pkid", pkid)
                .setCallBack(response -> {
                    // 2000 is the only code treated as success. Any other code skips parsing and
                    // shows the server's message in a centred toast.
                    if (response.getCode() == 2000) {
                        // Gson turns the JSON body into a ZtdExitBean before it is handed to the
                        // caller.
                        ZtdExitBean bean = JsonUtils.gson(response.getJson(), ZtdExitBean.class);
                        callBack.setMsgDetail(bean);
                    } else {
                        // On failure the caller's callback is not invoked, so this toast is the
                        // only sign of the error.
                        ToastUtils.showCenterToast(context, response.getMsg());

                    }
                }).postJson(context);
    }

    /**
     * Builds a new Retrofit instance on every call, against NetConfig.ZTD_BASE_URL. No converter
     * factory is added, which fits MsgService returning raw ResponseBody calls.
     */
    public MsgService getService(){
        return new Retrofit.Builder().baseUrl(NetConfig.ZTD_BASE_URL).build().create(MsgService.class);
    }

    /**
     * 消息清除
     * @param context
     * @param clearType  清除消息类别
     * @param response
     */
    public void getNOTICE_CLEAR(Context context,int clearType,final BackResponse response){
        // The raw response goes straight to BackResponse.setResponse through a method reference
        // cast to NetCallBack, so the caller sees every code, success or not.
        NetUtils.Load().setUrl("ztd/notice/clear").isShow(false).isShowToast(false)
                .setNetData("userId", PreContants.getUserId(context))
                .setNetData("clearType",clearType)
                .setCallBack((NetUtils.NetCallBack) response::setResponse).
                postJson(context);
    }

    /**
     * 标记通知消息为已读
     *
     * @param noticeType 通知消息类型
     * @param noticeId 通知消息ID
     */
    public void setRead(Context context, final int noticeType, final int pusharticletype,int noticeId){
        // Overload with an int noticeId. It sends userId, noticeType and noticeId, and its empty
        // success handler means the result is ignored.
        NetUtils.Load().setUrl("ztd/notice/feedbackRead").isShow(false).isShowToast(false)
                .setNetData("userId", PreContants.getUserId(context))
                .setNetData("noticeType",noticeType)
                .setNetData("noticeId",noticeId)
                .setCallBack(new NetUtils.NetCallBack() {
                    @Override
                    public void success(BaseResponse response) {

                    }
                }).
                postJson(context);
    }

    /**
     * Marks one notice message as read on a different endpoint: it sends readStatus 1 with msgType
     * and pkId. No userId is added here, and the response is ignored.
     */
    public void setRead(Context context, String pkid,int msgType){
        NetUtils.Load().setUrl("ztd/noticeMsg/update").isShow(false).isShowToast(false)
                .setNetData("readStatus",1)
                .setNetData("msgType",msgType)
                .setNetData("pkId",pkid)
                .setCallBack(new NetUtils.NetCallBack() {
                    @Override
                    public void success(BaseResponse response) {

                    }
                }).
                postJson(context);

    }

    /**
     * Takes the same fields as getNOTICE_DETAIL, but hands the raw response to backResponse
     * without checking the code.
     */
    public void upDataRead(Context context, String parentType, String childType, String pkid, final BackResponse backResponse
    ){
        NetUtils.Load().setUrl("ztd/notice/updateRead").isShow(false).isShowToast(false)
                .setNetData("userId",PreContants.getUserId(context))
                .setNetData("parentType",parentType)
                .setNetData("childType",childType)
                .setNetData("pkid",pkid)
                        .setCallBack((NetUtils.NetCallBack) backResponse::setResponse).
                postJson(context);
    }

    /**
     * Same endpoint and fields as the int overload, with noticeId as a String. It does not call
     * isShow(false) or isShowToast(false), so those settings keep whatever NetUtils uses by
     * default.
     */
    public void setRead(Context context, int noticeType, int pusharticletype, String noticeId){
        NetUtils.Load().setUrl("ztd/notice/feedbackRead").
                setNetData("userId", PreContants.getUserId(context))
                .setNetData("noticeType",noticeType)
                .setNetData("noticeId",noticeId)
                .setCallBack(new NetUtils.NetCallBack() {
                    @Override
                    public void success(BaseResponse response) {

                    }
                }).
                postJson(context);
    }
}
