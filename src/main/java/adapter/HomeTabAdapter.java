/*
 * Fills a grid of entry tiles from PicBean items. In these items the picture field holds a
 * drawable resource id, not a URL. Taps go to the inherited listener along with the item and its
 * position.
 */
package adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmeto.ztd.bean.PicBean;

import app.binding.ItemTabBinding;
import base.BaseRecyclerAdapter;

/**
 * 首页功能入口宫格：图标加标题，点击回调该入口
 */
public class HomeTabAdapter extends BaseRecyclerAdapter<PicBean, HomeTabAdapter.ViewHolder> {

    public HomeTabAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemTabBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PicBean data = dataList.get(position);
        // getPic() goes to setImageResource, so it must be a drawable resource id.
        holder.binding.iconImage.setImageResource(data.getPic());
        holder.binding.titleText.setText(data.getTitle());
        // Reassigned on every bind so that a recycled tile reports its current item.
        holder.binding.getRoot().setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(data, position);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemTabBinding binding;

        public ViewHolder(ItemTabBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
