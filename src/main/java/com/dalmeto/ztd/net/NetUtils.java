/*
 * Builds and sends one HTTP request per instance through a fluent chain: Load() creates a fresh
 * object, setters fill the URL, the parameter map mMap, flags and callbacks, and a send method
 * dispatches it through the shared Retrofit2Utils or RetrofitUtils clients. GetNetData and
 * PostNetData put the stored token and account type from PreContants into mMap, while the first
 * two postJson overloads wrap them in a header map and can RSA-encrypt the whole payload into a
 * single "data" field. Results from those four sends go through pretreatmentSuccess or
 * pretreatmentError, which close the loading dialog, intercept status codes 500 and 3008, and then
 * hand the response to whichever callback was set.
 */
package com.dalmeto.ztd.net;

import android.content.Context;

import app.text.KeyboardUtils;
import app.text.ToastUtils;

import com.dalmeto.lib.framework.http.observer.HttpRxObservable;
import com.dalmeto.lib.framework.http.observer.RetrofitUtils;
import com.dalmeto.lib.framework.http.observer.down.UploadService;
import com.dalmeto.lib.framework.http.observer.upload.UploadObserver;
import com.dalmeto.lib.framework.http.observer.upload.UploadRequestBody;
import com.dalmeto.lib.framework.loading.LoadingDialog;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.netutils.GsonUtils;
import com.yang.library.netutils.NetDataBack;
import com.yang.library.netutils.RSAUtils;
import com.yang.library.netutils.Retrofit2Utils;
import com.yang.library.netutils.settings.ExceptionHandle;

import app.ui.MessageHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import observer.BaseObserver;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.alibaba.fastjson.JSON;

import log.Logger;

public class NetUtils {
    /**
     * Passed unchanged as the path or URL to every send; stays null unless setUrl is called.
     */
    private String mUrl;
    /**
     * Starts true and is cleared by GetNetData and PostNetData after they start, so a reused
     * instance shows the dialog only once unless isShow(true) is called again; the postJson
     * senders do not clear it.
     */
    private boolean isShowProgress = true;
    /**
     * Request parameters; never cleared, so entries pile up across sends on one instance, and
     * GetNetData and PostNetData overwrite any caller-set "token" or "type" key.
     */
    private final HashMap<String,Object> mMap=new HashMap<>();
    /**
     * Read only by PostNetData, which adds the account type as "type" when this is true.
     */
    private boolean isPost = true;
    /**
     * Read only by PostNetData, which adds the stored token to mMap when this is true.
     */
    private boolean isPostToken = true;//true为post，false为非
    private boolean isShowToast = true;
    /**
     * Read only by postJson(Context, Map); postJson(Context) encrypts regardless of this flag.
     */
    private boolean isRsa = true;
    /**
     * Set by showLoading and nulled by dismissLoading, so one instance tracks at most one dialog.
     */
    private LoadingDialog mLoadingDialog;
    private NetCallBack mNetCallBack;
    /**
     * Outer envelope reused by postJson(Context); its "header" and "body" entries are overwritten
     * on each call.
     */
    private final HashMap<String,Object> map=new HashMap<>();
    /**
     * Replaced on every JSON send by a new map holding either the encrypted "data" field or the
     * plain envelope.
     */
    private HashMap<String,Object> parameter;
    private NetDataBack mNetDataBack;
    private ErrorBack mErrorBack;

    /**
     * Optional; when unset, pretreatmentError only logs the failure.
     */
    public interface ErrorBack {
        void error(ExceptionHandle.ResponeThrowable error);
    }

    /**
     * Receives the raw response when no NetDataBack is set, and is called directly by
     * postJson(Context, String) and UpLoadData, so it must be set before those sends.
     */
    public interface NetCallBack {
        void success(BaseResponse response);
    }

    /**
     * Forces creation through Load, so each request chain starts with empty state.
     */
    private NetUtils() {
    }

    public static NetUtils Load() {
        return new NetUtils();
    }

    /**
     * Changes headers on the shared Retrofit2Utils singleton, so they apply to every later request
     * from any instance, not just one chain.
     */
    public static void addHeaders(Map<String,String> headerMap){
        Retrofit2Utils.getInstance().changeApiHeader(headerMap);
    }

    public NetUtils isPostType(boolean isPost) {
        this.isPost = isPost;
        return this;
    }

    private void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    public static void initNet() {
        Retrofit2Utils.getInstance().init(NetConfig.ROOT_URL);
    }

    public void GetNetData(Context context) {
        if (isShowProgress) {
            showLoading(context);
        }
        // Cleared before the response arrives so a second send on this instance does not open
        // another dialog.
        isShowProgress = false;
        // Written after caller parameters, so these replace any "token" or "type" set via
        // setNetData.
        mMap.put("token", PreContants.getToken(context));
        mMap.put("type", PreContants.getAccountType(context));
        Retrofit2Utils.getInstance()
                .createNetAPI()
                .getData(mUrl, mMap,new BaseObserver<BaseResponse>(context) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        pretreatmentError(context,e);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        pretreatmentSuccess(response,context);
                    }
                });
    }

    public void PostNetData(final Context context) {
        // Only warns: the request below is still sent when NET_TYPE is -1, its initial value.
        if (PreContants.NET_TYPE==-1){
            ToastUtils.showCenterToast(context,"网络连接已断开");
        }
        if (isShowProgress) {
            showLoading(context);
        }
        if (isPostToken){
            mMap.put("token", PreContants.getToken(context));
        }
        if (isPost){
            mMap.put("type", PreContants.getAccountType(context));
        }
        isShowProgress = false;
        Retrofit2Utils.getInstance().createNetAPI()
                .postData(mUrl, mMap,new BaseObserver<BaseResponse>(context) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        pretreatmentError(context,e);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        pretreatmentSuccess(response,context);
                    }
                });
    }

    public void postJson(final Context context) {
        if (PreContants.NET_TYPE==-1){
            ToastUtils.showCenterToast(context,"网络连接已断开");
        }
        if (isShowProgress) {
            showLoading(context);
        }
        // Built fresh from the stored preferences on each call, so a token saved after login is
        // picked up.
        HashMap<String, Object> header = setHeader(context);
        map.put("header",header);
        map.put("body",mMap);
        Logger.info("map参数："+ JSON.toJSONString(mMap));
        parameter = new HashMap<>();
        // Plus signs are replaced before encryption, e.g. {"a":"1+1"} becomes {"a":"1%2b1"}; the
        // whole header-and-body envelope then becomes one encrypted string under "data".
        parameter.put("data", RSAUtils.encryptByPublic(JSON.toJSONString(map).replaceAll("\\+","%2b")));
        RequestBody body = RequestBody.Companion.create(JSON.toJSONString(parameter),
                MediaType.get("application/json;charset=utf-8"));
        // The encrypted map is passed both as the map argument and, serialized by fastjson, as the
        // JSON body.
        Retrofit2Utils.getInstance().createNetAPI()
                .postJson(mUrl, parameter, body,new BaseObserver<BaseResponse>(context) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        pretreatmentError(context,e);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        pretreatmentSuccess(response,context);
                    }
                });
    }

    public void postJson(final Context context, Map<String,Object> parameters) {
        if (PreContants.NET_TYPE==-1){
            ToastUtils.showCenterToast(context,"网络连接已断开");
        }
        if (isShowProgress) {
            showLoading(context);
        }
        Map<String,Object> par=new HashMap<>();
        HashMap<String, Object> header = setHeader(context);
        par.put("body",parameters);
        Logger.info(GsonUtils.toJson(par));
        parameter = new HashMap<>();
        // With isRsa true the header and body are encrypted together; with false the header is
        // dropped and the server receives {"body":{...}} in plain JSON.
        if (isRsa){
            par.put("header",header);
            parameter.put("data", RSAUtils.encryptByPublic(JSON.toJSONString(par).replaceAll("\\+","%2b")));
        }else{
            parameter.putAll(par);
        }
        // The sent body is serialized by Gson, while the encrypted payload inside it was
        // serialized by fastjson.
        RequestBody body = RequestBody.Companion.create(GsonUtils.toJson(parameter),
                MediaType.get("application/json;charset=utf-8"));
        Retrofit2Utils.getInstance().createNetAPI()
                .postJson(mUrl, parameters, body,new BaseObserver<BaseResponse>(context) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        pretreatmentError(context,e);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        pretreatmentSuccess(response,context);
                    }
                });
    }

    /**
     * Sends jsonStr as given: no loading dialog, header, token or encryption, and the result
     * bypasses pretreatmentSuccess, so statuses 500 and 3008 reach mNetCallBack like any other;
     * errors are only logged.
     */
    public void postJson(final Context context, String jsonStr) {
        Logger.info(jsonStr);
        RequestBody body = RequestBody.Companion.create(jsonStr, MediaType.get("application/json;charset=utf-8"));
        Retrofit2Utils.getInstance()
                .createNetAPI()
                .postJson(mUrl, mMap,body,new BaseObserver<BaseResponse>(context) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        Logger.error(e.message);
                    }
                    @Override
                    public void onSuccess(BaseResponse response) {
                        Logger.info(response.getJson());
                        mNetCallBack.success(response);
                    }
                });
    }

    /**
     * Uses RetrofitUtils' UploadService instead of Retrofit2Utils and adds no token or parameters;
     * the same observer is handed to UploadRequestBody and to the subscription, so it gets both
     * whatever the body reports and the final result.
     */
    public void upLoadPic(final File file, UploadObserver observer) {
        RequestBody requestBody = RequestBody.Companion.create(file, MediaType.parse("multipart/form-data"));
        MultipartBody.Part body = MultipartBody.Part.createFormData("multipartFile",
                file.getName(), new UploadRequestBody(requestBody, observer));
        HttpRxObservable.getObservable(RetrofitUtils.getInstance().create(UploadService.class)
                .upLoadPic(body)).subscribe(observer);
    }

    /**
     * Sends mMap as extra fields beside the file part "multipartFile"; it shows no dialog, only
     * logs errors, and passes success straight to mNetCallBack without the status-code checks.
     */
    public void UpLoadData(final Context context, File file) {
        RequestBody requestBody = RequestBody.Companion.create(file, MediaType.parse("multipart/form-data"));
        MultipartBody.Part part= MultipartBody.Part.createFormData("multipartFile",
                file.getName(), requestBody);
        Logger.info("map参数："+ JSON.toJSONString(mMap));
        Retrofit2Utils.getInstance().createNetAPI()
                .uploadIcon(mUrl,mMap,part, new BaseObserver<BaseResponse>(context) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        Logger.error(e.message);
                    }
                    @Override
                    public void onSuccess(BaseResponse response) {
                        Logger.info(response.getJson());
                        mNetCallBack.success(response);
                    }
                });
    }

    /**
     * Logs the calling context and URL, closes the dialog, then forwards the error to mErrorBack
     * if one is set.
     */
    public void pretreatmentError(Context context,ExceptionHandle.ResponeThrowable e) {
        StringBuilder netUrl = new StringBuilder();
        for (Map.Entry<String, Object> entry : mMap.entrySet()) {
            netUrl.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        netUrl.append(" ");
        Logger.info(context.getClass().getSimpleName() + ":::\n" + mUrl);
        dismissLoading();
        if (mErrorBack != null) {
            mErrorBack.error(e);
        }
        isShowToast = false;
    }

    public void pretreatmentSuccess(BaseResponse response,Context context) {
        StringBuilder netUrl = new StringBuilder();
        for (Map.Entry<String, Object> entry : mMap.entrySet()) {
            netUrl.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        netUrl.append(" ");
        Logger.info(context.getClass().getSimpleName() + ":::\n" + mUrl);
        Logger.info(response.getJson());
        dismissLoading();
        // Status 500 shows a busy toast and returns, so neither success callback runs for it.
        if (response.getStatusCode() == 500) {
            ToastUtils.showCenterToast(context, "服务器繁忙,请稍后重试");
            return;
        }
        // Status 3008 logs the user out through MessageHelper and likewise skips the callbacks.
        if (response.getStatusCode() == 3008) {
            MessageHelper.logOut(context);
            return;
        }
        // With a NetDataBack set, the raw JSON is parsed again into BaseResponse using the type
        // GsonUtils derives from that callback and only its data part is delivered; otherwise the
        // untouched response goes to mNetCallBack.
        if (mNetDataBack == null)  {
            mNetCallBack.success(response);
        } else {
            BaseResponse tBaseNet = GsonUtils.fromJson(response.getJson(), GsonUtils.getTypeClass(mNetDataBack));
            mNetDataBack.success(tBaseNet.getData());
        }
    }

    private void showLoading(Context context) {
        // Returns early when a dialog is already showing, so overlapping sends on one instance
        // share one dialog.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            return;
        }
        // 显示页面加载进度动画
        mLoadingDialog=new LoadingDialog.Builder(context).setMessage("").create();
        mLoadingDialog.setCancelable(true);
        mLoadingDialog.show();
    }

    /**
     * Header for the JSON senders: stored token, account type as "userType", version name from
     * KeyboardUtils and the fixed string "Android".
     */
    private HashMap<String, Object> setHeader(Context context) {
        HashMap<String, Object> header=new HashMap<>();
        header.put("token", PreContants.getToken(context));
        header.put("userType", PreContants.getAccountType(context));
        header.put("version", KeyboardUtils.getVersionName(context));
        header.put("type", "Android");
        return header;
    }

    public NetUtils setUrl(String url) {
        this.mUrl = url;
        return this;
    }

    public NetUtils setNetData(String key, Object value) {
        // A null value is stored as an empty string, so the key is still sent.
        if (value == null) {
            value = "";
        }
        mMap.put(key, value);
        return this;
    }

    public NetUtils setNetDatas(HashMap<String,Object> paramsMap) {
        // Copies entries as given, without the null-to-empty conversion of setNetData; a null map
        // throws NullPointerException.
        mMap.putAll(paramsMap);
        return this;
    }

    public NetUtils setCallBack(NetCallBack callBack) {
        mNetCallBack = callBack;
        return this;
    }

    /**
     * Setting this one makes pretreatmentSuccess deliver parsed data here instead of calling
     * NetCallBack.
     */
    public NetUtils setCallBack(NetDataBack callBack) {
        mNetDataBack = callBack;
        return this;
    }

    // Varargs only so that a plain lambda goes to setCallBack(NetCallBack); callers cast to ErrorBack.
    public NetUtils setCallBack(ErrorBack... callBack) {
        // Called with no argument this throws, since element 0 is read unconditionally.
        mErrorBack = callBack[0];
        return this;
    }

    public NetUtils isShow(boolean show){
        // Also needed before reusing an instance with GetNetData or PostNetData, since both clear
        // the flag.
        isShowProgress = show;
        return this;
    }
    public NetUtils isUpdata(boolean show){
        return this;
    }
    public NetUtils isPostToken(boolean isPostToken){
        this.isPostToken = isPostToken;
        return this;
    }

    public NetUtils isPostAbnormalData(boolean isPostAbnormalData){
        return this;
    }

    public NetUtils isShowToast(boolean isShowToast){
        this.isShowToast = isShowToast;
        return this;
    }

    public NetUtils isRSA(boolean isRSA){
        // Only postJson(Context, Map) reads this flag.
        this.isRsa = isRSA;
        return this;
    }

    public NetUtils isHoldUp(boolean isHoldUp){
        return this;
    }

    public NetUtils setNet2016Back(Net2016Back callBack) {
        return this;
    }

    public NetUtils setNetData(String key, Object value, boolean isPostAbnormalData) {
        // Stores the pair only when the flag is true; with false, mMap is left unchanged.
        if (isPostAbnormalData) {
            if (value == null) {
                value = "";
            }
            mMap.put(key, value);
        }
        return this;
    }

    public interface Net2016Back {
        void success(BaseResponse response);
    }
}
