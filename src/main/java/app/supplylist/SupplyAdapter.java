/*
 * Binds supply listings with a price split into sized parts, a title, a source and the first of a
 * comma-separated set of picture URLs, and forwards row clicks to the base listener.
 */
package app.supplylist;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.text.TextFormatter;

import com.dalmeto.lib.framework.base.BaseHolder;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.SupplyBean;

import java.util.ArrayList;
import java.util.Arrays;

import app.binding.ItemSupplyBinding;
import base.BaseRecyclerAdapter;

public class SupplyAdapter extends BaseRecyclerAdapter<SupplyBean.Data.List, SupplyAdapter.SupplyHolder> {
    public SupplyAdapter(Context context) {
        super(context);
    }

    private void dispatchClick(SupplyBean.Data.List data, int position, View view) {
        if (listener != null) {
            listener.onItemClick(data, position);
        }
    }

    /**
     * Apart from "面议", price needs at least one character; a '.' in it needs at least one character
     * on each side, or substring or split[1] throws. "¥12.50" becomes "¥", " 12", ".50", and "¥12"
     * becomes "¥", " 12", "". Only the part up to a second '.' is kept.
     */
    public final CharSequence formatPrice(String price) {

        if (!price.equals("面议")) {
            // The first character is taken as the price prefix and kept apart from the number.
            String s = price.substring(0, 1);
            if (price.indexOf(".") < 0) {
                return TextFormatter.buildSizedText(s, " " + price.substring(1), "", 17);
            }
            // The integer part runs from after the prefix to the first '.', with a leading space
            // added.
            String s2 = " " + price.substring(1, price.indexOf("."));
            String[] split = price.split("\\.");
            String s3 = "." + split[1];
            return TextFormatter.buildSizedText(s, s2, s3, 17);
        }
        // "面议" goes whole into the middle part, with empty outer parts and the same size 17.
        return TextFormatter.buildSizedText("", price, "", 17);
    }

    @Override
    public void onBindViewHolder(SupplyHolder holder, int position) {
        SupplyBean.Data.List data = dataList.get(position);
        holder.binding.priceText.setText(formatPrice(data.getPrice()));
        holder.binding.titleText.setText(data.getTitle());
        holder.binding.addressText.setText(data.getSource());
        // An empty pic still goes through Glide, so into() replaces any earlier request on this
        // image view and pic_empty shows instead of a picture from another item.
        if (TextUtils.isEmpty(data.getPic())) {
            com.bumptech.glide.Glide.with(context).load("").placeholder(R.drawable.pic_empty).error(R.drawable.pic_empty).into(holder.binding.picImage);
        } else {
            // Only the first URL is loaded; "a.jpg,b.jpg" loads a.jpg.
            ArrayList<String> split = new ArrayList<>(Arrays.asList(data.getPic().split(",")));

            com.bumptech.glide.Glide.with(context).load(split.get(0)).placeholder(R.drawable.pic_empty).error(R.drawable.pic_empty).into(holder.binding.picImage);
        }

        // The click carries the position as of this bind, not one read at click time.
        holder.binding.getRoot().setOnClickListener(view -> dispatchClick(data, position, view));

    }

    @Override
    public SupplyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSupplyBinding binding = ItemSupplyBinding.inflate(LayoutInflater.from(context), parent, false);
        return new SupplyHolder(binding);
    }

    public static class SupplyHolder extends BaseHolder {

        public ItemSupplyBinding binding;

        public SupplyHolder(ItemSupplyBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

}
