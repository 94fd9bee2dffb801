// Stand-in for EasyPhotos' com.huantansheng.easyphotos.Builder.AlbumBuilder, which no reachable
// registry serves. Only the members the app's code calls. There is no camera in this stand-in: the
// album lists the images already in the device's storage.
package com.huantansheng.easyphotos.Builder;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.ad.AdListener;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.setting.Setting;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import java.util.ArrayList;

/**
 * Sets up the album and opens it; the picked photos come back to onActivityResult as the
 * ArrayList<Photo> extra "keyOfEasyPhotosResult".
 */
public class AlbumBuilder {
    private final FragmentActivity activity;

    private AlbumBuilder(FragmentActivity activity) {
        this.activity = activity;
    }

    public static AlbumBuilder createAlbum(FragmentActivity activity, boolean isShowCamera, ImageEngine imageEngine) {
        Setting.imageEngine = imageEngine;
        Setting.isShowCamera = isShowCamera;
        Setting.count = 1;
        Setting.selectedPhotos = new ArrayList<>();
        return new AlbumBuilder(activity);
    }

    public static void setAdListener(AdListener adListener) {
        Setting.adListener = adListener;
    }

    public AlbumBuilder setUseWidth(boolean useWidth) {
        Setting.useWidth = useWidth;
        return this;
    }

    public AlbumBuilder setFileProviderAuthority(String fileProviderAuthority) {
        Setting.fileProviderAuthority = fileProviderAuthority;
        return this;
    }

    /**
     * The most photos the user may pick.
     */
    public AlbumBuilder setCount(int count) {
        Setting.count = count;
        return this;
    }

    /**
     * The photos shown as already picked when the album opens.
     */
    public AlbumBuilder setSelectedPhotos(ArrayList<Photo> selectedPhotos) {
        Setting.selectedPhotos = new ArrayList<>(selectedPhotos);
        return this;
    }

    public AlbumBuilder setPuzzleMenu(boolean showPuzzleMenu) {
        Setting.showPuzzleMenu = showPuzzleMenu;
        return this;
    }

    public void start(int requestCode) {
        activity.startActivityForResult(new Intent(activity, EasyPhotosActivity.class), requestCode);
    }
}
