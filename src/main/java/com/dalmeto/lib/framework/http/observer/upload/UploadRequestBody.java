/*
 * Decorates a request body so that writing it counts bytes. writeTo wraps the real sink in a
 * counting ForwardingSink and lets the wrapped body write through it. Each running total and the
 * fixed length go to the observer's onProgressChange.
 */
package com.dalmeto.lib.framework.http.observer.upload;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Writes the wrapped body and reports each written chunk to the observer.
 */
public class UploadRequestBody extends RequestBody {
    private final RequestBody requestBody;
    private final UploadObserver observer;

    public UploadRequestBody(RequestBody requestBody, UploadObserver observer) {
        this.requestBody = requestBody;
        this.observer = observer;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Read once before writing. A length of -1 (unknown) makes the observer report 0.
        long contentLength = contentLength();
        BufferedSink countingSink = Okio.buffer(new ForwardingSink(sink) {
            private long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                observer.onProgressChange(written, contentLength);
            }
        });
        requestBody.writeTo(countingSink);
        // Flushing pushes the last buffered bytes to the real sink; without it they could stay in
        // the buffer and the final progress report would not come.
        countingSink.flush();
    }
}
