package app.res;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;

import java.io.File;

/**
 * EasyPhotos 帮助类
 */
public class EasyPhotosHelper {
    /**
     * 创建 AlbumBuilder
     */
    public static AlbumBuilder createBuilder(FragmentActivity activity,
                                             boolean isGif,
                                             boolean showCam,
                                             i7.a listener) {

        // showCam is applied after the builder is created, and the same builder is returned.
        AlbumBuilder builder = AlbumBuilder.b(activity, isGif, listener);
        builder.j(showCam);

        return builder;
    }

    // 以下方法均转交给 EasyPhotos 内部实现
    public static void deleteFiles(Context context, File... files) {
        // Zero files passes an empty array through unchanged.
        b8.b.a(context, files);
    }

    /**
     * The second argument is always null here.
     */
    public static void configure(Context context) {
        k7.a.e().h(context, null);
    }

    public static void recycleBitmap(Bitmap bitmap) {
        a8.a.b(bitmap);
    }

    public static void saveImage(Activity activity, String parentPath, String filename, Bitmap bitmap, boolean deleteOrigin, a8.b callback) {
        a8.a.c(activity, parentPath, filename, bitmap, deleteOrigin, callback);
    }

    /**
     * Each method forwards its arguments unchanged, so null handling and threading are those of
     * the callee.
     */
    public static void registerCallback(j7.a listener) {
        AlbumBuilder.d(listener);
    }
}
