package app.picker2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.ess.filepicker.model.EssFile;

import app.ui.common.Ids;
import app.ui.common.Images;
import app.ui.common.Layouts;
import app.ui.common.PickerOptions;
import app.util.UiUtils;

import request.g_2;

import l3.a;
import l3.b;

import java.util.List;

/**
 * columnWidth starts at 0 and must be set before items are bound, because every row's height is
 * taken from it.
 */
public class MediaAdapter extends a<EssFile, b> {
    public int columnWidth;

    public MediaAdapter(List<EssFile> data) {
        super(Layouts.ess_media_item, data);
    }

    @Override
    public void m(b holder, EssFile item) {
        // item type 0 is the capture entry
        if (item.getItemType() == 0) {
            holder.e(Ids.media).setVisibility(View.GONE);
            int id = Ids.capture;
            holder.e(id).setVisibility(View.VISIBLE);
            // The capture cell is columnWidth minus 4 dp wide and columnWidth high. For example, a
            // 270 px column at 3 px per dp gives 258 x 270.
            holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(columnWidth
                    - UiUtils.dp2px(w, 4F), columnWidth));
            holder.c(id);
        } else {
            holder.e(Ids.capture).setVisibility(View.GONE);
            holder.e(Ids.media).setVisibility(View.VISIBLE);
            holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, columnWidth));

            int id = Ids.media_thumbnail;
            ImageView imageView = (ImageView) holder.e(id);
            // columnWidth is passed for both dimensions, and the PickerOptions placeholder is used
            // over Images.png_holder whenever it is set.
            g_2 options = ((g_2) new g_2().c()
                    .S(columnWidth, columnWidth))
                    .U(PickerOptions.getInstance().placeholder == null ?
                            w.getResources().getDrawable(Images.png_holder)
                            : PickerOptions.getInstance().placeholder);
            i2.b.t(w)
                    .j(item.getUri())
                    .a(options)
                    .t0(imageView);
            // singleMode and maxCount 1 are handled alike. Only multi-pick mode makes the holder.c
            // calls for the check view and thumbnail.
            if (PickerOptions.getInstance().singleMode || PickerOptions.getInstance().maxCount == 1) {
                holder.h(Ids.check_view, false);
            } else {
                AppCompatCheckBox checkView = (AppCompatCheckBox) holder.e(Ids.check_view);
                holder.h(Ids.check_view, true);
                holder.c(Ids.check_view);
                holder.c(id);
                // Set on every bind so a reused view does not keep another item's checked state.
                checkView.setChecked(item.isChecked());
            }
        }
    }

    public void setColumnWidth(int width) {
        this.columnWidth = width;
    }
}
