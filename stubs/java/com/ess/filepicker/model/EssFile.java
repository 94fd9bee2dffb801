// Stand-in for ESS FilePicker's com.ess.filepicker.model.EssFile, which no reachable registry
// serves. Only the members the app's code calls; written from its callers.
package com.ess.filepicker.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * A file or folder on the device as the chooser shows and returns it (extra
 * "extra_result_selection").
 */
public class EssFile implements Parcelable {
    private final String path;
    private boolean checked;

    public EssFile(String path) {
        this.path = path;
    }

    public String getAbsolutePath() {
        return path;
    }

    public String getName() {
        return new File(path).getName();
    }

    public boolean isDirectory() {
        return new File(path).isDirectory();
    }

    public long getLastModified() {
        return new File(path).lastModified();
    }

    public Uri getUri() {
        return Uri.fromFile(new File(path));
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * 0 is the camera-capture entry of the media grid; this stand-in lists files only.
     */
    public int getItemType() {
        return 1;
    }

    public String getChildFolderCount() {
        return String.valueOf(countChildren(true));
    }

    public String getChildFileCount() {
        return String.valueOf(countChildren(false));
    }

    private int countChildren(boolean folders) {
        File[] children = new File(path).listFiles();
        int count = 0;
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory() == folders) count++;
            }
        }
        return count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeInt(checked ? 1 : 0);
    }

    public static final Creator<EssFile> CREATOR = new Creator<EssFile>() {
        @Override
        public EssFile createFromParcel(Parcel in) {
            EssFile file = new EssFile(in.readString());
            file.checked = in.readInt() == 1;
            return file;
        }

        @Override
        public EssFile[] newArray(int size) {
            return new EssFile[size];
        }
    };
}
