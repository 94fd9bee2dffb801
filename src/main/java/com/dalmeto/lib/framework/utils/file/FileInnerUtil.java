package com.dalmeto.lib.framework.utils.file;

import android.content.Context;

import java.io.File;

/**
 * Directories in the app's internal storage.
 */
public class FileInnerUtil {
    private static FileInnerUtil instance;

    public static synchronized FileInnerUtil getInstance() {
        if (instance == null) {
            instance = new FileInnerUtil();
        }
        return instance;
    }

    /**
     * The internal cache directory that holds the cache of that name.
     */
    public File getDirectory(Context context, String name) {
        return context.getCacheDir();
    }
}
