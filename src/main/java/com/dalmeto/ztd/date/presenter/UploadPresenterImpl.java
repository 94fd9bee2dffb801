/*
 * Downloads a file described by a DownBean into a local file and reports the outcome to a
 * LoadView. It also has an upload entry point that hands a file to the model. downLoad shows a
 * loading dialog and asks LoadModel for the response body, then writes the body to disk through
 * writeCache inside a map step on an io thread. It then switches to the main thread, where
 * onSuccess or onError closes the dialog and notifies the view. The DownBean handed back on
 * success is the same object that was passed in.
 */
package com.dalmeto.ztd.date.presenter;

import android.app.Activity;

import com.dalmeto.lib.framework.base.BasePresenter;
import com.dalmeto.lib.framework.bean.ErrorBean;
import com.dalmeto.lib.framework.http.observer.HttpRxObserver;
import com.dalmeto.lib.framework.http.observer.down.DownloadRequestBody;
import com.dalmeto.lib.framework.http.observer.upload.UploadObserver;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.DownBean;
import com.dalmeto.ztd.date.contract.LoadContract;
import com.dalmeto.ztd.date.model.LoadModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import io.reactivex.functions.Function;

import log.Logger;

public class UploadPresenterImpl extends BasePresenter<LoadContract.LoadView> implements LoadContract.LoadPresenter {
    /**
     * Created with the presenter, so downLoad and upLoad both send their requests through this one
     * model instance.
     */
    private LoadModel uploadModel=new LoadModel();

    public UploadPresenterImpl(Activity mContext, LoadContract.LoadView baseView) {
        super(mContext, baseView);
    }

    @Override
    public void downLoad(final DownBean downBean, final File desc) {
        // The dialog opens before the request starts and is dismissed in both the error and the
        // success branch below.
        baseView.showResDialog(R.string.loading);
        // Progress reported to this listener is not passed to the view; writeCache logs its own
        // running byte count instead.
        uploadModel.downFile(downBean.getUrl(),new DownloadRequestBody.DownloadProgressListener() {
            @Override
            public void download(long down, long total, boolean isComplete) {
            }
        }).map(new Function<ResponseBody, DownBean>() {
            @Override
            public DownBean apply(ResponseBody responseBody) {
                //存储流
                try {
                    // A failed write is logged and passed on as an error, so onError runs instead
                    // of onSuccess when desc is missing or only partly written.
                    writeCache(responseBody,desc,downBean);
                } catch (Exception e) {
                    Logger.debug(e.getMessage());
                    throw new RuntimeException(e);
                }
                return downBean;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpRxObserver<DownBean>() {
            @Override
            public void onStart(Disposable d) {

            }

            @Override
            public void onError(ErrorBean e) {
                baseView.dismissDialog();
                baseView.onError(e);
            }

            @Override
            public void onSuccess(DownBean downBean) {
                baseView.downLoad(downBean);
                baseView.dismissDialog();
            }
        });
    }

    @Override
    public void upLoad(File file,int position,int flag) {
        // The callbacks below take no action, so this call produces no dialog or view update.
        uploadModel.UpLoad(file, position, new UploadObserver<String>() {
            @Override
            public void onStart(Disposable d) {

            }

            @Override
            public void onError(ErrorBean e) {
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess(String s) {
            }
        });
    }

    /**
     * Copies the body into destFile, replacing any existing content. Read, write and close
     * errors leave this method as an IOException.
     */
    public void writeCache(ResponseBody responseBody, File destFile,DownBean downBean) throws IOException {
        InputStream is = null;
        // Each read fills at most 1024 bytes and len holds the actual count. For a 2500-byte body
        // the loop writes 1024, 1024 and 452 bytes and logs the sums 1024, 2048 and 2500.
        byte[] buf = new byte[1024];
        int len;
        FileOutputStream fos = null;
        try {
            // contentLength is -1 when the body's length is unknown, and the log line then shows
            // -1 as the total.
            long total = responseBody.contentLength();
            long sum = 0;
            is = responseBody.byteStream();
            fos = new FileOutputStream(destFile);
            // Only a return of -1 ends the loop, so the copy runs until the stream reports its
            // end.
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                Logger.info("file download: " + sum + " of " + total + destFile.getAbsolutePath());
            }
            // Flushes buffered bytes before the streams are closed in the finally block.
            fos.flush();
            Logger.debug("~~~~~~"+destFile.getAbsolutePath());
        } catch (IOException e) {
            // a failed read or write ends the download with an error
            throw e;
        } finally {
            // The nested try/finally still closes fos when closing the input stream throws, so the
            // file handle is released on every path.
            try {
                if (is != null)
                    is.close();
            } finally {
                if (fos != null)
                    fos.close();
            }
        }
    }
}
