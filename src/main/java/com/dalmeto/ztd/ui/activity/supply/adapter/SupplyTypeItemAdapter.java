/*
 * Shows supply subcategories as cells of a picture and a title. Binding loads the picture with
 * Glide, then squares the image view to its measured width once layout has run. A tap on the cell
 * opens SupplyChainActivity with the subcategory's value as categoryId.
 */
package com.dalmeto.ztd.ui.activity.supply.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dalmeto.lib.framework.base.BaseHolder;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.supply.SupplyTypeBeen;
import com.dalmeto.ztd.ui.activity.supply.SupplyChainActivity;

import java.util.ArrayList;

import base.BaseRecyclerAdapter;

public class SupplyTypeItemAdapter extends BaseRecyclerAdapter<SupplyTypeBeen.Data.Children, SupplyTypeItemAdapter.MyViewHolder> {


    public SupplyTypeItemAdapter(Context context) {
        super(context);
    }


    @Override
    public void setData(java.util.List<SupplyTypeBeen.Data.Children> children, boolean refresh) {
        if (refresh)
            dataList.clear();
        dataList.addAll(children);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final SupplyTypeBeen.Data.Children children = dataList.get(position);
        holder.supplytypeName.setText(children.getTitle());

        Glide.with(context).load(children.getPic()).placeholder(R.drawable.pic_empty).into(holder.supplytypeImg);

        // The measured width exists only after layout, so the height is set from a layout listener
        // instead of during binding.
        holder.supplytypeImg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on its first run, so it fires once per bind and does not react to the
                // layout that setLayoutParams triggers.
                holder.supplytypeImg.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                ViewGroup.LayoutParams params = holder.supplytypeImg.getLayoutParams();

                int width = holder.supplytypeImg.getMeasuredWidth();
                // Only a changed width asks for a new layout; setting it on every layout never ended.
                if (params.height == width) return;

                // Making the height equal to the width squares the image: a cell measured 240 px
                // wide gets a 240 px tall image.
                params.height = width;

                holder.supplytypeImg.setLayoutParams(params);

            }
        });

        holder.supplytypeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                //各个类型的ID
                bundle.putString("categoryId", children.getValue());
                //开启
                Intent intent = new Intent(context, SupplyChainActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for its layout params but not attached, since the RecyclerView
        // attaches rows itself.
        return new MyViewHolder(inflater.inflate(R.layout.item_supplytypeitem,parent,false));
    }

    class MyViewHolder extends BaseHolder {

        @BindView(R.id.supplytype_img)
        ImageView supplytypeImg;
        @BindView(R.id.supplytype_name)
        TextView supplytypeName;
        @BindView(R.id.supplytype_item)
        LinearLayout supplytypeItem;

        public MyViewHolder(View inflate) {
            super(inflate);
        }
    }
}
