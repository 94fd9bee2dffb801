/*
 * Maps any Throwable from a request to a ResponeThrowable that carries a numeric code and a
 * message for display, with the original exception kept as its cause. The checks run in a fixed
 * order, and anything none of them matches falls through to UNKNOWN.
 */
package com.yang.library.netutils.settings;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns a failed request into a ResponeThrowable with a code and a message to show.
 */
public class ExceptionHandle {

    /**
     * The local codes start at 1000, so they never collide with the 1xx to 5xx HTTP status codes
     * that an HttpException passes through unchanged.
     */
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int TIMEOUT_ERROR = 1003;

    /**
     * An HTTP error keeps its status code.
     */
    public static ResponeThrowable handleException(Throwable e) {
        if (e instanceof HttpException) {
            return new ResponeThrowable(e, ((HttpException) e).code(), "网络错误");
        } else if (e instanceof JsonParseException) {
            return new ResponeThrowable(e, PARSE_ERROR, "解析错误");
        } else if (e instanceof SocketTimeoutException) {
            return new ResponeThrowable(e, TIMEOUT_ERROR, "连接超时");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            // A refused connection and a failed host lookup share NETWORK_ERROR (1002).
            return new ResponeThrowable(e, NETWORK_ERROR, "连接失败");
        }
        // Anything else, for example an IOException that is neither a timeout nor a connect
        // failure, gets 1000.
        return new ResponeThrowable(e, UNKNOWN, "未知错误");
    }

    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;

        public ResponeThrowable(Throwable throwable, int code, String message) {
            // getMessage() returns the same text as the public field, and getCause() returns the
            // original throwable.
            super(message, throwable);
            this.code = code;
            this.message = message;
        }
    }
}
