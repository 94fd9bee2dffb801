/*
 * Shows sign-in photos from a list of image urls, loading each with Glide, and reports a tapped
 * photo's position to the OnImageClickListener set through setListener. setData either replaces or
 * appends the urls and then refreshes every row.
 */
package com.dalmeto.ztd.ui.activity.meeting.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.dalmeto.lib.framework.base.BaseHolder;
import com.dalmeto.ztd.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import base.BaseRecyclerAdapter;

/**
 * @describe: 会议签到照片 适配器
 */
public class MeetingImgAdapter extends BaseRecyclerAdapter<String, MeetingImgAdapter.MyViewHolder> {

    public OnImageClickListener listener;

    public MeetingImgAdapter(Context context) {
        super(context);
    }


    /**
     * With isClear true the list is replaced. With false the new urls are added after the existing
     * ones, so a url passed twice appears twice.
     */
    @Override
    public void setData(java.util.List<String> data, boolean isClear) {
        if (isClear) {
            dataList.clear();
        }
        dataList.addAll(data);
        // Both cases use a full refresh, so every visible row is bound again.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MeetingImgAdapter.MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        String url = dataList.get(position);
        Glide.with(context).load(url).into(holder.item_img);
        holder.item_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the bind-time position. The listener must be set before a photo is
                // tapped, as it is called without a null check.
                listener.onImageClick(position);
            }
        });
    }

    @Override
    public MeetingImgAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MeetingImgAdapter.MyViewHolder(inflater.inflate(R.layout.atv_detailsimgitem, parent, false));
    }

    public void setListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    public interface OnImageClickListener {
        void onImageClick(int position);
    }

    public class MyViewHolder extends BaseHolder {
        @BindView(R.id.img_item)
        public ImageView item_img;

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
