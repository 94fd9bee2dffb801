/*
 * Shows a list of strings as rows, each with a fixed marker icon and the string as its text, and
 * reports a row tap to a registered listener by position. setData fills or refreshes the inherited
 * dataList, onCreateViewHolder inflates a row, and onBindViewHolder fills that row from dataList
 * at the given position. A tap calls the listener, so it must be set through setListener before
 * rows can be tapped.
 */
package com.dalmeto.ztd.ui.activity.notice.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import base.BaseRecyclerAdapter;

import com.dalmeto.lib.framework.base.BaseHolder;
import com.dalmeto.ztd.R;

import java.util.ArrayList;

public class AapdAboutAdapter extends BaseRecyclerAdapter<String, AapdAboutAdapter.MyViewHolder> {
    public AapdAboutAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void setData(java.util.List<String> data, boolean isClear) {
        if (isClear) {
            dataList.clear();
        }
        dataList.addAll(data);
        notifyDataSetChanged();

    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, @SuppressLint("RecyclerView") int position) {
        myViewHolder.typeImg.setImageResource(R.drawable.ic_left_marker);
        myViewHolder.name.setText(dataList.get(position));
        myViewHolder.itemAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick3(position);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(inflater.inflate(R.layout.atv_fileaboutitem, viewGroup, false));
    }


    //创建item实现的接口
    public interface OnItemClickListener {
        void onItemClick3(int position);
    }

    public OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class MyViewHolder extends BaseHolder {
        @BindView(R.id.file_type_ic)
        public ImageView typeImg;
        @BindView(R.id.file_name)
        public TextView name;
        @BindView(R.id.file_dele)
        public ImageView deleImg;
        @BindView(R.id.item_about_file)
        public RelativeLayout itemAbout;

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }


}
