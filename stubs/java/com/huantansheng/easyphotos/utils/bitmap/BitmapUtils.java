// Stand-in for EasyPhotos' com.huantansheng.easyphotos.utils.bitmap.BitmapUtils, which no reachable
// registry serves. Only the members the app's code calls (app.res.EasyPhotosHelper).
package com.huantansheng.easyphotos.utils.bitmap;

import android.app.Activity;
import android.graphics.Bitmap;

import com.huantansheng.easyphotos.utils.media.MediaScannerConnectionUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Writes the bitmap as a PNG named namePrefix + the current time into dirPath, optionally lets
     * the media scanner know, and reports the file (on the main thread).
     */
    public static void saveBitmapToDir(Activity activity, String dirPath, String namePrefix, Bitmap bitmap,
                                       boolean notifyMedia, SaveBitmapCallBack callBack) {
        File dir = new File(dirPath);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            activity.runOnUiThread(callBack::onCreateDirFailed);
            return;
        }
        File file = new File(dir, namePrefix + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            activity.runOnUiThread(() -> callBack.onIOFailed(e));
            return;
        }
        if (notifyMedia) {
            MediaScannerConnectionUtils.refresh(activity, file);
        }
        activity.runOnUiThread(() -> callBack.onSuccess(file));
    }
}
