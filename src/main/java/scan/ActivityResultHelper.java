/*
 * Launches an external scanner through the scan action and passes its answer to a QrScanCallback.
 * The one shared instance holds the activity, mode and callback from with, setMode and start until
 * the later onActivityResult, so only one scan can be waiting at a time. The activity reference is
 * cleared after start and on every result, and the callback is dropped once it has been answered.
 */
package scan;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

/**
 * 打开扫码页面并把返回的结果交给 QrScanCallback。
 * 页面需在 onActivityResult 中调用 getInstance().with(this).onActivityResult(..)
 */
public class ActivityResultHelper {

    public static final String ACTION_SCAN = "com.google.zxing.client.android.SCAN";
    public static final String EXTRA_RESULT = "SCAN_RESULT";
    /**
     * The request code that onActivityResult checks; a result with any other code is ignored.
     */
    public static final int REQUEST_SCAN = 0x5C4;

    private static final ActivityResultHelper INSTANCE = new ActivityResultHelper();

    private Activity activity;
    private int mode;
    private QrScanCallback callback;

    public static ActivityResultHelper getInstance() {
        return INSTANCE;
    }

    public ActivityResultHelper with(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * 扫码类型，1 为二维码
     */
    public ActivityResultHelper setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public void start(QrScanCallback callback) {
        this.callback = callback;
        Intent intent = new Intent(ACTION_SCAN);
        // Mode 1 asks for QR-only scanning; any other mode sends an empty SCAN_MODE.
        intent.putExtra("SCAN_MODE", mode == 1 ? "QR_CODE_MODE" : "");
        try {
            // Requires with() since the last start or result, because both clear activity.
            activity.startActivityForResult(intent, REQUEST_SCAN);
            callback.onStart();
        } catch (ActivityNotFoundException e) {
            // With no app for the action, the callback is dropped before onError, so no later
            // result can reach it.
            this.callback = null;
            callback.onError(e);
        } finally {
            // Runs in both outcomes, so the shared instance does not keep the Activity.
            activity = null;
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        activity = null;
        // Results for other requests, and results that arrive after the callback has already been
        // used, are dropped.
        if (requestCode != REQUEST_SCAN || callback == null) {
            return;
        }
        QrScanCallback cb = callback;
        // Cleared before calling out, so each start gets at most one answer.
        callback = null;
        String result = data == null ? null : data.getStringExtra(EXTRA_RESULT);
        // A missing data intent, a missing SCAN_RESULT extra or a result code other than RESULT_OK
        // all end in onError.
        if (resultCode == Activity.RESULT_OK && result != null) {
            cb.onResult(result);
            cb.onComplete();
        } else {
            cb.onError(new IllegalStateException("scan canceled"));
        }
    }
}
