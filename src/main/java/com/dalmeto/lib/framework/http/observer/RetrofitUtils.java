package com.dalmeto.lib.framework.http.observer;

import com.dalmeto.lib.framework.R;
import com.dalmeto.lib.framework.http.HttpConstants;
import com.dalmeto.lib.framework.http.observer.down.DownloadRequestBody;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit services: create() against HttpConstants.COMMON_URL (the .ashx services),
 * zdtcreate() against the ztd base URL. Replies are read with Gson into Observables.
 */
public class RetrofitUtils {
    private static RetrofitUtils instance;
    private Retrofit commonRetrofit;
    private Retrofit ztdRetrofit;

    public static synchronized RetrofitUtils getInstance() {
        if (instance == null) {
            instance = new RetrofitUtils();
        }
        return instance;
    }

    public String getZtdBaseUrl() {
        return HttpConstants.ZTD_BASE_URL;
    }

    public String getZydBaseUrl() {
        return HttpConstants.setting("zyd_base_url", R.string.zyd_base_url);
    }

    public <T> T create(Class<T> service) {
        if (commonRetrofit == null) {
            commonRetrofit = build(HttpConstants.COMMON_URL, new OkHttpClient());
        }
        return commonRetrofit.create(service);
    }

    public <T> T zdtcreate(Class<T> service) {
        if (ztdRetrofit == null) {
            ztdRetrofit = build(getZtdBaseUrl(), new OkHttpClient());
        }
        return ztdRetrofit.create(service);
    }

    /**
     * A Retrofit whose response bodies report their download progress to listener.
     */
    public Retrofit downloadRetrofit(DownloadRequestBody.DownloadProgressListener listener) {
        OkHttpClient client = new OkHttpClient.Builder().addNetworkInterceptor(chain -> {
            okhttp3.Response response = chain.proceed(chain.request());
            return response.newBuilder().body(new DownloadRequestBody(response.body(), listener)).build();
        }).build();
        return build(getZtdBaseUrl(), client);
    }

    /**
     * Call callbacks run on the main thread, as Retrofit's Android platform does (it is not detected
     * off a device).
     */
    private Retrofit build(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder().baseUrl(baseUrl).client(client)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
