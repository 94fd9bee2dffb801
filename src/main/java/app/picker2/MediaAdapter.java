/*
 * Binds EssFile items into grid cells of ess_media_item, each either a capture cell or a media
 * thumbnail cell. Cell size comes from columnWidth, which setColumnWidth must set before binding.
 * At its default of zero, cells get zero height. Checkbox display depends on the shared
 * SelectOptions instance.
 */
package app.picker2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.ess.filepicker.model.EssFile;

import com.bumptech.glide.Glide;
import com.dalmeto.ztd.R;
import com.ess.filepicker.model.SelectOptions;

import app.text.DensityUtils;

import com.bumptech.glide.request.RequestOptions;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MediaAdapter extends BaseQuickAdapter<EssFile, BaseViewHolder> {
    public int columnWidth;

    public MediaAdapter(List<EssFile> data) {
        super(R.layout.ess_media_item, data);
    }

    @Override
    public void convert(BaseViewHolder holder, EssFile item) {
        // item type 0 is the capture entry
        if (item.getItemType() == 0) {
            holder.getView(R.id.media).setVisibility(View.GONE);
            int id = R.id.capture;
            holder.getView(id).setVisibility(View.VISIBLE);
            // Width is columnWidth less DensityUtils.dp2px(mContext, 4F); if that returns 12, a
            // 270 column yields a 258 by 270 cell.
            holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(columnWidth
                    - DensityUtils.dp2px(mContext, 4F), columnWidth));
            holder.addOnClickListener(id);
        } else {
            // Both children get their visibility set in each branch, since a recycled holder may
            // last have shown the other type.
            holder.getView(R.id.capture).setVisibility(View.GONE);
            holder.getView(R.id.media).setVisibility(View.VISIBLE);
            holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, columnWidth));

            int id = R.id.media_thumbnail;
            ImageView imageView = (ImageView) holder.getView(id);
            // columnWidth is passed for both dimensions, and the PickerOptions placeholder is used
            // over R.drawable.png_holder whenever it is set.
            RequestOptions options = ((RequestOptions) new RequestOptions().centerCrop()
                    .override(columnWidth, columnWidth))
                    .placeholder(SelectOptions.getInstance().placeholder == null ?
                            mContext.getResources().getDrawable(R.drawable.png_holder)
                            : SelectOptions.getInstance().placeholder);
            Glide.with(mContext)
                    .load(item.getUri())
                    .apply(options)
                    .into(imageView);
            // In single mode or with maxCount 1 the check view is hidden, and neither it nor the
            // thumbnail is registered as a child click target.
            if (SelectOptions.getInstance().singleMode || SelectOptions.getInstance().maxCount == 1) {
                holder.setVisible(R.id.check_view, false);
            } else {
                AppCompatCheckBox checkView = (AppCompatCheckBox) holder.getView(R.id.check_view);
                holder.setVisible(R.id.check_view, true);
                holder.addOnClickListener(R.id.check_view);
                holder.addOnClickListener(id);
                // The checked state is reapplied from the item on each bind so recycled cells show
                // the current selection.
                checkView.setChecked(item.isChecked());
            }
        }
    }

    public void setColumnWidth(int width) {
        this.columnWidth = width;
    }
}
