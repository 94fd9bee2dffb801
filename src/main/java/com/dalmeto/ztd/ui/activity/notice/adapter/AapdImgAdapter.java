/*
 * Shows a list of image URLs as rows whose pictures are loaded with Glide, and reports a picture
 * tap to a listener by position. URLs come in through setData into the inherited dataList. Each
 * bind loads the URL at that position into the row's ImageView.
 */
package com.dalmeto.ztd.ui.activity.notice.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import base.BaseRecyclerAdapter;

import com.dalmeto.lib.framework.base.BaseHolder;
import com.dalmeto.ztd.R;

import java.util.ArrayList;

public class AapdImgAdapter extends BaseRecyclerAdapter<String, AapdImgAdapter.MyViewHolder> {

    public AapdImgAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void setData(java.util.List<String> data, boolean isClear) {
        // Replaces the list when isClear is true and appends to it otherwise. Either way,
        // notifyDataSetChanged redraws the whole list.
        if (isClear) {
            dataList.clear();
        }
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder,@SuppressLint("RecyclerView") final int position) {
        final String url = dataList.get(position);
        // Glide.with(context) ties the load to the adapter's context. into() on a recycled
        // ImageView replaces any load still pending there for the row's earlier URL.
        com.bumptech.glide.Glide.with(context).load(url).into(myViewHolder.item_img);
        myViewHolder.item_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(inflater.inflate(R.layout.atv_detailsimgitem,viewGroup,false));
    }


    //创建item实现的接口
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class MyViewHolder extends BaseHolder {
        @BindView(R.id.img_item)
        public ImageView item_img;
        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
