/*
 * Builds multipart upload requests for a file and subscribes the caller's UploadObserver, and
 * returns a download Observable that is not yet subscribed. Each upload wraps the file's
 * RequestBody in an UploadRequestBody that also holds the observer, so one observer goes to both
 * the body and the subscription. The three upload methods differ in service factory, endpoint,
 * part name and media type.
 */
package com.dalmeto.ztd.date.model;

import com.dalmeto.lib.framework.http.observer.HttpRxObservable;
import com.dalmeto.lib.framework.http.observer.RetrofitUtils;
import com.dalmeto.lib.framework.http.observer.down.DownloadRequestBody;
import com.dalmeto.lib.framework.http.observer.down.UploadService;
import com.dalmeto.lib.framework.http.observer.upload.UploadObserver;
import com.dalmeto.lib.framework.http.observer.upload.UploadRequestBody;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class LoadModel {

    public void upLoadFiles(File file, UploadObserver observer){
        // The file content is read when OkHttp writes the body, not here. This inner body is typed
        // multipart/form-data.
        RequestBody fileBody = RequestBody.Companion.create(file, MediaType.parse("multipart/form-data"));
        // The form part is named file and uses the file's own name as its filename.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), new UploadRequestBody(fileBody,observer) );
        // Uses zdtcreate with upLoadEntrustFiles, while upLoadPic below uses create and its own
        // endpoint.
        HttpRxObservable.getObservable(RetrofitUtils.getInstance().zdtcreate(UploadService.class).upLoadEntrustFiles(body)).subscribe(observer);
    }

    public void upLoadPic(File file, UploadObserver observer){
        RequestBody fileBody = RequestBody.Companion.create(file, MediaType.parse("multipart/form-data"));
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), new UploadRequestBody(fileBody,observer) );
        HttpRxObservable.getObservable(RetrofitUtils.getInstance().create(UploadService.class).upLoadPic(body)).subscribe(observer);
    }

    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    private static final MediaType MEDIA_TYPE_VEDIO = MediaType.parse("video/mp4");
    private static final MediaType MEDIA_TYPE_MP3 = MediaType.parse("audio/mp3");

    /**
     * type picks the media type: 0 is image/png, 1 is audio/mp3 and 2 is video/mp4. Any other
     * value, for example 3 or -1, falls back to image/png.
     */
    public void UpLoad(File file,int type,UploadObserver observer) {

        RequestBody fileBody = null;
        if(type==0){
            fileBody = RequestBody.Companion.create(file, MEDIA_TYPE_PNG);
        }else if(type==1){
            fileBody = RequestBody.Companion.create(file, MEDIA_TYPE_MP3);
        }else if(type==2){
            fileBody = RequestBody.Companion.create(file, MEDIA_TYPE_VEDIO);
        }else {
            fileBody = RequestBody.Companion.create(file, MEDIA_TYPE_PNG);
        }

        // Unlike the two methods above, this part is named pic.
        MultipartBody.Part body = MultipartBody.Part.createFormData("pic", file.getName(), new UploadRequestBody(fileBody,observer) );

        HttpRxObservable.getObservable(RetrofitUtils.getInstance().create(UploadService.class).upLoadFile(body)).subscribe(observer);
    }

    /**
     * No subscription is made here, so the caller subscribes to the returned Observable. The
     * progress listener goes to the download Retrofit instance rather than to a request body.
     */
    public Observable<ResponseBody> downFile(String url, DownloadRequestBody.DownloadProgressListener listener){
        return RetrofitUtils.getInstance().downloadRetrofit(listener).create(UploadService.class).download(url);
    }
}
