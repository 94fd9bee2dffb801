package com.dalmeto.lib.framework.utils.file;

public class SDCardUtil {

    /**
     * The last path segment, e.g. "a.pdf" for "http://host/files/a.pdf".
     */
    public static String getFileName(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
