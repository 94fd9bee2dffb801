/*
 * Lists strings one per item_select_sdcard row, writing each unchanged into tv_item_select_sdcard
 * with no click handling of its own.
 */
package app.picker2;

import com.dalmeto.ztd.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SdCardAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SdCardAdapter(List<String> data) {
        super(R.layout.item_select_sdcard, data);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_item_select_sdcard, item);
    }
}
