package app.picker2;

import android.widget.ImageView;
import android.widget.TextView;

import com.ess.filepicker.model.EssFile;

import app.ui.common.Ids;
import app.ui.common.Images;
import app.ui.common.Layouts;
import app.ui.common.Strings;
import app.util.FileUtils;
import app.util.TimeUtils;

import request.g_2;

import l3.a;
import l3.b;

import java.util.List;

/**
 * Lists files and folders. The extension picks the left icon, and image files are loaded from
 * their path instead.
 */
public class FileListAdapter extends a<EssFile, b> {

    /**
     * When null, directories still loading are not reported.
     */
    public FileListAdapter.LoadingListener loadingListener;

    public interface LoadingListener {
        void onItemLoading(int position);
    }

    public FileListAdapter(List<EssFile> data) {
        super(Layouts.item_file_list, data);
    }

    @Override
    public void m(b holder, EssFile item) {
        TextView desc = (TextView) holder.e(Ids.tv_item_file_list_desc);
        if (item.isDirectory()) {
            holder.h(Ids.iv_item_file_select_right, true);
            // A directory whose child file count is still the text "加载中" reports its position on
            // every bind until the count changes. getChildFileCount must not be null here.
            if (item.getChildFileCount().equals("加载中")) {
                if (loadingListener != null) {
                    loadingListener.onItemLoading(holder.getAdapterPosition());
                }
            }
            // The child folder count comes before the file count, so folder_desc needs two
            // placeholders in that order.
            desc.setText(String.format(w.getString(Strings.folder_desc),
                    item.getChildFolderCount(), item.getChildFileCount()));
        } else {
            holder.h(Ids.iv_item_file_select_right, false);
            // file_desc takes the size first and then the formatted last-modified time.
            desc.setText(String.format(w.getString(Strings.file_desc),
                    FileUtils.getFileSize(item.getAbsolutePath()),
                    TimeUtils.format(item.getLastModified())));
        }
        holder.g(Ids.tv_item_file_list, item.getName());

        // Both states are written on every bind so a reused row does not keep an old one.
        if (item.isChecked()) {
            holder.h(Ids.checkbox_item_file_list, true);
        } else {
            holder.h(Ids.checkbox_item_file_list, false);
        }

        ImageView left = (ImageView) holder.e(Ids.iv_item_file_select_left);

        // Lower-cased so "PDF" and "pdf" pick the same icon. getExtension must not return null
        // here.
        String ext = FileUtils.getExtension(item.getName()).toLowerCase();
        switch (ext) {
            case "doc":
            case "docx":
                left.setImageResource(Images.doc);
                break;
            case "ppt":
            case "pptx":
                left.setImageResource(Images.ppt);
                break;
            case "xls":
            case "xlsx":
                left.setImageResource(Images.xls);
                break;
            case "pdf":
                left.setImageResource(Images.pdf);
                break;
            case "jpg":
            case "jpeg":
            case "png":
                // jpg, jpeg and png load the file itself, passing Images.png as the option value.
                g_2 options = (g_2) new g_2()
                        .c()
                        .T(Images.png);
                i2.b.t(w)
                        .m(item.getAbsolutePath())
                        .a(options)
                        .t0(left);
                break;
            case "gif":
                g_2 options2 = (g_2) new g_2()
                        .c()
                        .T(Images.gif);
                i2.b.t(w)
                        .m(item.getAbsolutePath())
                        .a(options2)
                        .t0(left);
                break;
            case "mp3":
                left.setImageResource(Images.mp3);
                break;
            case "wav":
                left.setImageResource(Images.wav);
                break;
            case "mp4":
            case "f4v":
                left.setImageResource(Images.movie);
                break;
            case "avi":
                left.setImageResource(Images.avi);
                break;
            case "flv":
                left.setImageResource(Images.flv);
                break;
            case "zip":
                left.setImageResource(Images.zip);
                break;
            case "apk":
                left.setImageResource(Images.apk);
                break;
            case "exe":
                left.setImageResource(Images.exe);
                break;
            // Any unlisted or empty extension lands here. A directory named like "x.zip" still
            // gets the zip icon, because the extension is checked before isDirectory.
            default:
                if (item.isDirectory()) {
                    left.setImageResource(Images.folder);
                } else {
                    left.setImageResource(Images.documents);
                }
        }
    }

    public void setLoadingListener(FileListAdapter.LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

}
