/*
 * Binds the user's own supply listings with the same row layout and price split as the general
 * supply list. Row clicks go to this class's own OnSupplyClickListener instead of the base
 * listener. formatPrice turns the price into three parts, onBindViewHolder fills the texts and
 * loads the first picture, and the row click passes the item and its bind-time position to
 * dispatchClick.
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
import com.dalmeto.ztd.bean.user.SupplyMyBean;

import java.util.ArrayList;
import java.util.Arrays;

import app.binding.ItemSupplyBinding;
import base.BaseRecyclerAdapter;

public class SupplyMyAdapter extends BaseRecyclerAdapter<SupplyMyBean.Data.List, SupplyMyAdapter.SupplyMyHolder> {
    /**
     * This field hides the base class's listener. dispatchClick reads this one, which is set only
     * through setOnSupplyClickListener below.
     */
    public OnSupplyClickListener listener;

    public SupplyMyAdapter(Context context) {
        super(context);
    }

    /**
     * Until setOnSupplyClickListener is called, a row click does nothing, even if the base
     * listener has been set.
     */
    private void dispatchClick(SupplyMyBean.Data.List data, int position, View view) {
        if (listener != null) {
            listener.onMyItemClick(data, position);
        }
    }

    /**
     * A price other than "面议" without a '.' gets an empty decimal part. A price with a '.' must
     * have characters after it, otherwise split[1] throws. "¥8.00" gives "¥", " 8", ".00".
     */
    public final CharSequence formatPrice(String price) {

        if (!price.equals("面议")) {
            // The first character is treated as the currency prefix; an empty price makes
            // substring throw.
            String s = price.substring(0, 1);
            if (price.indexOf(".") < 0) {
                return TextFormatter.buildSizedText(s, " " + price.substring(1), "", 17);
            }
            // The integer part lies between the prefix and the first '.', so "¥12.5" gives " 12".
            String s2 = " " + price.substring(1, price.indexOf("."));
            String[] split = price.split("\\.");
            String s3 = "." + split[1];
            return TextFormatter.buildSizedText(s, s2, s3, 17);

        }
        // "面议" fills the middle part alone, with empty prefix and decimals.
        return TextFormatter.buildSizedText("", price, "", 17);

    }

    @Override
    public void onBindViewHolder(SupplyMyHolder holder, int position) {
        SupplyMyBean.Data.List data = dataList.get(position);
        holder.binding.priceText.setText(formatPrice(data.getPrice()));
        holder.binding.titleText.setText(data.getTitle());
        holder.binding.addressText.setText(data.getSource());
        // Loading an empty string through Glide cancels any earlier request on this image view and
        // leaves the pic_empty drawable in place.
        if (TextUtils.isEmpty(data.getPic())) {
            com.bumptech.glide.Glide.with(context).load("").placeholder(R.drawable.pic_empty).error(R.drawable.pic_empty).into(holder.binding.picImage);
        } else {
            // Pictures are comma-separated and only the first is shown; ",b.jpg" gives an empty
            // first entry, which Glide answers with the error drawable.
            ArrayList<String> split = new ArrayList<>(Arrays.asList(data.getPic().split(",")));

            com.bumptech.glide.Glide.with(context).load(split.get(0)).placeholder(R.drawable.pic_empty).error(R.drawable.pic_empty).into(holder.binding.picImage);
        }
        holder.binding.getRoot().setOnClickListener(view -> dispatchClick(data, position, view));

    }

    @Override
    public SupplyMyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSupplyBinding binding = ItemSupplyBinding.inflate(LayoutInflater.from(context), parent, false);
        return new SupplyMyHolder(binding);
    }

    /**
     * Replaces any earlier listener; passing null turns row clicks off.
     */
    public void setOnSupplyClickListener(OnSupplyClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the bound item and the position it had when its row was bound.
     */
    public interface OnSupplyClickListener {
        void onMyItemClick(SupplyMyBean.Data.List data, int position);
    }

    public static class SupplyMyHolder extends BaseHolder {

        public ItemSupplyBinding binding;

        public SupplyMyHolder(ItemSupplyBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
