// Stand-in for ESS FilePicker's com.ess.filepicker.util.FileUtils, which no reachable registry
// serves. Only the members the app's code calls; written from its callers.
package com.ess.filepicker.util;

import java.io.File;
import java.util.Locale;

public class FileUtils {

    /**
     * The file's size as text, e.g. "512B", "1.50KB", "2.00MB".
     */
    public static String getFileSize(String path) {
        double size = new File(path).length();
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return unit == 0 ? (long) size + units[0] : String.format(Locale.US, "%.2f%s", size, units[unit]);
    }

    /**
     * The text after the last dot of the name, or "" when it has none.
     */
    public static String getExtension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
