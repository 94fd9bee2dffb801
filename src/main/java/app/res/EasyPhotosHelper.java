/*
 * Gives the app static shortcuts into the EasyPhotos library, and the class keeps no state of its
 * own. Every method but createBuilder is a single pass-through call with the arguments unchanged.
 * createBuilder makes an AlbumBuilder, sets its width flag and hands that same builder back.
 */
package app.res;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.ad.AdListener;
import com.huantansheng.easyphotos.models.album.AlbumModel;
import com.huantansheng.easyphotos.utils.bitmap.BitmapUtils;
import com.huantansheng.easyphotos.utils.bitmap.SaveBitmapCallBack;
import com.huantansheng.easyphotos.utils.media.MediaScannerConnectionUtils;

import java.io.File;

/**
 * EasyPhotos 帮助类
 */
public class EasyPhotosHelper {
    /**
     * 创建 AlbumBuilder
     */
    public static AlbumBuilder createBuilder(FragmentActivity activity,
                                             boolean showCamera,
                                             boolean useWidth,
                                             ImageEngine listener) {

        // useWidth is applied after the builder is created, and the same builder is returned.
        AlbumBuilder builder = AlbumBuilder.createAlbum(activity, showCamera, listener);
        builder.setUseWidth(useWidth);

        return builder;
    }

    // 以下方法均转交给 EasyPhotos 内部实现
    public static void deleteFiles(Context context, File... files) {
        // Only passes the files to MediaScannerConnectionUtils.refresh; no file is removed in this
        // method.
        MediaScannerConnectionUtils.refresh(context, files);
    }

    public static void configure(Context context) {
        // Starts a query on the shared AlbumModel instance, passing null as the second argument.
        AlbumModel.getInstance().query(context, null);
    }

    public static void recycleBitmap(Bitmap bitmap) {
        BitmapUtils.recycle(bitmap);
    }

    public static void saveImage(Activity activity, String parentPath, String filename, Bitmap bitmap, boolean deleteOrigin, SaveBitmapCallBack callback) {
        // The arguments go to BitmapUtils.saveBitmapToDir in the same order, and the result
        // reaches the caller through callback, not a return value.
        BitmapUtils.saveBitmapToDir(activity, parentPath, filename, bitmap, deleteOrigin, callback);
    }

    public static void registerCallback(AdListener listener) {
        // setAdListener is a static call, so the listener is not tied to any one builder returned
        // by createBuilder.
        AlbumBuilder.setAdListener(listener);
    }
}
