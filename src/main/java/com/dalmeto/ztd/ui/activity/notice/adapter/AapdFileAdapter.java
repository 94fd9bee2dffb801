/*
 * Lists file paths as rows with a link icon and the bare file name, and passes a row tap to a
 * listener by position. Paths enter the inherited dataList through setData. onCreateViewHolder
 * inflates a row, and onBindViewHolder cuts each path down to a display name. A tap made while no
 * listener is set does nothing.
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

public class AapdFileAdapter extends BaseRecyclerAdapter<String, AapdFileAdapter.MyViewHolder> {

    public AapdFileAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void setData(java.util.List<String> data, boolean isClear) {
        // isClear true replaces the list and false appends to it, so setData(["b.pdf"], false) on
        // ["a.pdf"] gives ["a.pdf","b.pdf"]. The same path given twice shows as two rows.
        if (isClear) {
            dataList.clear();
        }
        dataList.addAll(data);
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(MyViewHolder aapdFileAdapter, @SuppressLint("RecyclerView") int position) {

        // The listener field is read at tap time, not at bind time, so a listener set after the
        // rows are shown still gets their taps.
        aapdFileAdapter.aboutFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onItemClick2(position);
                }

            }
        });
        aapdFileAdapter.typeImg.setImageResource(R.drawable.ic_link);
        // Takes the text after the last slash and drops only the last extension. For example,
        // "docs/report.final.pdf" shows "report.final", and ".hidden" shows ".hidden". A path made
        // only of slashes splits to an empty array and throws.
        String[] split = dataList.get(position).split("/");
        String s = split[split.length - 1];
        int dot = s.lastIndexOf('.');
        aapdFileAdapter.name.setText(dot > 0 ? s.substring(0, dot) : s);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // This row uses atv_fileaboutitemnoview, a different layout from AapdAboutAdapter's, yet
        // it must still hold all four ids that the binding looks up, or holder creation fails.
        return new MyViewHolder(inflater.inflate(R.layout.atv_fileaboutitemnoview,viewGroup,false));
    }

    //创建item实现的接口
    public interface OnItemClickListener {
        void onItemClick2(int position);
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
        public RelativeLayout aboutFile;


        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
