/*
 * Recycler adapter that shows file entries as rows with a link icon and the file name, and reports
 * row taps to the listener. dataList, inflater and listener come from BaseRecyclerAdapter, and the
 * holder fields are filled through their @BindView ids.
 */
package com.dalmeto.ztd.ui.activity.corporateofferspolicy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmeto.lib.framework.base.BaseHolder;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.file.FileBean;

import base.BaseRecyclerAdapter;

public class AapdrFileAdapter  extends BaseRecyclerAdapter<FileBean.DataBean,AapdrFileAdapter.MyViewHolder> {

    public AapdrFileAdapter(Context mContext) {
        super(mContext);
    }

    static class MyViewHolder extends BaseHolder {
        @BindView(R.id.file_type_ic)
        ImageView typeImg;
        @BindView(R.id.file_name)
        TextView name;
        @BindView(R.id.file_dele)
        ImageView deleImg;

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflater.inflate(R.layout.atv_fileitem, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The delete icon is always hidden and the type icon is fixed, so every row is a read-only
        // link whatever the file type.
        holder.deleImg.setVisibility(View.GONE);
        holder.typeImg.setImageResource(R.drawable.ic_link);
        FileBean.DataBean bean = dataList.get(position);
        holder.name.setText(bean.getFileName());
        // The lambda captures the bean and position at the time the row is bound.
        holder.itemView.setOnClickListener(v -> onItemClick(bean,position,v));
    }

    private void onItemClick(FileBean.DataBean bean, int position, View v) {
        // Taps are dropped when no listener is set.
        if (listener != null) {
            listener.onItemClick(bean, position);
        }
    }
}
