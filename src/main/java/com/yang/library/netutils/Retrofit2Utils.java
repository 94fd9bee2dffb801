/*
 * Holds one shared Retrofit setup and turns string urls into NetService calls. The calls must come
 * in order: init builds the client for a base url, createNetAPI makes the NetService from it, and
 * only then can getData, postData, postJson or uploadIcon run. Headers passed to changeApiHeader
 * go into a shared map that the client reads on each request, so later changes reach later
 * requests. Every request then goes through send, which executes it off the main thread.
 */
package com.yang.library.netutils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import observer.BaseObserver;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Sends requests through NetService. A url such as "ztd/enterprise/select" is split at '/' into
 * the path segments of the NetService method with that many segments. The reply text becomes a
 * BaseResponse that reaches the observer on the main thread.
 */
public class Retrofit2Utils {
    private static Retrofit2Utils instance;
    private static Context context;
    /**
     * Written by changeApiHeader and read by the OkHttp interceptor on network threads, so both
     * sides lock on the map itself.
     */
    private final Map<String, String> headers = new HashMap<>();
    private Retrofit retrofit;
    private NetService netService;

    public static void setContext(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static synchronized Retrofit2Utils getInstance() {
        if (instance == null) {
            instance = new Retrofit2Utils();
        }
        return instance;
    }

    /**
     * Builds the client for baseUrl; headers set with changeApiHeader go on every request.
     */
    public void init(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request.Builder builder = chain.request().newBuilder();
            Map<String, String> snapshot;
            synchronized (headers) {
                // Iterating a copy means a concurrent putAll cannot disturb the loop, and the lock
                // is released before the request goes out.
                snapshot = new HashMap<>(headers);
            }
            for (Map.Entry<String, String> header : snapshot.entrySet()) {
                // header() replaces any value of that name already on the request.
                builder.header(header.getKey(), header.getValue());
            }
            return chain.proceed(builder.build());
        }).build();
        retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addConverterFactory(ScalarsConverterFactory.create()).build();
    }

    public void changeApiHeader(Map<String, String> headerMap) {
        synchronized (headers) {
            // Entries are merged and never removed; a key given again takes the new value.
            headers.putAll(headerMap);
        }
    }

    public Retrofit2Utils createNetAPI() {
        netService = retrofit.create(NetService.class);
        return this;
    }

    public void getData(String url, Map<String, Object> map, BaseObserver<BaseResponse> observer) {
        // E.g. "ztd/enterprise/select" splits into three segments and goes to the three-segment
        // executeGet; the default branch takes six segments.
        String[] p = url.split("/");
        Call<String> call;
        switch (p.length) {
            case 1: call = netService.executeGet(p[0], map); break;
            case 2: call = netService.executeGet(p[0], p[1], map); break;
            case 3: call = netService.executeGet(p[0], p[1], p[2], map); break;
            case 4: call = netService.executeGet(p[0], p[1], p[2], p[3], map); break;
            case 5: call = netService.executeGet(p[0], p[1], p[2], p[3], p[4], map); break;
            default: call = netService.executeGet(p[0], p[1], p[2], p[3], p[4], p[5], map); break;
        }
        send(call, observer);
    }

    public void postData(String url, Map<String, Object> map, BaseObserver<BaseResponse> observer) {
        String[] p = url.split("/");
        Call<String> call;
        switch (p.length) {
            case 1: call = netService.executePost(p[0], map); break;
            case 2: call = netService.executePost(p[0], p[1], map); break;
            case 3: call = netService.executePost(p[0], p[1], p[2], map); break;
            case 4: call = netService.executePost(p[0], p[1], p[2], p[3], map); break;
            case 5: call = netService.executePost(p[0], p[1], p[2], p[3], p[4], map); break;
            default: call = netService.executePost(p[0], p[1], p[2], p[3], p[4], p[5], map); break;
        }
        send(call, observer);
    }

    public void postJson(String url, Map<String, Object> map, RequestBody body, BaseObserver<BaseResponse> observer) {
        String[] p = url.split("/");
        // The query repeats the params; Retrofit refuses a null there, so it goes as empty.
        Map<String, Object> query = new HashMap<>(map);
        for (Map.Entry<String, Object> e : query.entrySet()) {
            if (e.getValue() == null) e.setValue("");
        }
        // Two segments select the two-segment executeJson; otherwise the three-segment form is
        // used.
        send(p.length == 2 ? netService.executeJson(p[0], p[1], query, body)
                : netService.executeJson(p[0], p[1], p[2], query, body), observer);
    }

    public void uploadIcon(String url, Map<String, Object> map, MultipartBody.Part file, BaseObserver<BaseResponse> observer) {
        String[] p = url.split("/");
        // Only the first two segments of the url are used.
        send(netService.upLoadIcon(p[0], p[1], map, file), observer);
    }

    /**
     * Runs the call on an io thread. A non-2xx status ends in onError with an HttpException.
     */
    private void send(Call<String> call, BaseObserver<BaseResponse> observer) {
        Observable.fromCallable(() -> {
            // execute blocks, which is why the callable is subscribed on the io scheduler; a
            // network failure throws here and reaches onError.
            Response<String> response = call.execute();
            if (!response.isSuccessful()) {
                throw new HttpException(response);
            }
            // Parsing against the raw BaseResponse class leaves data untyped for any caller's T;
            // the kept json text can be parsed again with the type from GsonUtils.getTypeClass. An
            // empty body parses to null, so setJson throws and the observer gets onError.
            BaseResponse baseResponse = GsonUtils.fromJson(response.body(), BaseResponse.class);
            baseResponse.setJson(response.body());
            return baseResponse;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
