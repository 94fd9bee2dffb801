/*
 * Binds EssFile entries into item_file_list rows. convert sets the description line (folder and
 * file counts for directories, size and modified time for files), the name, the checked marker and
 * a left icon picked from the lowercased extension. Image and gif files load a thumbnail of the
 * file through Glide, and other listed extensions get a fixed drawable. An optional
 * LoadingListener is told the row position whenever a directory's child file count is the literal
 * 加载中 at bind time.
 */
package app.picker2;

import android.widget.ImageView;
import android.widget.TextView;

import com.ess.filepicker.model.EssFile;

import com.bumptech.glide.Glide;
import com.dalmeto.ztd.R;
import com.ess.filepicker.util.FileUtils;

import app.ui.DateUtils;

import com.bumptech.glide.request.RequestOptions;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FileListAdapter extends BaseQuickAdapter<EssFile, BaseViewHolder> {

    /**
     * Null until setLoadingListener is called; while it is null, rows with that pending count are
     * bound with no notice.
     */
    public FileListAdapter.LoadingListener loadingListener;

    public interface LoadingListener {
        void onItemLoading(int position);
    }

    public FileListAdapter(List<EssFile> data) {
        super(R.layout.item_file_list, data);
    }

    @Override
    public void convert(BaseViewHolder holder, EssFile item) {
        TextView desc = (TextView) holder.getView(R.id.tv_item_file_list_desc);
        if (item.isDirectory()) {
            holder.setVisible(R.id.iv_item_file_select_right, true);
            // The check runs on every bind, so the listener may hear the same position again each
            // time the row is rebound before its count changes; the description below is still
            // formatted with the current values.
            if (item.getChildFileCount().equals("加载中")) {
                if (loadingListener != null) {
                    loadingListener.onItemLoading(holder.getAdapterPosition());
                }
            }
            desc.setText(String.format(mContext.getString(R.string.folder_desc),
                    item.getChildFolderCount(), item.getChildFileCount()));
        } else {
            holder.setVisible(R.id.iv_item_file_select_right, false);
            desc.setText(String.format(mContext.getString(R.string.file_desc),
                    FileUtils.getFileSize(item.getAbsolutePath()),
                    DateUtils.formatDateTime(item.getLastModified())));
        }
        holder.setText(R.id.tv_item_file_list, item.getName());

        // Both branches set visibility explicitly because recycled holders keep the previous
        // item's state.
        if (item.isChecked()) {
            holder.setVisible(R.id.checkbox_item_file_list, true);
        } else {
            holder.setVisible(R.id.checkbox_item_file_list, false);
        }

        ImageView left = (ImageView) holder.getView(R.id.iv_item_file_select_left);

        // Lowercasing makes photo.JPG match the jpg case.
        String ext = FileUtils.getExtension(item.getName()).toLowerCase();
        // Clears any Glide request still aimed at this recycled view, so an earlier thumbnail load
        // cannot overwrite the icon set below.
        Glide.with(mContext).clear(left);
        switch (ext) {
            case "doc":
            case "docx":
                left.setImageResource(R.drawable.doc);
                break;
            case "ppt":
            case "pptx":
                left.setImageResource(R.drawable.ppt);
                break;
            case "xls":
            case "xlsx":
                left.setImageResource(R.drawable.xls);
                break;
            case "pdf":
                left.setImageResource(R.drawable.pdf);
                break;
            case "jpg":
            case "jpeg":
            case "png":
                // jpg, jpeg and png load the file itself, passing R.drawable.png as the option value.
                RequestOptions options = (RequestOptions) new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.png);
                Glide.with(mContext)
                        .load(item.getAbsolutePath())
                        .apply(options)
                        .into(left);
                break;
            case "gif":
                // gif takes the same Glide path as the still images, with the gif drawable as its
                // placeholder.
                RequestOptions options2 = (RequestOptions) new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.gif);
                Glide.with(mContext)
                        .load(item.getAbsolutePath())
                        .apply(options2)
                        .into(left);
                break;
            case "mp3":
                left.setImageResource(R.drawable.mp3);
                break;
            case "wav":
                left.setImageResource(R.drawable.wav);
                break;
            case "mp4":
            case "f4v":
                left.setImageResource(R.drawable.movie);
                break;
            case "avi":
                left.setImageResource(R.drawable.avi);
                break;
            case "flv":
                left.setImageResource(R.drawable.flv);
                break;
            case "zip":
                left.setImageResource(R.drawable.zip);
                break;
            case "apk":
                left.setImageResource(R.drawable.apk);
                break;
            case "exe":
                left.setImageResource(R.drawable.exe);
                break;
            // The switch tests the extension before isDirectory, so a folder named backup.zip gets
            // the zip icon; only names whose extension matches no case reach this
            // folder-or-documents choice.
            default:
                if (item.isDirectory()) {
                    left.setImageResource(R.drawable.folder);
                } else {
                    left.setImageResource(R.drawable.documents);
                }
        }
    }

    public void setLoadingListener(FileListAdapter.LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

}
