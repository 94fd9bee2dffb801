/*
 * Scan callback: onResult gets the scanned text and onError gets a failure, while onStart and
 * onComplete are optional.
 */
package scan;

/**
 * 扫码结果回调，见 ActivityResultHelper
 */
public interface QrScanCallback {

    /**
     * 打开扫码页面时调用
     */
    default void onStart() {
    }

    void onResult(String result);

    /**
     * onResult 之后调用
     */
    default void onComplete() {
    }

    void onError(Throwable error);
}
