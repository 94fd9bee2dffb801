/*
 * Shows city items by their title. A tap on a row goes to the click listener set on the base
 * adapter, with that row's city and position.
 */
package area;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmeto.ztd.bean.supply.SupplyAddressBeen;

import app.binding.ItemCityForBinding;
import base.BaseRecyclerAdapter;

/**
 * 地区弹窗右列：所选省份的城市列表，点击回调该城市
 */
public class CityAdapter extends BaseRecyclerAdapter<SupplyAddressBeen.Data.City, CityAdapter.ViewHolder> {

    public CityAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemCityForBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SupplyAddressBeen.Data.City data = dataList.get(position);
        holder.binding.cityText.setText(data.getTitle());
        // The listener is read when the tap happens, so one set after binding still gets calls.
        // The position is the one captured when the row was bound.
        holder.binding.getRoot().setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(data, position);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemCityForBinding binding;

        public ViewHolder(ItemCityForBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
