/*
 * Binds the user's supply listings into the shared supply row layout: a price in three sized
 * parts, a title, a source and the first picture URL. Row clicks reach the base listener with the
 * item and the position captured at bind time.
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

public class SupplyMyListAdapter extends BaseRecyclerAdapter<SupplyMyBean.Data.List, SupplyMyListAdapter.SupplyMyListHolder> {
    public SupplyMyListAdapter(Context context) {
        super(context);
    }

    private void dispatchClick(SupplyMyBean.Data.List data, int position, View view) {
        if (listener != null) {
            listener.onItemClick(data, position);
        }
    }
    /**
     * A price other than "面议" without a '.' gets an empty decimal part; a '.' must not be last.
     * "¥3.5" is split into "¥", " 3", ".5". Text after a second '.' is dropped.
     */
    public final CharSequence formatPrice(String price){

            if (!price.equals("面议")){
                // The first character becomes the prefix part, so the price must not be empty.
                String s = price.substring(0, 1);
                if (price.indexOf(".") < 0) {
                    return TextFormatter.buildSizedText(s, " " + price.substring(1), "", 17);
                }
                // The integer part runs from the second character up to the first '.', with a
                // space in front.
                String s2 = " "+price.substring(1, price.indexOf("."));
                // The dot is escaped because split takes a regex, where a bare "." matches every
                // character.
                String[] split = price.split("\\.");
                String s3 = "."+split[1];
                return TextFormatter.buildSizedText(s, s2, s3, 17);

            }
        // "面议" is passed whole as the middle part, with empty outer parts.
        return TextFormatter.buildSizedText("", price, "", 17);
    }
    @Override
    public void onBindViewHolder(SupplyMyListHolder holder, int position) {
        SupplyMyBean.Data.List data = dataList.get(position);
        holder.binding.priceText.setText(formatPrice(data.getPrice()));
        holder.binding.titleText.setText(data.getTitle());
        holder.binding.addressText.setText(data.getSource());
        // Missing pictures still go through Glide, so the recycled image view drops its earlier
        // request and shows pic_empty.
        if (TextUtils.isEmpty(data.getPic())) {
            com.bumptech.glide.Glide.with(context).load("").placeholder(R.drawable.pic_empty).error(R.drawable.pic_empty).into(holder.binding.picImage);
        } else {
            // Of "a.jpg,b.jpg" only a.jpg is loaded.
            ArrayList<String> split = new ArrayList<>(Arrays.asList(data.getPic().split(",")));

            com.bumptech.glide.Glide.with(context).load(split.get(0)).placeholder(R.drawable.pic_empty).error(R.drawable.pic_empty).into(holder.binding.picImage);
        }
        // The position in the click is the one captured at this bind.
        holder.binding.getRoot().setOnClickListener(v -> dispatchClick(data,position,v));

    }

    @Override
    public SupplyMyListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSupplyBinding binding = ItemSupplyBinding.inflate(LayoutInflater.from(context), parent, false);
        return new SupplyMyListHolder(binding);
    }

    public static class SupplyMyListHolder extends BaseHolder {

        public ItemSupplyBinding binding;

        public SupplyMyListHolder(ItemSupplyBinding itemView) {
            super(itemView.getRoot());
            this.binding=itemView;
        }
    }

}
