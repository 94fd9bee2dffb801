// Stand-in for EasyPhotos' com.huantansheng.easyphotos.setting.Setting, which no reachable registry
// serves: the settings of the album being opened (one at a time), set through AlbumBuilder.
package com.huantansheng.easyphotos.setting;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.ad.AdListener;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public class Setting {
    public static ImageEngine imageEngine;
    public static boolean isShowCamera;
    public static boolean useWidth;
    public static String fileProviderAuthority;
    public static int count = 1;
    public static boolean showPuzzleMenu = true;
    public static ArrayList<Photo> selectedPhotos = new ArrayList<>();
    public static AdListener adListener;
}
