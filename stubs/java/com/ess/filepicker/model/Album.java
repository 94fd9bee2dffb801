// Stand-in for ESS FilePicker's com.ess.filepicker.model.Album, which no reachable registry serves.
// Only the members the app's code calls; written from its callers.
package com.ess.filepicker.model;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

/**
 * One media bucket (folder) read from a MediaStore cursor row: name, cover image and item count.
 */
public class Album {
    private final String displayName;
    private final String coverPath;
    private final int count;

    public Album(String displayName, String coverPath, int count) {
        this.displayName = displayName;
        this.coverPath = coverPath;
        this.count = count;
    }

    /**
     * Reads the current row: bucket_display_name, _data (cover) and a "count" column.
     */
    public static Album fromCursor(Cursor cursor) {
        return new Album(
                cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)),
                cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)),
                cursor.getInt(cursor.getColumnIndex("count")));
    }

    public String getDisplayName(Context context) {
        return displayName;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public int getCount() {
        return count;
    }
}
