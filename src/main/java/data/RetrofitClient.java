/*
 * Keeps one lazily created holder of the Retrofit service for Api, which is built through
 * RetrofitUtils.zdtcreate, and hands that service out.
 */
package data;

import com.dalmeto.lib.framework.http.observer.RetrofitUtils;
import com.dalmeto.ztd.net.NetConfig;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.POST;

/**
 * 惠企政策的 retrofit 接口（ztd 服务器）
 */
public class RetrofitClient {
    private static RetrofitClient instance;
    /**
     * Built in the constructor, so the first getInstance() call creates the service.
     */
    private final Api api = RetrofitUtils.getInstance().zdtcreate(Api.class);

    /**
     * Synchronized so that two threads calling it first at the same moment still create only one
     * instance.
     */
    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public Api getApi() {
        return api;
    }

    public interface Api {
        /**
         * 政策类型标签，返回标签数组
         */
        @POST(NetConfig.POLICIESTAGLIST)
        Call<ResponseBody> getPolicyTags();
    }
}
