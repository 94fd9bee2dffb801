/*
 * Lists provinces by title, painting the row at selectedPosition white and the rest gray. Taps are
 * reported with the province and its position; the caller moves the highlight through
 * setSelectedPosition.
 */
package area;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.supply.SupplyAddressBeen;

import app.binding.ItemAreaCBinding;
import base.BaseRecyclerAdapter;

/**
 * 地区弹窗左列：省份列表，选中的一行显示为白底
 */
public class ProvinceAdapter extends BaseRecyclerAdapter<SupplyAddressBeen.Data, ProvinceAdapter.ViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    private int selectedPosition;

    public ProvinceAdapter(Context context) {
        super(context);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Every row is rebound, so both the old and the new selected rows get the right
        // background.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemAreaCBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SupplyAddressBeen.Data data = dataList.get(position);
        holder.binding.cityText.setText(data.getTitle());
        // The background is set on every bind because recycled rows keep the background of the
        // item they last showed.
        holder.binding.getRoot().setBackgroundResource(position == selectedPosition ? R.color.white : R.color.bg_gray);
        holder.binding.getRoot().setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(data, position);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemAreaCBinding binding;

        public ViewHolder(ItemAreaCBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
