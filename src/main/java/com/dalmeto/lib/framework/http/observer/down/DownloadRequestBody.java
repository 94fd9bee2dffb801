/*
 * Wraps a response body so that reading its source reports progress. Type and length come from the
 * wrapped body. source builds, on first use, one buffered source over a counting ForwardingSource
 * that passes its running total to the listener after every read.
 */
package com.dalmeto.lib.framework.http.observer.down;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * A downloaded body that reports to its listener how many bytes have been read.
 */
public class DownloadRequestBody extends ResponseBody {
    private final ResponseBody responseBody;
    private final DownloadProgressListener listener;
    private BufferedSource bufferedSource;

    public interface DownloadProgressListener {
        void download(long down, long total, boolean isComplete);
    }

    public DownloadRequestBody(ResponseBody responseBody, DownloadProgressListener listener) {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Built once and then reused, so the byte count is not reset and the wrapped source is not
        // wrapped again on later calls.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ForwardingSource(responseBody.source()) {
                private long down;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    // A read of -1 marks the end of the stream and adds nothing. For example,
                    // reads of 8192 then -1 report 8192 with isComplete false, then 8192 with
                    // true.
                    down += read != -1 ? read : 0;
                    // total is -1 when the wrapped body does not know its length.
                    listener.download(down, responseBody.contentLength(), read == -1);
                    return read;
                }
            });
        }
        return bufferedSource;
    }
}
