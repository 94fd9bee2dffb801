// Stand-in for EasyPhotos' com.huantansheng.easyphotos.models.album.AlbumModel, which no reachable
// registry serves. Only the members the app's code (EasyPhotosHelper.configure) and the album
// stand-in use.
package com.huantansheng.easyphotos.models.album;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The album's content: the images (jpg, jpeg, png, webp, bmp) found anywhere in the device's
 * external storage, newest first.
 */
public class AlbumModel {
    private static final AlbumModel INSTANCE = new AlbumModel();
    private static final List<String> TYPES = Arrays.asList("jpg", "jpeg", "png", "webp", "bmp");

    public List<Photo> photos = new ArrayList<>();

    public interface CallBack {
        void onAlbumWorkedCallBack();
    }

    public static AlbumModel getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the storage again (on the calling thread), then tells the callback if there is one.
     */
    public void query(Context context, CallBack callBack) {
        List<Photo> found = new ArrayList<>();
        scan(Environment.getExternalStorageDirectory(), found);
        Collections.sort(found, (a, b) -> Long.compare(b.time, a.time));
        photos = found;
        if (callBack != null) {
            callBack.onAlbumWorkedCallBack();
        }
    }

    private static void scan(File dir, List<Photo> out) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            String name = child.getName();
            if (child.isDirectory()) {
                scan(child, out);
            } else if (TYPES.contains(name.substring(name.lastIndexOf('.') + 1).toLowerCase())) {
                out.add(new Photo(name, Uri.fromFile(child), child.getAbsolutePath(), child.lastModified()));
            }
        }
    }
}
