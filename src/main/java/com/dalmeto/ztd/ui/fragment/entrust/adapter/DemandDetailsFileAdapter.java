/*
 * Recycler adapter that lists file entries as rows, each with a link icon and the display part of
 * its stored string, and reports taps by position through a settable listener. setData either
 * replaces or appends the strings, depending on isFirstLoad.
 */
package com.dalmeto.ztd.ui.fragment.entrust.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmeto.lib.framework.base.BaseHolder;
import com.dalmeto.ztd.R;

import java.util.ArrayList;

import base.BaseRecyclerAdapter;

public class DemandDetailsFileAdapter extends BaseRecyclerAdapter<String, DemandDetailsFileAdapter.MyViewHolder> {
    /**
     * Null until setListener is called; taps are ignored while it is null.
     */
    public OnFileClickListener listener;

    public DemandDetailsFileAdapter(Context cxt) {
        super(cxt);
    }

    @Override
    public void setData(java.util.List<String> data, boolean isFirstLoad) {
        // isFirstLoad true replaces the list, and false appends to it: two entries plus three more
        // gives five rows.
        if (isFirstLoad) {
            dataList.clear();
        }
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.aboutFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so a listener set after binding still
                // receives taps.
                if (listener != null) {
                    listener.onFileClick(position);
                }
            }
        });
        holder.typeImg.setImageResource(R.drawable.ic_link);
        // Each entry must contain the separator, because index 1 of the split is shown. For
        // example, 'x_ZTD-DOC_plan.pdf' shows 'plan.pdf'.
        String[] split = dataList.get(position).split("_ZTD-DOC_");
        holder.name.setText(split[1]);
    }

    @Override
    public DemandDetailsFileAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DemandDetailsFileAdapter.MyViewHolder(inflater.inflate(R.layout.item_fileitemview, parent, false));
    }

    public class MyViewHolder extends BaseHolder {
        @BindView(R.id.file_type_ic)
        public ImageView typeImg;

        @BindView(R.id.file_name)
        public TextView name;

        @BindView(R.id.item_about_file)
        public RelativeLayout aboutFile;

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setListener(OnFileClickListener listener) {
        this.listener = listener;
    }

    public interface OnFileClickListener {
        void onFileClick(int position);
    }
}
