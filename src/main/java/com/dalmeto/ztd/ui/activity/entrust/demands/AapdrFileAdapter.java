/*
 * Shows a list of file path strings as rows, each with a link icon, a name cut from the path and a
 * delete icon that can be hidden. setData fills the inherited dataList, onCreateViewHolder
 * inflates a row, and onBindViewHolder fills that row and routes its clicks. A row click goes to
 * itemClickListener when one is set. A delete click removes the entry, then tells deleteListener
 * and redraws every row.
 */
package com.dalmeto.ztd.ui.activity.entrust.demands;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmeto.lib.framework.base.BaseHolder;
import com.dalmeto.ztd.R;

import java.util.ArrayList;

import base.BaseRecyclerAdapter;

public class AapdrFileAdapter extends BaseRecyclerAdapter<String, AapdrFileAdapter.MyViewHolder> {

    public interface OnDeleteListener {
        void onDelete(int position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    public boolean showDelete = true;

    public AapdrFileAdapter(Context mContext,boolean showDelete) {
        super(mContext);
        this.showDelete=showDelete;

    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void setData(java.util.List<String> data, boolean isUp) {
        // With isUp true the list is replaced; otherwise the new paths are appended after the
        // current ones.
        if (isUp) {
            dataList.clear();
        }
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The position is fixed at bind time; each delete redraws all rows, which rebinds them
        // with their new positions.
        holder.itemView.setOnClickListener(v -> onItemClick(position, v));
        holder.deleImg.setVisibility(this.showDelete?View.VISIBLE:View.GONE);
        holder.typeImg.setImageResource(R.drawable.ic_link);
        String filePath = dataList.get(position);
        // The displayed name is the part after the last marker, without its extension
        String[] strs = filePath.split("_ZTD-DOC_");
        // For "a_ZTD-DOC_report.pdf" this yields "report.pdf"; a path without the marker is shown
        // whole.
        String fileName = strs[strs.length - 1];
        // Requiring the dot to be above zero keeps a name such as ".env" intact.
        int dot = fileName.lastIndexOf('.');

        // Only the last extension is dropped, so "my.notes.pdf" displays "my.notes".
        holder.name.setText(dot > 0 ? fileName.substring(0, dot) : fileName);
        holder.deleImg.setImageResource(R.drawable.ic_dele);
        holder.deleImg.setOnClickListener(v -> onDeleteClick(position, v));

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.atv_fileitem, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("NonConstantResourceId")
    public static class MyViewHolder extends BaseHolder {
        @BindView(R.id.file_type_ic)
        public ImageView typeImg;
        @BindView(R.id.file_name)
        public TextView name;
        @BindView(R.id.file_dele)
        public ImageView deleImg;

        public MyViewHolder(View view) {
            super(view);
        }

    }

    private void onDeleteClick(int position, View v) {
            // The entry is removed before deleteListener runs, so the listener sees the shortened
            // list and gets the index the entry had.
            dataList.remove(position);
            deleteListener.onDelete(position);
            notifyDataSetChanged();
    }

    private void onItemClick(int position, View v) {
        if (null != itemClickListener) {
            itemClickListener.onItemClick(position);
        }
    }


    public OnDeleteListener deleteListener;
    public OnItemClickListener itemClickListener;
    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

}
