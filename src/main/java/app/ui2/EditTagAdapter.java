/*
 * Shows tag strings as chips followed by one extra edit entry, which is styled in blue with an
 * icon. setData appends that entry after the supplied items. onBindViewHolder chooses the styling
 * by comparing each string with the entry's label. Only a click on the last position reaches the
 * listener.
 */
package app.ui2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import base.BaseRecyclerAdapter;
import app.binding.ItemServiceBinding;
import androidx.core.content.ContextCompat;

import com.dalmeto.lib.framework.base.BaseHolder;
import com.dalmeto.ztd.R;

import java.util.List;

public class EditTagAdapter extends BaseRecyclerAdapter<String, EditTagAdapter.TagViewHolder> {
    public EditTagAdapter(Context context) {
        super(context);
    }

    @Override
    public void setData(List<String> data, boolean isNotify) {
        super.setData(data, isNotify);
        // the edit entry always sits after the real items
        if (dataList.size() == 0) {
            dataList.add("  编辑");
        } else {
            dataList.add(data.size(), "  编辑");
        }
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
        String item = dataList.get(position);
        holder.binding.serviceItemText.setText(item);
        if ("  编辑".equals(item)) {
            // setCompoundDrawables draws the drawable at its own bounds, so the bounds are set
            // from its minimum size first; otherwise the icon would have no size.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_edit_blue);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.binding.serviceItemText.setCompoundDrawables(drawable, null, null, null);
            holder.binding.serviceItemText.setTextColor(context.getResources().getColor(R.color.font_blue));
            holder.binding.getRoot().setBackgroundResource(R.drawable.bg_btn_stock_blue);
        } else {
            // Recycled holders may have shown the edit entry, so ordinary tags reset the icon,
            // text color and background explicitly.
            holder.binding.serviceItemText.setCompoundDrawables(null, null, null, null);
            holder.binding.serviceItemText.setTextColor(context.getResources().getColor(R.color.font_777));
            holder.binding.getRoot().setBackgroundResource(R.drawable.bg_btn_stock);
        }

        holder.binding.getRoot().setOnClickListener((v) -> {
            // Only the last position, where the edit entry sits after setData, forwards clicks;
            // the item and position come from the time of binding.
            if (position == dataList.size() - 1) {
                if (null != listener) {
                    listener.onItemClick(item, position);
                }
            }
        });
    }


    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TagViewHolder(ItemServiceBinding.inflate(inflater, parent, false));
    }

    public static class TagViewHolder extends BaseHolder {

        public ItemServiceBinding binding;

        public TagViewHolder(ItemServiceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
