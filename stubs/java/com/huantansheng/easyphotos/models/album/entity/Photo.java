// Stand-in for EasyPhotos' com.huantansheng.easyphotos.models.album.entity.Photo, which no reachable
// registry serves. Only the members the app's code and the album stand-in use.
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One image of the album; the app reads its path (result extra "keyOfEasyPhotosResult").
 */
public class Photo implements Parcelable {
    public final String name;
    public final Uri uri;
    public final String path;
    public final long time;

    public Photo(String name, Uri uri, String path, long time) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.time = time;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Photo && path.equals(((Photo) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeParcelable(uri, flags);
        dest.writeString(path);
        dest.writeLong(time);
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in.readString(), in.readParcelable(Uri.class.getClassLoader()), in.readString(), in.readLong());
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
