/*
 * Shows a list of image URL strings in a RecyclerView, one image per row. Each row is inflated
 * from item_img. On binding, the URL at that position is trimmed and passed to Glide, which loads
 * it into the row's ImageView.
 */
package com.dalmeto.ztd.ui.activity.supplyAndDemandRelease.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.dalmeto.lib.framework.base.BaseHolder;
import com.dalmeto.ztd.R;

import base.BaseRecyclerAdapter;

public class MyImageAdapter extends BaseRecyclerAdapter<String, MyImageAdapter.MyImageHolder> {
    public MyImageAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public MyImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyImageHolder(inflater.inflate(R.layout.item_img, parent, false));
    }

    @Override
    public void onBindViewHolder(MyImageHolder holder, int position) {
        // Trimming removes spaces or line breaks around the URL before loading; a null entry would
        // throw here.
        String url = this.dataList.get(position).trim();
        // Glide loads the image asynchronously and ties the request to the adapter's context.
        com.bumptech.glide.Glide.with(context).load(url).into(holder.img);
    }

    public static class MyImageHolder extends BaseHolder {
        @BindView(R.id.img)
        public ImageView img;

        public MyImageHolder(View itemView) {
            super(itemView);
        }
    }
}
