/*
 * Builds address-picker rows from province data. onBindViewHolder turns each province into a list
 * of tag names, inflates one tag view per name into the row's container, and forwards taps to the
 * optional listener. Whether a tag shows as selected is decided at bind time by comparing its text
 * with the final selectedAddress, so the selection cannot change for the life of the adapter.
 */
package adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.supply.SupplyAddressBeen;

import java.util.ArrayList;

import app.binding.ItemIndustryAllBinding;
import base.BaseRecyclerAdapter;

/**
 * One row per province with its cities as tags (a province without cities is its own tag). A tap
 * on a tag reports its title; the tag equal to selectedAddress shows selected.
 */
public class AddressAdapter extends BaseRecyclerAdapter<SupplyAddressBeen.Data, AddressAdapter.ViewHolder> {
    /**
     * Matching is by text, not by id, so two cities with the same name in different provinces both
     * show as selected. TextUtils.equals also treats null as equal to null, so a null selection
     * matches only a null title.
     */
    public final String selectedAddress;
    /**
     * This field is public and may be null. Taps are ignored while it is null.
     */
    public OnAddressSelectedListener addressListener;

    public AddressAdapter(Context context, String selectedAddress) {
        super(context);
        this.selectedAddress = selectedAddress;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.addressListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_address, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SupplyAddressBeen.Data province = getItems().get(position);
        holder.tvProvince.setText(province.getTitle());
        ArrayList<String> names = new ArrayList<>();
        // A null or empty city list falls back to one tag carrying the province title. Every row
        // therefore has at least one tag, and tapping it reports the province name.
        if (province.getCity() == null || province.getCity().isEmpty()) {
            names.add(province.getTitle());
        } else {
            for (SupplyAddressBeen.Data.City city : province.getCity()) {
                names.add(city.getTitle());
            }
        }
        // A recycled holder still holds the previous province's tags. Clearing the container first
        // stops tags from piling up across binds.
        holder.cities.removeAllViews();
        for (String name : names) {
            ItemIndustryAllBinding tag = ItemIndustryAllBinding.inflate(inflater, holder.cities, false);
            tag.tvCity.setText(name);
            tag.getRoot().setSelected(TextUtils.equals(name, selectedAddress));
            // The lambda captures name, so each tag reports its own text rather than the last one
            // in the loop.
            tag.getRoot().setOnClickListener(v -> {
                if (addressListener != null) {
                    addressListener.onAddressSelected(name);
                }
            });
            holder.cities.addView(tag.getRoot());
        }
    }

    public interface OnAddressSelectedListener {
        void onAddressSelected(String address);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvProvince;
        public final ViewGroup cities;

        public ViewHolder(View itemView) {
            super(itemView);
            tvProvince = itemView.findViewById(R.id.tv_province);
            cities = itemView.findViewById(R.id.gl_city);
        }
    }
}
