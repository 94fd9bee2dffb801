/*
 * Shows a list of CyqbBean rows in a RecyclerView. onCreateViewHolder inflates one row layout per
 * holder, whose views land in the CyqbHolder fields. onBindViewHolder fills those fields from
 * dataList and forwards row taps to the listener held by the base adapter.
 */
package com.dalmeto.ztd.ui.activity.report.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmeto.lib.framework.base.BaseHolder;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.CyqbBean;

import base.BaseRecyclerAdapter;

public class CyqbAdapter extends BaseRecyclerAdapter<CyqbBean, CyqbAdapter.CyqbHolder> {

    public CyqbAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(final CyqbHolder holder, @SuppressLint("RecyclerView") final int position) {
        final CyqbBean bean = dataList.get(position);
        String title = bean.getTitle();
        // The same title is shown twice: parsed as HTML in tvTitle and as raw text in tvContent,
        // so any markup tags stay visible in tvContent.
        holder.tvTitle.setText(Html.fromHtml(title));
        holder.tvContent.setText(title);

        // The position is the one captured when the row was bound. listener may be unset, so
        // it is checked on every tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClick(bean, position);
            }
        });
    }

    @Override
    public CyqbHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself, while the
        // parent is still used to build the row's layout params.
        return new CyqbHolder(inflater.inflate(R.layout.item_report_cybd, viewGroup, false));
    }

    public class CyqbHolder extends BaseHolder {
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.btn_load)
        public TextView btnLoad;
        @BindView(R.id.tv_content)
        public TextView tvContent;

        public CyqbHolder(View view) {
            super(view);
        }
    }
}
