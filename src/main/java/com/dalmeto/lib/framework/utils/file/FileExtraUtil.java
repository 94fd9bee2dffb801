package com.dalmeto.lib.framework.utils.file;

import android.content.Context;

import java.io.File;

/**
 * Files in the app's own directories on external storage (no permission needed).
 */
public class FileExtraUtil {
    private static FileExtraUtil instance;

    public static synchronized FileExtraUtil getInstance() {
        if (instance == null) {
            instance = new FileExtraUtil();
        }
        return instance;
    }

    /**
     * The file name in the directory of the given type (e.g. Environment.DIRECTORY_DOWNLOADS),
     * which is created if needed; internal storage when no external storage is mounted.
     */
    public File getFile(Context context, String type, String name) {
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = new File(context.getFilesDir(), type);
        }
        dir.mkdirs();
        return new File(dir, name);
    }
}
