/*
 * Sends form posts and file uploads through one shared OkHttpClient and reports each result to an
 * OkHttpInter. Interface() must be called first: it lazily creates the client and the singleton,
 * keeps the first Activity for reading the token, user id and account type from PreContants, and
 * installs the callback. setUrl and setParameter then configure the singleton, and builder() or
 * uploadImage() enqueue the call against NetConfig.ZTD_BASE_URL plus the path. Because the URL,
 * parameters and callback live on one shared object, callers from different screens overwrite each
 * other's settings.
 */
package com.dalmeto.ztd.net;

import android.app.Activity;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpUtils {

    private static OkHttpUtils okHttpUtils;
    private static OkHttpClient okHttpClient;
    /**
     * Kept from the first Interface call for the life of the process and used as the Context for
     * every PreContants lookup.
     */
    private static Activity activity;
    /**
     * Path appended to ZTD_BASE_URL; persists on the singleton until overwritten.
     */
    private String urlStr;
    private static OkHttpInter okHttpInter;
    /**
     * Pending form fields for the next builder(); uploadImage neither reads nor clears it.
     */
    private HashMap<String,String> mMap=new HashMap<>();

    /**
     * Activity is stored only on the first call. The callback is replaced on every call, so
     * results go to the latest callback.
     */
    public static OkHttpUtils Interface(Activity act, OkHttpInter inter) {
        //创建一个OkHttpClient对象
        if(okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        if(activity==null) {
            activity=act;
        }
        if (okHttpUtils==null){
            okHttpUtils=new OkHttpUtils();
        }
        okHttpInter=inter;
        return okHttpUtils;
    }

    public OkHttpUtils setUrl(String url){
        this.urlStr = url;
        return this;
    }

    public OkHttpUtils setParameter(String key,String value){
        // A repeated key replaces the earlier value.
        mMap.put(key,value);
        return this;
    }


    /**
     * post请求，以表单形式提交参数
     */
    public void builder(){
        FormBody.Builder formBuilder = new FormBody.Builder();
        // mMap is cleared once its parameters are added, so each builder() call sends only its own.
        Iterator iterator = mMap.keySet().iterator();
        while (iterator.hasNext()){
            Object key = iterator.next();
            formBuilder.add(key.toString(),String.valueOf(mMap.get(key.toString())));
        }
        mMap.clear();
        // Added after the caller's fields; FormBody keeps duplicate names, so a caller-set
        // "token", "userId" or "type" is sent twice rather than replaced.
        formBuilder.add("token",PreContants.getToken(activity));
        formBuilder.add("userId", "" + PreContants.getUserId(activity));
        formBuilder.add("type", "" + PreContants.getAccountType(activity));
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(NetConfig.ZTD_BASE_URL + urlStr);
        // The token travels both as this header and as the form field above.
        requestBuilder.addHeader("Token", PreContants.getToken(activity));
        requestBuilder.post(formBuilder.build());
        Request request = requestBuilder.build();
        Call call = okHttpClient.newCall(request);
        // Captured now so a later Interface() call with another callback does not redirect this
        // in-flight result.
        final OkHttpInter inter = okHttpInter;
        // OkHttp runs these on its worker thread, not the Android main thread, so implementations
        // must switch threads before touching views; onResponse fires for every HTTP status,
        // including error codes.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                inter.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                inter.onSuccess(call,response);
            }
        });
    }

    /**
     * 文件上传
     */
    public void uploadImage(File file) {
        // form 表单形式上传
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part is named "file", unlike NetUtils' "multipartFile", and the token is sent only
        // in the Token header, not as a form field.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("file", file.getName(), fileBody);
        MultipartBody multipartBody = builder.build();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(NetConfig.ZTD_BASE_URL + urlStr);
        requestBuilder.addHeader("Token", PreContants.getToken(activity));
        requestBuilder.post(multipartBody);
        Request request = requestBuilder.build();
        // 新建一个call对象，并使用异步请求
        Call call = okHttpClient.newCall(request);
        final OkHttpInter inter = okHttpInter;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                inter.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                inter.onSuccess(call,response);
            }
        });
    }

}
