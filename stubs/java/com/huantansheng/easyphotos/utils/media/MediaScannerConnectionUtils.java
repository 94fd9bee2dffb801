// Stand-in for EasyPhotos' com.huantansheng.easyphotos.utils.media.MediaScannerConnectionUtils,
// which no reachable registry serves. Only the members the app's code calls.
package com.huantansheng.easyphotos.utils.media;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

public class MediaScannerConnectionUtils {

    /**
     * Tells the media scanner to read these files again.
     */
    public static void refresh(Context context, File... files) {
        String[] paths = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            paths[i] = files[i].getAbsolutePath();
        }
        MediaScannerConnection.scanFile(context, paths, null, null);
    }
}
