/*
 * Thin wrappers over android.util.Log with a fixed tag; debug and print forward to d and info.
 */
package log;

import android.util.Log;

/**
 * 应用日志，写到 logcat 的 "ztd" 标签下
 */
public class Logger {

    private static final String TAG = "ztd";

    public static void d(String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        d(msg);
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void print(String msg) {
        info(msg);
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String format, Object... args) {
        // Formats with String.format, so a format string that does not match its arguments throws
        // before anything is logged.
        error(String.format(format, args));
    }
}
