/*
 * Recycler adapter that shows a list of image locations. It loads each one into its row with Glide
 * and forwards taps, with the location and position, to the inherited listener.
 */
package com.dalmeto.ztd.ui.fragment.entrust.adapter;

import listener.OnItemClickListener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dalmeto.lib.framework.base.BaseHolder;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.ui.pop.CustomRoundAngleImageView;

import java.util.ArrayList;

import base.BaseRecyclerAdapter;

public class PhotoAdapter extends BaseRecyclerAdapter<String, PhotoAdapter.MyViewHolder> {
    public PhotoAdapter(Context cxt) {
        super(cxt);
    }

    @Override
    public void setData(java.util.List<String> data, boolean isFirstLoad) {
        // Always replaces the list; isFirstLoad is not consulted.
        dataList.clear();
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        String str = dataList.get(position);
        Glide.with(context).load(str)
                .into(holder.item_img);

        // The listener receives the location and position captured at bind time.
        holder.itemView.setOnClickListener(v -> handleItemClick(str, position, v));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflater.inflate(R.layout.item_photo, parent, false));
    }

    public class MyViewHolder extends BaseHolder {
        @BindView(R.id.iv_photo)
        public CustomRoundAngleImageView item_img;

        public MyViewHolder(View itemView) {
            super(itemView);

        }
    }

    private void handleItemClick(String str, int position, View v) {
        // Reading the inherited field once means the null check and the call use the same
        // reference.
        OnItemClickListener listener = this.listener;
        if (listener != null) {
            listener.onItemClick(str, position);
        }
    }
}
