package com.dalmeto.lib.framework.http.observer.upload;

import com.dalmeto.lib.framework.http.observer.HttpRxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * HttpRxObserver of an upload that also hears, on the main thread, how far the body has been
 * written (0..100).
 */
public abstract class UploadObserver<T> extends HttpRxObserver<T> {

    public abstract void onProgress(int progress);

    /**
     * Called by UploadRequestBody on the thread that writes the body.
     */
    public void onProgressChange(long bytesWritten, long contentLength) {
        int progress = contentLength > 0 ? (int) (bytesWritten * 100 / contentLength) : 0;
        AndroidSchedulers.mainThread().scheduleDirect(() -> onProgress(progress));
    }
}
