/*
 * Retrofit interface of the upload and download calls. The three multipart posts each send one
 * file part, and download fetches the URL passed at call time as a raw body.
 */
package com.dalmeto.lib.framework.http.observer.down;

import com.dalmeto.lib.framework.http.faction.HttpResult;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Uploads answer with an HttpResult whose data is the stored file's path.
 */
public interface UploadService {

    @Multipart
    @POST("upload/uploadimg.ashx")
    Observable<HttpResult<String>> upLoadPic(@Part MultipartBody.Part file);

    @Multipart
    @POST("upload/uploadfile.ashx")
    Observable<HttpResult<String>> upLoadFile(@Part MultipartBody.Part file);

    @Multipart
    @POST("ztd/uploadEntrustFiles")
    Observable<HttpResult<String>> upLoadEntrustFiles(@Part MultipartBody.Part file);

    /**
     * With Streaming the body is not buffered in memory, so the caller must read it and close it.
     */
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);
}
