/*
 * List of photo paths with an optional trailing add-photo cell, capped by maxCount. setData copies
 * the paths into dataList and appends an empty string when there is room for more.
 * onBindViewHolder loads each path with Glide and reports both plain taps and close-button taps to
 * the base adapter's listener.
 */
package com.dalmeto.ztd.ui.activity.user.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.dalmeto.lib.framework.base.BaseHolder;
import com.dalmeto.ztd.R;

import java.util.List;

import base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

public class PhotoAdapter extends BaseRecyclerAdapter<String, PhotoAdapter.MyViewHolder> {

    public int maxCount;

    public PhotoAdapter(Context context, int maxCount) {
        super(context);
        this.maxCount = maxCount;//最多添加张数
    }

    @Override
    public void setData(List<String> paths, boolean isClear) {
        dataList.clear();
        dataList.addAll(paths);
        // An empty entry shows the add-photo placeholder
        if (paths.size() < maxCount) {
            dataList.add("");
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final String path = dataList.get(position);

        // The placeholder cell shows the default image and hides the close button, so only real
        // photos offer removal.
        if (TextUtils.isEmpty(path)) {
            Glide.with(context)
                    .load(R.drawable.ic_def_image)
                    .into(holder.item_img);
            holder.item_close.setVisibility(View.GONE);
        } else {
            Glide.with(context)
                    .load(path)
                    .into(holder.item_img);
            holder.item_close.setVisibility(View.VISIBLE);
        }

        // A tap on the placeholder arrives with an empty path and its real position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(path, position);
                }
            }
        });

        holder.item_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // A close tap is reported with position -1, which is how the listener tells a
                    // removal from a plain tap; the path still identifies which photo.
                    listener.onItemClick(path, -1);
                }
            }
        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflater.inflate(R.layout.item_phones, parent, false));
    }

    public static class MyViewHolder extends BaseHolder {
        @BindView(R.id.item_img)
        public ImageView item_img;
        @BindView(R.id.item_close)
        public ImageView item_close;

        public MyViewHolder(View view) {
            super(view);
        }
    }
}
